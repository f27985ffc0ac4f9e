/*
 * Records one walkthrough step, either from a tapped native view or from a described element
 * inside a WebView, and turns it into JSON. Both constructors capture the view through
 * ViewCapture, take the current screen id from AnalyticsTracker, store on-screen geometry from
 * SpotlightShape, and resolve a display name from the action bar title or from the screen id. The
 * setters adjust step options after construction. toJson reads every field at call time, so
 * options must be set before it is called, and it may also fill in an empty label.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalkthroughElement {

    private ElementDescription artifact;
    private String label;
    private final String viewId;
    private String viewName = "";
    private String action;
    private String position;
    private boolean skippable;
    private boolean dismissOnAnyTap;
    private String swipeDirection;
    private int swipeSensitivity;
    private String webElementDescription;
    /**
     * Kept from the step this capture replaces: where it was attached, its size and rotation.
     */
    private String attachId;
    private String size;
    private Float rotationX;
    private Float rotationY;

    public WalkthroughElement(View mElement, Activity currentActivity) throws JSONException {
        artifact = ViewCapture.captureView(mElement, true);
        // Assigned before resolveViewName runs, because that method falls back to stripping and
        // splitting this id when no title is found.
        viewId = AnalyticsTracker.getInstance().getCurrentView();
        // An EditText step is recorded as "input" and any other view as "click"; setAction can
        // replace this later, for example with "swipe".
        action = mElement instanceof EditText ? "input" : "click";
        label = ViewUtils.getViewLabel(mElement);
        // A JSONException from the geometry step propagates out of the constructor, so no element
        // is created.
        captureMetrics(mElement, currentActivity);
        resolveViewName(currentActivity);
    }

    public WalkthroughElement(WebView webView, Activity currentActivity, ElementBounds webElementDescription, String action, String label) throws JSONException {

        artifact = ViewCapture.captureView(webView, true);
        // A null description throws here, before viewId, action or label are set.
        this.webElementDescription = webElementDescription.toJson().toString();

        // When capture returns null, the description survives only in the string field, and toJson
        // then writes neither artifact data nor is_hybrid.
        if (artifact != null) {
            artifact.setWebElemDesc(webElementDescription);
        }

        viewId = AnalyticsTracker.getInstance().getCurrentView();
        this.action = action;
        this.label = label;
        captureMetrics(webView, currentActivity);
        resolveViewName(currentActivity);
    }

    private void resolveViewName(Activity activity) {
        String title = "";
        try {
            // AppCompat activities keep their title in the support action bar; other activities
            // are read through the platform action bar.
            if (activity instanceof androidx.appcompat.app.AppCompatActivity) {
                androidx.appcompat.app.ActionBar supportActionBar = ((androidx.appcompat.app.AppCompatActivity)activity).getSupportActionBar();
                if ((supportActionBar != null) && (supportActionBar.getTitle() != null)) {
                    title = supportActionBar.getTitle().toString();
                }
            }
            else {
                android.app.ActionBar actionBar = activity.getActionBar();
                    if (actionBar != null) {
                        // A null title or a null activity throws here; the catch below logs it and
                        // title stays empty, so the name comes from the screen id instead.
                        title = actionBar.getTitle().toString();
                    }
            }
        } catch (Throwable t) {
            Logger.log(t.toString());
        }
        // For example, with no title, "UserProfileFragment" becomes "UserProfile" and then "User
        // Profile". A null viewId throws, is logged, and leaves viewName as "".
        try {
            // Without an action bar title, derive a readable name from the screen id
            viewName = title.isEmpty()
                    ? splitCamelCase(viewId
                            .replace("Activity", "")
                            .replace("Fragment", ""))
                    : title;
        } catch (Exception e) {
            Logger.log(e.toString());
        }
    }
    /**
     * Position is kept as a JSON string rather than an object, and toJson embeds it as that
     * string.
     */
    private void captureMetrics(View mElement, Activity currentActivity) throws JSONException {
        // create json for screen width, screen height, element absolute x,y and element width, element height
        SpotlightShape spotlightShape = new SpotlightShape(currentActivity, mElement);
        JSONObject positionJson = new JSONObject();
        positionJson.put("screenWidth", spotlightShape.getScreenWidth());
        positionJson.put("screenHeight", spotlightShape.getScreenHeight());
        positionJson.put("elementWidth", spotlightShape.getTargetWidth());
        positionJson.put("elementHeight", spotlightShape.getTargetHeight());
        positionJson.put("x", spotlightShape.getTargetX());
        positionJson.put("y", spotlightShape.getTargetY());
        position = positionJson.toString();
    }

    /**
     * Inserts a space only where a lowercase letter is followed by an uppercase one, so
     * "HomeScreen" becomes "Home Screen" while "URLView" is unchanged.
     */
    private String splitCamelCase(String input) {
        return input.replaceAll("(\\p{Ll})(\\p{Lu})","$1 $2");
    }


    /**
     * Any exception is logged and the partly filled object is returned, so keys after the failing
     * put are missing. With org.json, null values such as attachId, size or the rotations leave
     * their keys out.
     */
    public JSONObject toJson() {
        JSONObject elementJson = new JSONObject();

        try {
            if (artifact != null) {
                JSONObject artifactJson = artifact.toJson();
                // For native views this value is null, so the key is absent from the artifact
                // data.
                artifactJson.put("web_element_description", webElementDescription);
                String artifactDataJsonString = artifactJson.toString();
                elementJson.put("artifact_data", artifactDataJsonString);
                // The id is a CRC32 of the exact serialized artifact text, so any change in that
                // text produces a different id.
                elementJson.put("artifact_id", Crc32Util.checksum(artifactDataJsonString));

                // The fallback overwrites the label field, so later calls reuse it. optString
                // returns "" for a missing key, so the first entry with a non-empty idName wins.
                // For example, the path [{idName:""},{idName:"btn_ok"}] gives "btn_ok".
                if (label == null || label.equals("")) {
                    // Get idName from path node
                    JSONArray pathArr = artifactJson.optJSONArray("path");
                    if (pathArr != null && pathArr.length() > 0) {
                        for (int i = 0; i < pathArr.length(); i++) {
                            String idName = pathArr.getJSONObject(i).optString("idName");
                            if (idName != null && !idName.isEmpty()) {
                                label = idName;
                                break;
                            } else {
                                label = "";
                            }
                        }
                    }
                }
                elementJson.put("artifact_label", label);
            }

            elementJson.put("view_id", viewId);
            elementJson.put("view_name", viewName);
            elementJson.put("action", action);
            elementJson.put("position", position);
            elementJson.put("type", "element");

            // Written only when a capture exists; it is true when a web element description was
            // attached.
            if (artifact != null) {
                elementJson.put("is_hybrid", artifact.hasWebElemDesc());
            }
            elementJson.put("skippable", skippable);
            elementJson.put("dismiss_on_any_tap", dismissOnAnyTap);
            elementJson.put("attach_id", attachId);
            elementJson.put("size", size);
            elementJson.put("rotation_x", rotationX);
            elementJson.put("rotation_y", rotationY);

            // Swipe keys are written only for the "swipe" action. Sensitivity is inverted and sent
            // as a string, so setSwipeSensitivity(30) gives "70".
            if ("swipe".equals(action)){
                elementJson.put("swipe_direction", swipeDirection);
                elementJson.put("swipe_sensitivity", Integer.toString(100 - swipeSensitivity));
            }
        } catch(Exception e){
            Logger.log("failed to create json object " + e.getMessage());
        }

        return elementJson;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setRotationX(Float rotationX) {
        this.rotationX = rotationX;
    }

    public void setRotationY(Float rotationY) {
        this.rotationY = rotationY;
    }

    /**
     * No range check is made; toJson later writes 100 minus this value.
     */
    public void setSwipeSensitivity(int swipeSensitivity) {
        this.swipeSensitivity = swipeSensitivity;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setSkippable(boolean mSkippable) {
        this.skippable = mSkippable;
    }

    public ElementDescription getArtifact() {
        return artifact;
    }

    public void setSwipeDirection(String swipeDirection) {
        this.swipeDirection = swipeDirection;
    }

    public void setDismissOnAnyTap(boolean dismissOnAnyTap) {
        this.dismissOnAnyTap = dismissOnAnyTap;
    }

    public String getAction() {
        return action;
    }

    public String getPosition() {
        return position;
    }

    /**
     * Intended for logging only; it leaves out viewName, the step options and the web element
     * description.
     */
    @Override
    public String toString() {
        return "WalkthroughElement{" +
                "mElementJson=" + artifact +
                ", mElementLabel='" + label + '\'' +
                ", mCurrentScreen='" + viewId + '\'' +
                ", mAction='" + action + '\'' +
                ", mPosition='" + position + '\'' +
                '}';
    }
}
