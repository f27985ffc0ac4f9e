/*
 * Holds one step's settings parsed from a JSON object: label, type, action, call-to-action link,
 * capture position, several behaviour flags, next-step triggers, swipe settings and placement data
 * read through three small nested classes. A step is built either from server JSON plus an id, or
 * by copying another step. Swipe sensitivity is stored inverted (100 minus the server value) and
 * is inverted again when written. toJson writes back only part of these fields; ignore_screen, the
 * triggers and the placement fields are not written.
 */
package abbi.io.abbisdk;

import android.text.TextUtils;

import org.json.JSONObject;

public class ElementStep extends CampaignData {

    private String type;
    private String label;
    private String action;
    private String cta;
    private String capturePosition;
    private int ctaId;
    private boolean hybrid;
    private boolean inputAutoFocus;
    private boolean skippable;
    /**
     * Read from ignore_screen (default false); toJson does not write it back.
     */
    private boolean ignoreScreen;

    // next step trigger flags
    private boolean keyboardClosedTrigger=true;
    /**
     * All three triggers default to true. They are overridden only when next_step_trigger is a
     * non-empty object, and any key missing inside that object stays true.
     */
    private boolean focusLostTrigger=true;
    private boolean enterClickedTrigger=true;

    private boolean dismissOnAnyTap = false;

    /**
     * Holds 100 minus the server value; a server value of 30 is kept as 70 here.
     */
    private int swipeSensitivity;
    private String swipeDirection = "any_side";

    /**
     * An empty string when the JSON has no uuid, and null for a copied step because the copy
     * constructor does not set it; toJson writes it only when it is not null.
     */
    private String uuid;

    /**
     * Where the step is attached and how it is drawn: the attach id and size of a step placed by
     * hand, its rotation, whether it animates or stays anchored to its element, the marker of an
     * element worth a happy moment, the kind of window the element is in, and whether it is
     * looked for asynchronously.
     */
    private String attachId;
    private String size;
    /**
     * Boxed so that null means no rotation; hasRotation needs both axes to be set.
     */
    private Float rotationX;
    private Float rotationY;
    private boolean animated;
    private boolean anchored = true;
    private Marker marker;
    private WindowInfo windowInfo;
    private Config config;

    /** the happy-moment marker of an element */
    public static class Marker {
        private final boolean relevant;

        Marker(JSONObject json) {
            // A missing "relevant" key reads as false.
            relevant = json.optBoolean("relevant", false);
        }

        public boolean isRelevant() {
            return relevant;
        }
    }

    /** the window an element was captured in */
    public static class WindowInfo {
        private final boolean floating;

        WindowInfo(JSONObject json) {
            // A missing "floating" key reads as false.
            floating = json.optBoolean("floating", false);
        }

        public boolean isFloating() {
            return floating;
        }
    }

    /** how an element is looked for */
    public static class Config {
        private final boolean async;

        Config(JSONObject json) {
            // A missing "async" key reads as false.
            async = json.optBoolean("async", false);
        }

        public boolean isAsync() {
            return async;
        }
    }

    /**
     * Copies most settings from another step, sharing the same Marker instance. uuid, animated,
     * windowInfo and config are not copied, so they keep their field defaults (null or false). An
     * empty cta is replaced with the default step link.
     */
    public ElementStep(ElementStep previousStep){
        super(previousStep);

        label = previousStep.getLabel();
        type = previousStep.getType();
        action = previousStep.getAction();

        // fall back to the default step cta when none is stored
        if (TextUtils.isEmpty(previousStep.getCta())) {
            cta = "abbi://wt/step";
        } else {
            cta = previousStep.getCta();
        }

        capturePosition = previousStep.getCapturePosition();
        ctaId = previousStep.getCtaId();
        hybrid = previousStep.isHybrid();
        inputAutoFocus = previousStep.isInputAutoFocus();
        skippable = previousStep.isSkippable();
        ignoreScreen = previousStep.isIgnoreScreen();
        // next step trigger flags
        keyboardClosedTrigger = previousStep.isKeyboardClosedTrigger();
        focusLostTrigger = previousStep.isFocusLostTrigger();
        enterClickedTrigger = previousStep.isEnterClickedTrigger();

        dismissOnAnyTap = previousStep.isDismissOnAnyTap();
        swipeSensitivity = previousStep.getSwipeSensitivity();
        swipeDirection = previousStep.getSwipeDirection();
        attachId = previousStep.getAttachId();
        size = previousStep.getSize();
        rotationX = previousStep.getRotationX();
        rotationY = previousStep.getRotationY();
        anchored = previousStep.isAnchored();
        marker = previousStep.getMarker();

    }

