/*
 * Describes one on-screen UI element so it can be saved as JSON, rebuilt later and matched against
 * other descriptions. The version field marks the shape. Version 1 holds a chain of mapped views
 * with list positions. Version 2 holds ids, a class name, an xpath and an enclosing list
 * description. A web element's bounds may be attached to either shape. The JSON constructor and
 * toJson share the key constants, nest the xpath and list description as objects, and store web
 * bounds as a JSON string. equals is lenient: most fields only count when both sides set them.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ElementDescription {
    /**
     * Key names shared by the JSON constructor and toJson; renaming one stops descriptions stored
     * under the old name from being read back.
     */
    private final String screenKey = "screen";
    private final String activityKey = "activity";
    private final String isInputKey = "isInput";
    private final String fragmentKey = "fragment";
    private final String pathKey = "path";
    private final String indexOfListInPathKey = "indexOfListInPath";
    private final String viewPositionInListKey = "viewPositionInList";
    private final String textKey = "text";
    private final String webElemDescKey = "webElemDesc";
    private final String isOnDialogKey = "isOnDialog";
    private final String versionKey = "version";
    private final String idKey = "id";
    private final String accessibilityIdKey = "accessibilityId";
    private final String idNameKey = "id_name";
    private final String classNameKey = "class_name";
    private final String indexOnParentKey = "index_on_parent";
    private final String xpathKey = "xpath";
    private final String listDescKey = "list_desc";
    private String screen;
    private String activityName;
    private boolean isInput = false;
    private String fragmentName;
    /**
     * View chain of version 1 descriptions; containsPathOf treats it as a set, ignoring order and
     * duplicates.
     */
    private List<MappedView> path;
    /**
     * Position of the list inside path; -1 means no list, as hasIndexInList shows. When never set
     * it is 0, which still counts as having an index.
     */
    private int indexOfListInPath;
    private int viewPositionInList;
    private String text;
    /**
     * When present it overrides the isInput field in isInput(), and toJson stores it as a JSON
     * string rather than a nested object.
     */
    private ElementBounds webElemDesc;
    private boolean isOnDialog;
    /**
     * Set to 1 by the no-arg constructor, the view-path constructor and the JSON constructor when
     * the key is missing, and to 2 by the id and xpath constructor.
     */
    private int version;
    /**
     * How far a walkthrough may scroll to reach the element, and whether it may be tapped through.
     */
    private int scrollRange;
    /**
     * Starts true here and in the JSON fallback, so only an explicit false turns it off.
     */
    private boolean touchable = true;
    /**
     * The JSON constructor uses -1 when the key is missing; the other constructors leave 0.
     */
    private int id;
    private String accessibilityId;
    private String idName;
    private String className;
    private int indexOnParent;
    private NodePath xpath;
    /**
     * Nested description of the enclosing list; it is serialized, parsed and compared recursively.
     */
    private ElementDescription listDesc;

    public ElementDescription() {
        this.version = 1;
    }

    /**
     * Copies field by field; path, web bounds, xpath and listDesc end up as the same objects as in
     * the source, so changing them through one changes both. With null, every field keeps its Java
     * default, so version is 0 and touchable is true.
     */
    public ElementDescription(ElementDescription elementDescription) {
        if (elementDescription != null) {
            this.screen = elementDescription.getScreen();
            this.activityName = elementDescription.getActivityName();
            this.isInput = elementDescription.isInput();
            this.fragmentName = elementDescription.getFragmentName();
            this.path = elementDescription.getPath();
            this.indexOfListInPath = elementDescription.getIndexOfListInPath();
            this.viewPositionInList = elementDescription.getViewPositionInList();
            this.text = elementDescription.getText();
            this.webElemDesc = elementDescription.getWebElemDesc();
            this.isOnDialog = elementDescription.isOnDialog();
            this.version = elementDescription.getVersion();
            this.idName = elementDescription.getIdName();
            this.id = elementDescription.getId();
            this.accessibilityId = elementDescription.getAccessibilityId();
            this.className = elementDescription.getClassName();
            this.indexOnParent = elementDescription.getIndexOnParent();
            this.xpath = elementDescription.getXpath();
            this.listDesc = elementDescription.getListDesc();
            this.scrollRange = elementDescription.getScrollRange();
            this.touchable = elementDescription.isTouchable();
        }
    }

    /**
     * activity must be non-null because its class name is read; a null fragment leaves
     * fragmentName null. id stays 0 and xpath stays null.
     */
    public ElementDescription(Activity activity, Fragment fragment, List<MappedView> path, int indexOfListInPath, int viewPositionInList, String text, boolean isOnDialog) {
        this.activityName = activity.getClass().getCanonicalName();
        this.fragmentName = fragment != null ? fragment.getClass().getCanonicalName() : null;
        this.path = path;
        this.indexOfListInPath = indexOfListInPath;
        this.viewPositionInList = viewPositionInList;
        this.text = text;
        this.isOnDialog = isOnDialog;
        this.version = 1;
    }

    /**
     * Builds the version 2 shape; path stays null, so containsPathOf returns false whether this
     * object is the receiver or the argument.
     */
    public ElementDescription(String activityCanonicalName, String fragmentCanonicalName, String text, int id, String accessibilityId, String idName, String className, int indexOnParent, boolean isOnDialog, NodePath xpath, ElementDescription listDesc, int viewPositionInList) {
        this.id = id;
        this.accessibilityId = accessibilityId;
        this.idName = idName;
        this.className = className;
        this.indexOnParent = indexOnParent;
        this.text = text;
        this.isOnDialog = isOnDialog;
        this.activityName = activityCanonicalName;
        this.fragmentName = fragmentCanonicalName;
        this.version = 2;
        this.xpath = xpath;
        this.listDesc = listDesc;
        this.viewPositionInList = viewPositionInList;
    }

    /**
     * Missing string keys read as empty strings, except accessibilityId, which reads as null.
     * Missing ints read as 0, except version (1) and id (-1). Any exception is logged and stops
     * parsing, leaving later fields at their defaults.
     */
    public ElementDescription(JSONObject json) {
        try {
            this.screen = json.optString(screenKey);
            this.activityName = json.optString(activityKey);
            this.isInput = json.optBoolean(isInputKey);
            this.fragmentName = json.optString(fragmentKey);
            JSONArray pathJson = json.optJSONArray(pathKey);
            if (pathJson != null) {
                this.path = MappedView.fromJsonArray(pathJson);
            }
            this.indexOfListInPath = json.optInt(indexOfListInPathKey);
            this.viewPositionInList = json.optInt(viewPositionInListKey);
            this.text = json.optString(textKey);
            this.isOnDialog = json.optBoolean(isOnDialogKey);
            this.version = json.optInt(versionKey, 1);
            this.id = json.optInt(idKey, -1);
            this.accessibilityId = json.optString(accessibilityIdKey, null);
            this.idName = json.optString(idNameKey);
            this.className = json.optString(classNameKey);
            this.indexOnParent = json.optInt(indexOnParentKey);
            // These two keys are read here but toJson writes neither, so a round trip resets them
            // to 0 and true.
            this.scrollRange = json.optInt("scroll_range", 0);
            this.touchable = json.optBoolean("touchable", true);
            String webElemJson = json.optString(webElemDescKey);
            // Web bounds arrive as a string holding JSON, matching how toJson writes them; an
            // empty or missing value means no web description.
            if (!TextUtils.isEmpty(webElemJson)) {
                this.webElemDesc = new ElementBounds(webElemJson, null);
            }
            JSONObject xpathJson = json.optJSONObject(xpathKey);
            if (xpathJson != null) {
                this.xpath = new NodePath(xpathJson);
            } else {
                this.xpath = null;
            }
            JSONObject listDescJson = json.optJSONObject(listDescKey);
            if (listDescJson != null) {
                // Recurses into the nested object; the nested constructor catches its own
                // exceptions, so this level still finishes.
                this.listDesc = new ElementDescription(listDescJson);
            } else {
                this.listDesc = null;

            }
        } catch (Exception e) {
            Logger.error(e.toString());
        }
    }

    public String getScreen() {
        return this.screen;
    }

    public void setWebElemDesc(ElementBounds elemBoundsObject) {
        this.webElemDesc = elemBoundsObject;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    /**
     * Does nothing when no web description is set, so calling it before setWebElemDesc has no
     * effect.
     */
    public void setWebElemListener(ScreenFilterConfig.WebMatchConfig webMatch) {
        if (this.webElemDesc != null) {
            this.webElemDesc.setWebMatchConfig(webMatch);
        }
    }

    /**
     * True when every view in this path also appears in the argument's path, so this path is the
     * smaller one. Example: this [A, B] with argument [A, C, B] gives true; the reverse gives
     * false. An empty path here is contained in any non-null path.
     */
    public boolean containsPathOf(ElementDescription elementDescription) {
        return elementDescription != null && elementDescription.path != null && this.path != null && elementDescription.path.containsAll(this.path);
    }

    public String getActivityName() {
        return this.activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * The web description's flag wins when one is set, so the stored field is used only when there
     * is none.
     */
    public boolean isInput() {
        return this.webElemDesc != null ? this.webElemDesc.isInput() : this.isInput;
    }

    public boolean hasWebElemDesc() {
        return this.webElemDesc != null;
    }

    public ElementBounds getWebElemDesc() {
        return this.webElemDesc;
    }

    @Override
    public boolean equals(Object element) {
        // Besides the both-set checks below, indexOnParent and isOnDialog are always compared. id,
        // accessibilityId, path, screen, version, web bounds and list positions are never looked
        // at. Example: text "OK" against empty text passes, while indexOnParent 0 against 1 fails.
        ElementDescription other = null;
        if (element instanceof ElementDescription)
            other = (ElementDescription) element;
        else
            return false;

        //only compare class names if both are set
        if ((!TextUtils.isEmpty(this.className) && !TextUtils.isEmpty(other.getClassName())) &&
                !this.className.equals(other.getClassName())) {
            return false;
        }

        //only compare texts if both are set
        if ((!TextUtils.isEmpty(this.text) && !TextUtils.isEmpty(other.getText())) &&
                !this.text.equals(other.getText())) {
            return false;
        }

        //only compare id names if both are set
        if ((!TextUtils.isEmpty(this.idName) && !TextUtils.isEmpty(other.getIdName())) &&
                !this.idName.equals(other.getIdName())) {
            return false;
        }

        //only compare xpaths if both exist
        if (this.xpath != null && other.getXpath() != null && !this.xpath.equals(other.getXpath())) {
            return false;
        }

        //only compare list descriptions if both exist
        if (this.listDesc != null && other.getListDesc() != null && !this.listDesc.equals(other.getListDesc())) {
            return false;
        }

        // Same rule as the checks above for activity and fragment names: a blank on either side
        // skips the check.
        if ((!TextUtils.isEmpty(activityName) && !TextUtils.isEmpty(other.getActivityName())) &&
                !this.activityName.equals(other.getActivityName())) {
            return false;
        }

        if ((!TextUtils.isEmpty(fragmentName) && !TextUtils.isEmpty(other.getFragmentName())) &&
                !this.fragmentName.equals(other.getFragmentName())) {
            return false;
        }

        if (this.indexOnParent != other.getIndexOnParent()) {
            return false;
        }

        if (this.isOnDialog != other.isOnDialog()) {
            return false;
        }

        return true;
    }

    public NodePath getXpath() {
        return xpath;
    }

    public String getText() {
        return this.text;
    }

    public List<MappedView> getPath() {
        return this.path;
    }

    @Override
    public int hashCode() {
        // Only the fields that equals always compares, so equal descriptions share a hash.
        return 31 * this.indexOnParent + (this.isOnDialog ? 1 : 0);
    }

    public int getIndexOfListInPath() {
        return this.indexOfListInPath;
    }

    public String getFragmentName() {
        return this.fragmentName;
    }

    public int getViewPositionInList() {
        return this.viewPositionInList;
    }

    public boolean hasIndexInList() {
        return this.indexOfListInPath != -1;
    }

    public boolean isOnDialog() {
        return this.isOnDialog;
    }

    public int getScrollRange() {
        return scrollRange;
    }

    public boolean isTouchable() {
        return touchable;
    }

    public int getVersion() {
        return this.version;
    }

    public String getClassName() {
        return this.className;
    }

    public int getId() {
        return this.id;
    }

    public String getAccessibilityId() {
        return this.accessibilityId;
    }

    public String getIdName() {
        return this.idName;
    }

    public int getIndexOnParent() {
        return indexOnParent;
    }

    /**
     * Writes the raw isInput field, not isInput(), so a web description's flag is not saved under
     * isInput. fragment and id_name are left out when empty, and sdk_ver is added although no
     * constructor reads it back. On an exception the partly filled object is still returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(screenKey, this.screen);
            json.put(activityKey, this.activityName);
            json.put(isInputKey, this.isInput);
            if (!TextUtils.isEmpty(this.fragmentName)) {
                json.put(fragmentKey, this.fragmentName);
            }
            if (this.path != null) {
                json.put(pathKey, MappedView.toJsonArray(this.path));
            }
            json.put(indexOfListInPathKey, this.indexOfListInPath);
            json.put(viewPositionInListKey, this.viewPositionInList);
            json.put(textKey, this.text);
            if (this.webElemDesc != null) {
                json.put(webElemDescKey, this.webElemDesc.toJson().toString());
            }
            json.put(isOnDialogKey, this.isOnDialog);
            json.put("sdk_ver", DeviceInfo2.getInstance().getSdkVersion());
            json.put(versionKey, this.version);
            json.put(idKey, this.id);
            if (!TextUtils.isEmpty(this.idName)) {
                json.put(idNameKey, this.idName);
            }
            json.put(accessibilityIdKey, this.accessibilityId);
            json.put(classNameKey, this.className);
            json.put(indexOnParentKey, this.indexOnParent);

            if (this.xpath != null) {
                json.put(xpathKey, this.xpath.toJson());
            }

            if (this.listDesc != null) {
                json.put(listDescKey, this.listDesc.toJson());
            }
        } catch (Exception e) {
            Logger.error(e.toString());
        }
        return json;
    }

    /**
     * Lists scalar fields only; path, web bounds, dialog flag, scroll range, touchable, xpath and
     * list description are left out.
     */
    @Override
    public String toString() {
        return "WMElementDescription {" +
                "mScreen=" + screen +
                ", mActivityCanonicalName=" + activityName +
                "', mIsInput='" + isInput +
                "', mFragmentCanonicalName='" + fragmentName +
                "', mIndexOfListInPath='" + indexOfListInPath +
                "', mViewPositionInList='" + viewPositionInList +
                "', mText='" + text +
                "', mId='" + id +
                "', mAccessibilityId='" + accessibilityId +
                "', mIdName='" + idName +
                "', mClassName='" + className +
                "', mVersion='" + version +
                "', mViewIndexOnParent='" + indexOnParent +
                "'}";
    }

    public ElementDescription getListDesc() {
        return listDesc;
    }

}
