/*
 * Records enough about a view to find it again later: its numeric id, resource entry name, class
 * name, index in its parent and a list type, with JSON round-tripping. findViewIn looks the view
 * up by numeric id and by the id its name resolves to, then chooses between the two matches using
 * the recorded class and child index. suspectType marks whether the id was trustworthy when
 * recorded. equals and hashCode let recorded views be compared.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MappedView {

    /**
     * When true, findViewInActivityOrFragment searches only the top interactive view. It is not
     * written to JSON.
     */
    private boolean useDecorView = false;
    /**
     * 0 when the id was usable and named at capture; 1 when it was missing, 1000 or below, or not
     * unique from the root.
     */
    private int suspectType;
    /**
     * 10 and 20 mark special lists whose child index equals ignores. This stays 0 from the view
     * constructors and becomes -1 when missing from JSON.
     */
    private int listType;
    /**
     * -1 means no index was recorded; equals and findViewIn then accept any position.
     */
    private int indexOfChild;
    private int viewId;
    private String idName;
    private String className;

    public MappedView(View view) {
        this (view, -1);
    }

    public MappedView(View view, int index) {
        viewId = view.getId();
        // idName and className are still null here, so findViewIn uses only the numeric id (with
        // its decor-view fallback). A duplicate id found earlier in the tree makes the view
        // suspect.
        if (viewId == -1 || findViewIn(view.getRootView()) != view || viewId <= 1000) {
            suspectType = 1;
        } else {
            suspectType = 0;
            // If the name lookup fails, idName is stored as "".
            idName = getResourceName(view.getContext(), viewId);
        }

        indexOfChild = index;
        className = view.getClass().getCanonicalName();
    }

    public MappedView(JSONObject data) {
        listType = data.optInt("listType", -1);
        indexOfChild = data.optInt("indexOfChild", 0);
        idName = data.optString("idName", "");
        viewId = data.optInt("id", -1);
        // When JSON has no suspectType, it is 0 if an id is present and 1 if not. A missing class
        // name stays null.
        suspectType = data.optInt("suspectType", viewId != -1? 0 : 1);
        className = data.optString("viewClassCanonicalName", null);
        Logger.debug("findViewById() initialized MappedView with data: %s", toString());

    }

    /**
     * The app's package is searched first, then the system "android" package. If both miss, the
     * system lookup's 0 is returned. A null name is turned into an exception and returns -1.
     */
    private static int findIdByName(Context context, String anim) {

        int resID = -1;
        try {
            if (anim != null) {
                resID = context.getResources().getIdentifier(anim, "id",
                        context.getPackageName());
                if (resID == 0) {
                    //we may be working with a system view here. try finding the id on android.
                    resID = Resources.getSystem().getIdentifier(anim, "id",
                            "android");
                }

            }else{
                Logger.debug("resource name returned null. stopping.");
                throw new NullPointerException("ID name is null.");
            }
        } catch (Exception e) {
            Logger.error("ERR  getResourceInt" +" , Couldn't find id of resource name");
            resID = -1;
        }
        return resID;
    }

    private static String getResourceName(Context context, int currentId) {

        String idName = "";

        try {
            return context.getResources().getResourceEntryName(currentId);
        } catch (Exception e) {
            Logger.error("ERR getResourceName "+",Couldn't find id of resource name" + e.getLocalizedMessage());
            return idName;
        }
    }

    /**
     * Throws JSONException if any element is not an object.
     */
    public static List<MappedView> fromJsonArray(JSONArray data) throws JSONException {
        List<MappedView> resp = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            resp.add(new MappedView(item));
        }

        return resp;
    }

    public static JSONArray toJsonArray(List<MappedView> views) {

        JSONArray result = new JSONArray();
        for (MappedView mappedView : views) {
            result.put(mappedView.toJson());
        }

        return result;
    }

    public View findViewInActivity(Activity activity) {
        return findViewIn(ViewUtils.getDecorView(activity));
    }

    /**
     * A null activity gives null. With useDecorView only the top interactive view is searched,
     * with no fallback. Otherwise the fragment's view is tried before the activity's decor view.
     */
    public View findViewInActivityOrFragment(Activity activity, Fragment fragment){

        if (activity == null) return null;

        if (useDecorView){
            return findInCurrentScreen();
        }else
            if (fragment != null && fragment.getView() != null){
                View view = findViewIn(fragment.getView());
                if (view != null) return view;
            }

        return findViewInActivity(activity);

    }

    public View findViewIn(View rootView) {
        try {

            // Two candidates are collected: by the stored numeric id and, when a name is stored,
            // by the id that name resolves to now.
            View viewFromInt = rootView.findViewById(viewId);
            View viewFromString = null;
            if (idName != null) {
                try {
                    viewFromString = rootView.findViewById(findIdByName(rootView.getContext(), idName));
                } catch (Exception e) {
                    Logger.debug("ERR findViewById(" + "getResourceInt " + e.getLocalizedMessage());
                }
            }

            // A numeric miss under rootView is retried over the whole current activity. If it
            // still misses, the name result is returned, which may be null.
            if (viewFromInt == null) {
                Logger.debug("findViewById()  viewFromInt is null try getDecorView");
                Activity activity = AppInspector.getInstance().
                        getActivity();

                if (activity != null) {
                    viewFromInt = activity.getWindow().getDecorView().findViewById(viewId);
                }

                if (viewFromInt == null){
                    Logger.debug("findViewById() viewFromInt is null.");
                    return viewFromString;
                }
            }

            if (viewFromString == null) {
                Logger.debug("findViewById() viewFromInt and viewFromString are null.");
                return viewFromInt;
            }

            // both not null
            if (viewFromInt == viewFromString) {
                Logger.debug("findViewById() both view options are the same. found view: %s", viewFromString.toString());
                return viewFromInt;
            }

            try {


                // The recorded class settles which match to use: a match counts if it is that
                // class or a subclass. Only name matches, or neither matches: name view. Only id
                // matches: id view. Both match: the child index decides.
                Class recordedClass = Class.forName(className);

                boolean stringPreferable = recordedClass
                        .isAssignableFrom(viewFromString.getClass());
                boolean intPreferable = recordedClass
                        .isAssignableFrom(viewFromInt.getClass());
                Logger.debug("findViewById() both types of views were found with different view pointers. string-view class: %s, int-view class: %s. recorded view class: %s", viewFromString.getClass().getCanonicalName(), viewFromInt.getClass().getCanonicalName(), className);

                if (stringPreferable) {

                    if (!intPreferable){
                        Logger.debug("findViewById() view-string has the same class, view-int doesn't.");
                        return viewFromString;

                    }else{
                        Logger.debug("findViewById() both views had the same classes. searching via index");
                        // With indexOfChild 2, a name view at index 1 and an id view at index 2
                        // give the id view. With indexOfChild -1 the name view is taken at once.
                        if (indexOfChild == -1) {
                            return viewFromString;
                        }

                        if (viewFromString.getParent() instanceof ViewGroup){
                            if (((ViewGroup) viewFromString.getParent()).indexOfChild(viewFromString) == indexOfChild){
                                Logger.debug("findViewById() view-string has the right index of %s", indexOfChild);
                                return viewFromString;
                            }
                        }
                        //both views has the same class. search for the right index
                        if (viewFromInt.getParent() instanceof ViewGroup){
                            if (((ViewGroup) viewFromInt.getParent()).indexOfChild(viewFromInt) == indexOfChild){
                                Logger.debug("findViewById() view-int has the right index of", indexOfChild);
                                return viewFromInt;
                            }
                        }

                        Logger.debug("findViewById() no view had the right index. returning default view-string.");
                        return viewFromString;
                    }

                }else{
                    if (intPreferable){
                        Logger.debug("findViewById() view-int has the right class.");
                        return viewFromInt;
                    }else{
                        Logger.debug("findViewById() both views have the wrong type of class. returning view-string");
                        return viewFromString;
                    }
                }
            } catch (Exception e) {
                Logger.error(
                        "Failed to get proper view in findViewById#1. error: %s",
                        e.getMessage());
                return viewFromString;
            }

        } catch (Exception e) {
            Logger.error(
                    "Failed to get proper view in findViewById#2. error: %s",
                    e.getMessage());
            return null;
        }
    }

    /**
     * Keys match the JSON constructor. org.json drops null values, so a null idName or className
     * is left out and reads back as "" and null.
     */
    public JSONObject toJson() {
        JSONObject response = new JSONObject();
        try {
            response.put("suspectType", suspectType);
            response.put("listType", listType);
            response.put("indexOfChild", indexOfChild);
            response.put("idName", idName);
            response.put("id", viewId);
            response.put("viewClassCanonicalName", className);

        } catch (Exception e) {
            Logger.error("failed to create json object "+e.getMessage());
        }
        return response;
    }

    public void setUseDecorView(boolean useDecorView) {
        this.useDecorView = useDecorView;
    }

    public boolean matchesId(int viewId){
        return viewId == this.viewId;
    }

    public View findInCurrentScreen() {
        View view = ViewUtils.getTopInteractiveView();

        // Searches only when a floating window is present; otherwise it returns null.
        if (ViewUtils.hasFloatingWindow() && view != null) return findViewIn(view);

        return null;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public final boolean isIdResolved() {
        return suspectType == 0;
    }

    public final boolean isListTypeSpecial(){
        return (listType == 20 || listType == 10);

    }

    public int getListType() {
        return listType;
    }

    public int getIndexOfChild() {
        return indexOfChild;
    }

    public String getClassName() {
        return className;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MappedView)) return false;

        MappedView other = (MappedView) obj;
        // Equal needs the same id, suspectType and listType, and equal class names (both null
        // counts). It also needs a non-null idName on this object equal to the other's. Indexes
        // must also match, unless listType is 10 or 20 or either index is -1.
        return this.viewId == other.viewId && this.suspectType == other.suspectType && this.listType == other.listType && (isListTypeSpecial() || this.indexOfChild == other.indexOfChild || other.indexOfChild == -1 || this.indexOfChild == -1) && (this.idName != null && this.idName.equals(other.idName) && Objects.equals(this.className, other.className));
    }

    @Override
    public int hashCode() {
        // indexOfChild is left out because equals can accept differing indexes.
        return Objects.hash(viewId, suspectType, listType, idName, className);
    }

    @Override
    public String toString() {
        return "MappedView{" +
                "type=" + suspectType +
                ", listType=" + listType +
                ", indexOfChild=" + indexOfChild +
                ", id=" + viewId +
                ", idName='" + idName + '\'' +
                ", className='" + className + '\'' +
                '}';
    }
}