    /**
     * Reads with the optX methods, so a missing key yields an empty string, 0 or the given default
     * instead of an exception. input_auto_focus defaults to true, while skippable,
     * dismiss_on_any_tap and ignore_screen default to false.
     */
    public ElementStep(JSONObject json, String id){
        super(json);
        try {
            label = json.optString("label");
            type = json.optString("type");
            action = json.optString("action");

            String cta = json.optString("cta");
            // fall back to the default step cta when none is stored
            if (TextUtils.isEmpty(cta)) {
                this.cta = "abbi://wt/step";
            } else {
                this.cta = cta;
            }

            capturePosition = json.optString("capture_position");
            ctaId = json.optInt("cta_id");
            hybrid = json.optBoolean("is_hybrid");
            inputAutoFocus = json.optBoolean("input_auto_focus", true);
            skippable = json.optBoolean("skippable", false);
            dismissOnAnyTap = json.optBoolean("dismiss_on_any_tap", false);
            ignoreScreen = json.optBoolean("ignore_screen", false);

            // A missing key gives 50, kept as 50; a stored 20 is kept as 80.
            int swipeSensInt = json.optInt("swipe_sensitivity", 50);
            swipeSensitivity = 100 - swipeSensInt;
            swipeDirection = json.optString("swipe_direction", "any_side");

            uuid = json.optString("uuid");
            // A null fallback is passed, so a missing attach_id or size stays null rather than
            // becoming an empty string.
            attachId = json.optString("attach_id", null);
            size = json.optString("size", null);
            // Rotation is set only when both keys exist; otherwise both stay null and hasRotation
            // is false.
            if (json.has("rotation_x") && json.has("rotation_y")) {
                rotationX = (float) json.optDouble("rotation_x");
                rotationY = (float) json.optDouble("rotation_y");
            }
            animated = json.optBoolean("animated", false);
            anchored = json.optBoolean("anchored", true);
            JSONObject markerJson = json.optJSONObject("marker");
            // Each nested reader is created only when its key holds a JSON object; otherwise the
            // getter returns null.
            marker = markerJson != null ? new Marker(markerJson) : null;
            JSONObject windowJson = json.optJSONObject("window");
            windowInfo = windowJson != null ? new WindowInfo(windowJson) : null;
            JSONObject configJson = json.optJSONObject("config");
            config = configJson != null ? new Config(configJson) : null;

            JSONObject nextTrigger = json.optJSONObject("next_step_trigger");
            // An empty next_step_trigger object is treated like an absent one, so all three
            // triggers stay true.
            if(nextTrigger != null && nextTrigger.length() != 0) {
                keyboardClosedTrigger = nextTrigger.optBoolean("keyboard_closed", true);
                focusLostTrigger = nextTrigger.optBoolean("focus_lost", true);
                enterClickedTrigger = nextTrigger.optBoolean("keyboard_enter_clicked", true);
            }



        }catch(Exception e){
            Logger.error("Couldn't parse element object: "+e.toString());
        }
        // Runs after the try block, so the id is set even when parsing threw part-way.
        setId(id);
    }

    public void setSwipeSensitivity(int swipeSensitivity) {
        this.swipeSensitivity = swipeSensitivity;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public void setCapturePosition(String capturePosition) {
        this.capturePosition = capturePosition;
    }

    public void setDismissOnAnyTap(boolean dismissOnAnyTap) {
        this.dismissOnAnyTap = dismissOnAnyTap;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setSwipeDirection(String swipeDirection) {
        this.swipeDirection = swipeDirection;
    }

    @Override
    public JSONObject toJson() {

        JSONObject json = new JSONObject();
        try{
            json = super.toJson();
            json.put("data", getData() != null ? getData().toJson().toString() : null);
            json.put("label",getLabel());
            json.put("type",getType());
            json.put("action", getAction());

            // Swipe fields are written only for the "swipe" action, with sensitivity converted
            // back and written as a string: an internal 70 becomes "30".
            if (isSwipe()) {
                json.put("swipe_direction", swipeDirection);
                int swipeSens = 100 - swipeSensitivity;
                json.put("swipe_sensitivity", Integer.toString(swipeSens));
            }

            if(uuid != null) {
                json.put("uuid", uuid);
            }

            json.put("cta", getCta());
            json.put("capture_position", getCapturePosition());
            json.put("cta_id", getCtaId());
            // The step id is also written under "elementid".
            json.put("elementid", getId());
            json.put("is_hybrid", isHybrid());
            json.put("input_auto_focus", isInputAutoFocus());
            json.put("skippable", isSkippable());
            json.put("dismiss_on_any_tap", isDismissOnAnyTap());

        }catch(Exception e){
            Logger.error(e.getMessage());
        }
        return json;
    }

    public String getLabel() {
        return label;
    }

    public String getUuid() {
        return uuid;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public boolean hasRotation() {
        return rotationX != null && rotationY != null;
    }

    public Float getRotationX() {
        return rotationX;
    }

    public void setRotationX(Float rotationX) {
        this.rotationX = rotationX;
    }

    public Float getRotationY() {
        return rotationY;
    }

    public void setRotationY(Float rotationY) {
        this.rotationY = rotationY;
    }

    public boolean isAnimated() {
        return animated;
    }

    public boolean isAnchored() {
        return anchored;
    }

    public Marker getMarker() {
        return marker;
    }

    public WindowInfo getWindowInfo() {
        return windowInfo;
    }

    public Config getConfig() {
        return config;
    }

    public String getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    public String getCta() {
        return cta;
    }

    public String getCapturePosition() {
        return capturePosition;
    }

    public int getCtaId() {
        return ctaId;
    }

    public boolean isHybrid() {
        return hybrid;
    }

    public boolean isInputAutoFocus() {
        return inputAutoFocus;
    }

    public boolean isInput() {
        // True only when the action is exactly "input"; a null action gives false.
        return action != null && action.equals("input");
    }

    public boolean isSwipe() {
        return  action != null && action.equals("swipe");
    }

    public boolean isSkippable() {
        return skippable;
    }

    public boolean isDismissOnAnyTap() {
        return dismissOnAnyTap;
    }

    public int getSwipeSensitivity() {
        return this.swipeSensitivity;
    }

    public String getSwipeDirection() {

        return this.swipeDirection;
    }

    public boolean isKeyboardClosedTrigger() {
        return keyboardClosedTrigger;
    }

    public boolean isFocusLostTrigger() {
        return focusLostTrigger;
    }

    public boolean isEnterClickedTrigger() {
        return enterClickedTrigger;
    }

    public boolean isIgnoreScreen() {
        return ignoreScreen;
    }
}
