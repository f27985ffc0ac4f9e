/*
 * Models one step of a multi-step campaign. A step is built either from campaign JSON or by
 * copying an existing step together with freshly captured element data. The JSON constructor fills
 * the element map, the component list and the canvas map, picking by version between a
 * component-and-canvas layout and an older flat widget layout, then derives the step type and
 * next-step routing. Components point at canvas screens by canvas id, and getText,
 * getCanvasWidgets and getCanvasJson walk the components in list order to find the matching
 * screen. toJson writes this state back under the keys the JSON constructor reads, plus a few
 * fixed fields.
 */
package abbi.io.abbisdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import abbi.io.abbisdk.model.Promotion2;

public class PromotionStep extends Promotion2 {

    private int stepType;
    private String stepDisplayText;
    private String filterView;
    private String viewId;
    /**
     * Canvas screens keyed by canvas id; each component's getCanvasId value is used as a key into
     * this map.
     */
    private HashMap<Integer, WalkthroughScreen> canvas = new HashMap<>();
    /**
     * Components in the order they were added; in lookups, the first tooltip or promotion
     * component with a matching screen wins.
     */
    private List<CanvasElement> components = new ArrayList<>();
    private boolean hasScroll = false;
    private String groupId;
    private String validation;
    private boolean hasTooltip;
    private boolean highlight;
    private WalkthroughElement captureData;
    /**
     * Step progress where 0 means no state; setState never moves away from 2 or 3, and only reset
     * returns the step to 0.
     */
    private int state;
    /**
     * Target elements keyed by their numeric JSON key; getElement and toJson only read the entry
     * stored under elementId.
     */
    private HashMap<Long, ElementStep> elements;
    /**
     * Key into elements; optLong gives 0 when absent, and the copy constructor leaves it at 0,
     * which matches the 0L key it stores under.
     */
    private long elementId;
    private String backcoverCta;
    private String filterId;
    /**
     * -1 means the step has no start point; hasStartPoint and toJson both test for values above
     * -1.
     */
    private Integer startPointSegmentId=-1;
    private JSONArray stepActions;
    private String segmentDisplayName;
    private String startPointRepresentativeString;

    private Integer stepUuid;
    /**
     * Only created for step type 5; a value of -1 in the JSON is stored as a null target.
     */
    private HashMap<String,Integer> nextStepMap;
    /**
     * Null when there is no single next step; toJson writes this in preference to nextStepMap.
     */
    private Integer nextStepId;
    /**
     * Builds a step from an existing one plus a capture result. With comeFrom 1 the source's
     * widget state, text and start point are kept; with any other value the widgets are reset and
     * the first text widget is renamed to name.
     */
    public PromotionStep(PromotionStep element, WalkthroughElement captureData, String name, int comeFrom) {
        mCls = element.getCls();
        mTrigger = element.getTrigger();
        // The filter view is the view currently tracked, not the source step's filter view.
        filterView = AnalyticsTracker.getInstance().getCurrentView();
        viewId = element.getViewId();
        // The map is new, and each screen is rebuilt through WalkthroughScreen's constructor, so
        // entries added or removed here do not touch the source's map.
        canvas = copyCanvas(element.getCanvas());
        if (comeFrom != 1){
            resetWidgets(canvas);
        }
        // Assigns the same list object, so this step and the source share their components.
        components = element.getComponents();
        groupId = element.getGroupId();
        validation = element.getValidation();
        mCap = element.getCap();
        hasTooltip = element.hasTooltip();
        highlight = element.isHighlight();
        this.captureData = captureData;
        state =  element.getState();
        elements = new HashMap<>();
        // The source element is wrapped with the capture's position, action and artifact and
        // stored under key 0. This matches the default elementId of 0, so getElement finds it.
        // captureData must be non-null when the source has an element.
        if (element.getElement() != null) {
            ElementStep ep = new ElementStep(element.getElement());
            ep.setCapturePosition(captureData.getPosition());
            ep.setAction(captureData.getAction());
            ep.setData(new ElementDescription(captureData.getArtifact()));
            elements.put(0L, ep);
        }
        Widget widget = findTextWidget();
        if (widget != null) {
            if ( comeFrom !=1 ){
                widget.setText(name);
            }
        }
        if (comeFrom == 1){
            this.startPointSegmentId = element.startPointSegmentId;
            this.startPointRepresentativeString = element.startPointRepresentativeString;
        }
        stepType = element.getStepType();

        // isAutomationEnabled also requires the inspector to be recording, so a source with
        // automation switched on produces a copy with no automation when recording is off.
        if (element.isAutomationEnabled()) {
            try {
                JSONObject temp = new JSONObject();
                temp.put("enabled", true);
                temp.put("delay", element.getAutomationDelay());
                temp.put("paused", element.isAutomationPaused());
                temp.put("tap_effect", element.isTapEffectEnabled());
                automation = new TapSettings(temp);
            } catch (Exception e) {
                Logger.log("" + e.getMessage());
            }
        }
        this.stepUuid = element.getStepUuid();
        this.nextStepId = element.getNextStepId();
    }

    /**
     * Reads a step from campaign JSON after the superclass has read the shared promotion fields. A
     * campaignId of 0 keeps whatever id the superclass set.
     */
    public PromotionStep(JSONObject promotionJSON, int promotionVersion, long campaignId) {
        super(promotionJSON);
        elements = new HashMap<>();

        // Keys go through Long.valueOf, so element keys are expected to be numeric strings; an
        // entry whose object fails to parse is logged and skipped.
        JSONObject jsonElements = promotionJSON.optJSONObject("elements");
        if (jsonElements != null && jsonElements.length() != 0) {
            Iterator<String> it = jsonElements.keys();
            while (it.hasNext()) {
                String key = it.next();
                try {
                    ElementStep element = new ElementStep(jsonElements.getJSONObject(key), key);
                    elements.put(Long.valueOf(key), element);
                } catch (JSONException e) {
                    Logger.log("Can't add element object from JSON - " + e.getMessage());
                }
            }
        }
        elementId = promotionJSON.optLong("elementid");
        // optString returns an empty string for a missing key, so these three fields and groupId
        // and validation are never null after this constructor.
        filterView = promotionJSON.optString("filter_view");
        viewId = promotionJSON.optString("view_id");

        groupId = promotionJSON.optString("group_id");
        validation = promotionJSON.optString("validation");

        this.highlight = promotionJSON.optBoolean("is_highlight", false);
        // The explicit null fallback keeps filter_id null when it is absent, which lets toJson
        // leave it out.
        this.filterId = promotionJSON.optString("filter_id", null);
        // -1 marks a missing type, which is resolved from the elements and tooltip after parsing.
        stepType = promotionJSON.optInt("stepType", -1);
        this.stepActions = promotionJSON.optJSONArray("step_actions");
        this.connectedCampaign = promotionJSON.optString("connected_campaign", null);
        this.stepDisplayText = promotionJSON.optString("stepDisplayText", null);
        this.connectedCls = promotionJSON.optString("connectedCls", null);
        this.startPointSegmentId = promotionJSON.optInt("startPointSegmentId", -1);
        this.startPointRepresentativeString = promotionJSON.optString("startPointRepresentativeString", null);
        String segmentDisplayKey = "segmentDisplayName";
        // The display name comes from "text" when that holds a non-empty string, and otherwise
        // from "segmentDisplayName". For example {"text":"Hi","segmentDisplayName":"A"} gives
        // "Hi", while {"segmentDisplayName":"A"} gives "A".
        String text = promotionJSON.optString("text");
        segmentDisplayName = promotionJSON.optString(TextUtils.isEmpty(text) ? segmentDisplayKey : "text");
        JSONObject automationJsonObj = promotionJSON.optJSONObject("automation");
        // Null when there is no automation block; every automation getter below handles null.
        automation = automationJsonObj != null ? new TapSettings(automationJsonObj) : null;

        // This is set before the parse calls below, which pass getPromotionId() into the screens
        // and widgets they build.
        if (campaignId != 0) {
            mPromotionId = campaignId;
        }

        // Version 1 and above use the components and canvas maps directly. Lower versions use the
        // flat widgets and style, which parseWidgets converts into the same two structures.
        if (promotionVersion >= 1f) {
            parseComponents(promotionJSON);
            parseCanvas(promotionJSON);
        }
        else {
            parseWidgets(promotionJSON);
        }

        // hasTooltip is only set by parseComponents. A missing type on a step with elements
        // becomes 1 when a tooltip component exists and 0 otherwise; a step with no elements keeps
        // -1.
        if (stepType == -1 && elements.size() > 0) {
            stepType = hasTooltip ? 1 : 0;
        }
        // optInt gives 0 when step_uuid is missing.
        this.stepUuid = promotionJSON.optInt("step_uuid");
        // Type 5 routes through a map of keys to step ids. Every other type uses a single
        // next_step_id, where -1 or absent becomes null.
        if (stepType == 5){
            nextStepMap = new HashMap<>();
            parseNextStepMap(promotionJSON);
        }else{
            this.nextStepId = promotionJSON.optInt("next_step_id", -1);
            if (this.nextStepId == -1){
                this.nextStepId = null;
            }

        }

        // A failure to parse the animation is logged, and animation stays null.
        try {
             JSONObject animation = promotionJSON.optJSONObject("animation");
             this.animation =  animation != null ? new AnimationConfig(animation) : null;
        } catch (Exception e) {
            Logger.log("" + e.getMessage());
        }


    }

    /**
     * Returns the first "text" widget with non-empty text on the screen of a tooltip or promotion
     * component, searching components in list order and then widgets in order. Returns null when
     * there is none. It runs the same search as getText but returns the widget so its text can be
     * replaced.
     */
    private Widget findTextWidget() {
        for (CanvasElement content : getComponents()) {
            if (content.getType() == CanvasElement.ElementType.COMPONENT_TYPE_TOOLTIP ||
                    content.getType() == CanvasElement.ElementType.COMPONENT_TYPE_PROMOTION) {
                int key = content.getCanvasId();
                WalkthroughScreen canvasObject = getCanvas().get(key);
                if (canvasObject != null) {
                    List<Widget> widgets = canvasObject.getWidgets();
                    if (widgets != null) {
                        for (Widget widget : widgets) {
                            if (widget.getType().equals("text")
                                    && !TextUtils.isEmpty(widget.getText())) {
                                return widget;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Calls reset on every widget of every screen; screens whose widget list is null are skipped.
     */
    private void resetWidgets(HashMap<Integer,WalkthroughScreen> canvas){
        for (Map.Entry<Integer,WalkthroughScreen> canvasEntry:canvas.entrySet() ) {
            if (canvasEntry.getValue().getWidgets() != null) {
                for (int k = 0; k < canvasEntry.getValue().getWidgets().size(); k++) {
                    canvasEntry.getValue().getWidgets().get(k).reset();
                }
            }
        }
    }

    /**
     * Copies next_step_map into nextStepMap, keeping each key. Values that are -1 or not integers
     * are stored as null, so {"yes":7,"no":-1} becomes yes→7 and no→null. Any failure is logged,
     * and the entries added so far are kept.
     */
    private void parseNextStepMap(JSONObject promotionJSON) {
        try {
            JSONObject jsonElements = promotionJSON.optJSONObject("next_step_map");
            if (jsonElements != null) {
                // The JSON constructor already creates the map for type 5; this covers a call made
                // while it is still null.
                if (nextStepMap == null ){
                    nextStepMap = new HashMap<>();
                }
                Iterator<String> it = jsonElements.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    int value = jsonElements.optInt(key, -1);
                    nextStepMap.put(key, (value != -1)? value: null);
                }

            }
            } catch (Exception e) {
                Logger.log("failed tp parse Next Step Map "+e.getMessage());
            }
        }

    /**
     * Keeps every key and builds a new WalkthroughScreen from each value; the input map must not
     * be null.
     */
    private HashMap<Integer, WalkthroughScreen> copyCanvas(HashMap<Integer, WalkthroughScreen> canvasObjects) {
        HashMap<Integer, WalkthroughScreen> copies = new HashMap<>();

        for (Map.Entry<Integer, WalkthroughScreen> entry : canvasObjects.entrySet()) {
            copies.put(entry.getKey(), new WalkthroughScreen(entry.getValue()));
        }
        return copies;
    }

    /**
     * Replaces components with one CanvasElement per entry, in key iteration order with no
     * sorting. A tooltip sets hasTooltip. A scroll sets hasScroll and is hidden, which keeps it
     * out of getCanvasJson's visible-component search. Entries that fail to parse are logged and
     * skipped.
     */
    private void parseComponents(JSONObject promotionJSON) {
        components = new ArrayList<>();

        JSONObject jsonElements = promotionJSON.optJSONObject("components");
        if (jsonElements != null && jsonElements.length() != 0) {
            Iterator<String> it = jsonElements.keys();
            while (it.hasNext()) {
                String key = it.next();
                try {
                    CanvasElement canvasId = new CanvasElement(jsonElements.getJSONObject(key));
                    if (canvasId.getType() == CanvasElement.ElementType.COMPONENT_TYPE_TOOLTIP) {
                        hasTooltip = true;
                    } else if (canvasId.getType() == CanvasElement.ElementType.COMPONENT_TYPE_SCROLL) {
                        hasScroll = true;
                        canvasId.setVisible(false);
                    }
                    components.add(canvasId);
                } catch (JSONException e) {
                    Logger.log("Can't add component object from JSON - " + e.getMessage());
                }
            }
        }
    }

    /**
     * Rebuilds canvas from the "canvas" object, with each screen receiving the promotion id and
     * its numeric key. Keys must parse as integers.
     */
    private void parseCanvas(JSONObject promotionJSON) {
        canvas = new HashMap<>();

        JSONObject jsonElements = promotionJSON.optJSONObject("canvas");
        if (jsonElements != null && jsonElements.length() != 0) {
            ArrayList<String> list = new ArrayList<>();

            Iterator<String> it = jsonElements.keys();
            while (it.hasNext()) {
                String key = it.next();
                if (key != null) {
                    list.add(key);
                }
            }
            // Sorting only fixes the order in which screens are built; the HashMap itself keeps no
            // order.
            Collections.sort(list, ViewUtils.numericStringComparator());
            for (String key : list) {
                try {
                    WalkthroughScreen canvasElement =
                            new WalkthroughScreen(jsonElements.getJSONObject(key), getPromotionId(), Integer.parseInt(key));
                    canvas.put(Integer.valueOf(key), canvasElement);
                } catch (JSONException e) {
                    Logger.log("Can't add canvas object from JSON - " + e.getMessage());
                }
            }
        }
    }

    /**
     * Converts the flat format into components and canvas. With a backcover in the style,
     * components become [backcover or mask at canvas 0, promotion at canvas 1]. Without one,
     * components become [promotion at canvas 0], and the promotion screen holds every parsed
     * widget.
     */
    private void parseWidgets(JSONObject promotionJSON) {
        try {
            components = new ArrayList<>();
            canvas = new HashMap<>();
            JSONObject style = promotionJSON.optJSONObject("style");
            WalkthroughScreen promoStyle;
            Widget textWidget;
            List<Widget> promotionWidgets = new ArrayList<>();
            JSONObject widgets = promotionJSON.optJSONObject("widgets");

            if (widgets != null && widgets.length() != 0) {
                ArrayList<String> list = new ArrayList<>();

                Iterator<String> it = widgets.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    if (key != null) {
                        list.add(key);
                    }
                }

                // Widgets are created in numeric key order, so "2" comes before "10", and the
                // first one decides between mask and backcover below.
                Collections.sort(list, ViewUtils.numericStringComparator());

                for (String key : list) {
                    try {
                        Widget widget = ComponentFactory.create(widgets.getJSONObject(key), getPromotionId());
                        promotionWidgets.add(widget);
                    } catch (Exception e) {
                        Logger.log("Can't add widget object from JSON - " + e.getMessage());
                    }
                }
            }

            // The first widget in numeric key order, or null when there are no widgets.
            textWidget = promotionWidgets.isEmpty() ? null : promotionWidgets.get(0);
            ElementProperties p = StyleParser.parse(style);
            WalkthroughScreen backcoverElement = null;
            if (p.hasBackcover()) {
                CanvasElement canvasElement;
                long id = 0L;
                CanvasElement.ElementType componentType;
                // When the first widget is a mask, the backcover becomes a mask component bound to
                // elementId, and its screen is built from that widget's JSON. Otherwise it is an
                // empty backcover screen bound to id 0. The mask widget still stays in
                // promotionWidgets.
                if (textWidget != null && textWidget.getType().equals("mask")) {
                    id = elementId;
                    componentType = CanvasElement.ElementType.COMPONENT_TYPE_MASK;
                    backcoverElement = new WalkthroughScreen(textWidget.getJson(), null, 0);
                }
                else {
                    componentType = CanvasElement.ElementType.COMPONENT_TYPE_BACKCOVER;
                    backcoverElement = new WalkthroughScreen(new JSONObject(), null, 0);
                }
                canvasElement = new CanvasElement(id, componentType, 0, false);
                components.add(canvasElement);
                canvas.put(0, backcoverElement);
            }

            // The promotion component is bound to elementId and points at canvas 1 when a
            // backcover has taken canvas 0.
            CanvasElement canvasElement = new CanvasElement(elementId, CanvasElement.ElementType.COMPONENT_TYPE_PROMOTION, backcoverElement == null ? 0 : 1, false);
            promoStyle = new WalkthroughScreen(style, promotionWidgets, 0);
            components.add(canvasElement);
            canvas.put(backcoverElement == null ? 0 : 1, promoStyle);

            backcoverCta = promotionJSON.optString("backcover_cta");
        }
        catch (Exception ex) {
            Logger.log("Parse to new model failed with exception: " + ex.getMessage());
        }
    }

    /**
     * Types 0 and 1 are the two values the JSON constructor derives when a step with elements has
     * no explicit type.
     */
    public boolean isSimpleStep() {
        return (stepType == 0 ||
                stepType == 1);
    }

    /**
     * All three must hold: settings exist, their enabled flag is set, and the inspector is
     * recording. Stored settings therefore read as disabled while recording is off.
     */
    public boolean isAutomationEnabled() {
        return automation != null && automation.getEnabled() && AppInspector.getInstance().isRecording();
    }
    /**
     * Reports false whenever automation counts as disabled, even if the stored paused flag is set.
     */
    public boolean isAutomationPaused() {
        if (!isAutomationEnabled()) {
            return false;
        }

        return automation != null && automation.getPaused();
    }
    public boolean isTapEffectEnabled() {
        if (!isAutomationEnabled()) {
            return false;
        }

        return automation != null && automation.getTapEffect();
    }
    /**
     * Does not check whether automation is enabled; returns 0 only when there are no settings.
     */
    public int getAutomationDelay() {
        return automation != null ? automation.getDelay() : 0;
    }
    private TapSettings automation;
    private AnimationConfig animation;
    /**
     * Starts as true for both constructors and changes only through setOriginal.
     */
    private boolean original = true;


    public String getSegmentDisplayName() {
        return segmentDisplayName;
    }

    public AnimationConfig getAnimation() {
        return animation;
    }

    public JSONArray getStepActions() {
        return stepActions;
    }


    public Integer getStepUuid() {
        return stepUuid;
    }

    public HashMap<String,Integer> getNextStepMap() {
        return nextStepMap;
    }

    public Integer getNextStepId() {
        return nextStepId;
    }

    /**
     * Returns segmentDisplayName when it is non-empty. Otherwise it returns the first non-empty
     * text widget found by the same search as findTextWidget, and otherwise "". Any exception is
     * logged, and the result is "".
     */
    public String getText() {
        try {
            if(!TextUtils.isEmpty(getSegmentDisplayName()) ){
                return getSegmentDisplayName();
            }

            for (CanvasElement componentElement : getComponents()) {
                if (componentElement.getType() == CanvasElement.ElementType.COMPONENT_TYPE_TOOLTIP ||
                        componentElement.getType() == CanvasElement.ElementType.COMPONENT_TYPE_PROMOTION) {
                    int key = componentElement.getCanvasId();
                    WalkthroughScreen canvasObject = getCanvas().get(key);
                    if (canvasObject != null) {
                        List<Widget> widgets = canvasObject.getWidgets();
                        if (widgets != null) {
                            for (Widget widget : widgets) {
                                if (widget.getType().equals("text")
                                        && !TextUtils.isEmpty(widget.getText())) {
                                    return widget.getText();
                                }
                            }

                        }
                    }
                }
            }
        }catch (Exception e){
            Logger.log(""+e.getMessage());
        }
        return "";
    }

    private String connectedCampaign;

    public String getConnectedCampaign() {
        return connectedCampaign;
    }

    /**
     * Resolved lazily and cached once resolvePromotion returns a non-null result. While
     * connectedCampaign is null, or the result is null, each call tries again.
     */
    public PromotionResolver.ResolvedPromotion getCampaignType() {
        if (campaignType == null){
            if (connectedCampaign!= null){
                campaignType =PromotionResolver.resolvePromotion(connectedCampaign);
            }
        }
        return campaignType;
    }

    private PromotionResolver.ResolvedPromotion campaignType;
    private String connectedCls;

    /**
     * The field is an Integer, so the null check comes before unboxing.
     */
    public boolean hasStartPoint(){
        return startPointSegmentId != null && startPointSegmentId > -1;
    }

    /**
     * False for a step added while capturing; the steps the campaign came with are original.
     */
    public boolean isOriginal() {
        return original;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    // states 2 and 3 are kept once reached
    public void setState(int state) {
        if (this.state != 2 &&
                this.state != 3) {
            this.state = state;
        }
    }

    /**
     * Does nothing when there are no settings, unlike setAutomationEnabled, which creates them
     * first.
     */
    public void setAutomationPaused(boolean automationPaused) {
        try {
            if (automation != null) {
                automation.setPaused(automationPaused);
            }
        } catch (Exception e) {
            Logger.log("" + e.getMessage());
        }
    }

    public void setStepType(int stepType) {
        this.stepType = stepType;
    }

    /**
     * Creates settings from an empty JSON object, so enabling works on a step that had no
     * automation block; the other settings take TapSettings' defaults.
     */
    public void setAutomationEnabled(boolean automationEnabled) {
        try {
            if (automation == null) {
                automation = new TapSettings(new JSONObject());
            }
            automation.setEnabled(automationEnabled);
        } catch (Exception e) {
            Logger.log("" + e.getMessage());
        }
    }

    public boolean hasState() {
        return state != 0;
    }

    /**
     * Clears the capture and assigns state directly, which is the only way out of states 2 and 3.
     */
    public void reset() {
        captureData = null;
        state = 0;
    }

    /**
     * Returns the widgets of the first promotion or tooltip component whose screen exists, or null
     * when there is none. Visibility is not checked here, unlike in getCanvasJson.
     */
    public List<Widget> getCanvasWidgets() {
        for (CanvasElement componentElement : components) {
            int key = componentElement.getCanvasId();
            WalkthroughScreen canvasObject = canvas.get(key);

            if (canvasObject != null && (componentElement.getType() == CanvasElement.ElementType.COMPONENT_TYPE_PROMOTION ||
                    componentElement.getType() == CanvasElement.ElementType.COMPONENT_TYPE_TOOLTIP)) {
                return canvasObject.getWidgets();
            }
        }

        return null;
    }

    /**
     * Picks the first visible promotion, tooltip or scroll component. Scroll components are hidden
     * by parseComponents, so they count only if made visible later. Returns null when no component
     * matches.
     */
    public JSONObject getCanvasJson() {
        int key = -1;
        for (CanvasElement componentElement : components) {
            if ((componentElement.getType() == CanvasElement.ElementType.COMPONENT_TYPE_PROMOTION ||
                    componentElement.getType() == CanvasElement.ElementType.COMPONENT_TYPE_TOOLTIP ||
                    componentElement.getType() == CanvasElement.ElementType.COMPONENT_TYPE_SCROLL)
                    && componentElement.isVisible()) {
                key = componentElement.getCanvasId();
                break;
            }
        }

        WalkthroughScreen canvasObject = canvas.get(key);
        if (key != -1 && canvasObject != null) {
            return canvasObject.getStyle();
        }

        return null;
    }

    /**
     * Only the entry stored under elementId is returned; any other entries in elements are never
     * handed out.
     */
    public ElementStep getElement() {
        if (!elements.isEmpty()) {
            return elements.get(elementId);
        }
        return null;
    }

    public String getFilterView() {
        return filterView;
    }

    public String getViewId() {
        return viewId;
    }

    public HashMap<Integer, WalkthroughScreen> getCanvas() {
        return canvas;
    }

    public List<CanvasElement> getComponents() {
        return components;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getValidation() {
        return validation;
    }

    public boolean hasTooltip() {
        return hasTooltip;
    }

    public boolean hasScroll() {
        return hasScroll;
    }

    public boolean isHighlight() {
        return highlight;
    }

    public int getState() {
        return state;
    }

    public String getBackcoverCta() {
        return backcoverCta;
    }

    public int getStepType() {
        return stepType;
    }
    public String getFilterId() {
        return filterId;
    }

    public boolean isStepTypeThree() {return stepType == 3;}
    public boolean isStepTypeTwo() {return stepType == 2;}

    public boolean isStepTypeFour() {return stepType == 4;}

    public boolean isStepTypeSix() {return stepType == 6;}

    /**
     * Starts from the superclass JSON and adds this step's fields. An exception stops the
     * additions, and the fields written so far are returned.
     */
    @Override
    public JSONObject toJson(){
        JSONObject result;
        result = new JSONObject();
        try {
            result = super.toJson();
            if (!TextUtils.isEmpty(viewId)) {
                // view_id is written as an integer, so a non-numeric id ends the method through
                // the catch, leaving only the fields written before it.
                result.put("view_id", Integer.valueOf(viewId));
            }

            if (elements != null) {
                ElementStep promotionElement = elements.get(elementId);
                if (promotionElement != null) {
                    result.put("elementid", promotionElement.getUuid());
                }
            }

            // These fixed values, and promotion_id 0 below, are written regardless of the step's
            // own state.
            result.put("type", 0);
            result.put("showEdit", false);
            // width and height come from the last screen in map iteration order whose style has
            // both non-empty; when no screen qualifies, both are omitted.
            if (canvas != null && canvas.entrySet().iterator().hasNext()) {
                WalkthroughScreen canvasElement = null;
                for (Map.Entry<Integer, WalkthroughScreen> entry : canvas.entrySet()) {
                    if (entry.getValue().getStyle() != null) {
                        if (!TextUtils.isEmpty(entry.getValue().getStyle().optString("width")) && !TextUtils.isEmpty(entry.getValue().getStyle().optString("height"))) {
                            canvasElement = entry.getValue();
                        }
                    }
                }
                if (canvasElement != null) {
                    result.put("width", canvasElement.getStyle().optString("width"));
                    result.put("height", canvasElement.getStyle().optString("height"));
                }
            }
            result.put("promotion_id", 0);
            result.put("stepType", stepType);
            result.put("is_highlight", highlight);

            if (filterView != null) {
                result.put("filter_view", filterView);
            }
            if (filterId != null) {
                result.put("filter_id", filterId);
            }
            if (segmentDisplayName != null){
                result.put("segmentDisplayName", segmentDisplayName);
            }
            // Only the element under elementId is written, keyed by its uuid.
            if (elements != null) {
                ElementStep promotionElement = elements.get(elementId);
                if (promotionElement != null) {
                    JSONObject jsonArrElements = new JSONObject();
                    jsonArrElements.put(promotionElement.getUuid(), promotionElement.toJson());
                    result.put("elements", jsonArrElements);
                }
            }
            if (stepActions != null){
                result.put("step_actions",stepActions);
            }
            if (components != null && !components.isEmpty()) {
                JSONObject jsonArrComponents = new JSONObject();
                // Components are keyed "0", "1" and so on by list position, the object form that
                // parseComponents reads back.
                for (int i = 0; i < components.size(); i++) {
                    jsonArrComponents.put(String.valueOf(i), components.get(i).toJson());
                }
                result.put("components", jsonArrComponents);
            }
            if (canvas != null) {
                JSONObject jsonArrCanvas = new JSONObject();
                for (Map.Entry<Integer, WalkthroughScreen> entry : canvas.entrySet()) {
                    WalkthroughScreen canvasObject = entry.getValue();
                    jsonArrCanvas.put(String.valueOf(entry.getKey()), canvasObject.toJson());
                }
                result.put("canvas", jsonArrCanvas);
            }
            if (captureData != null) {
                result.put("capture_data", captureData.toJson());
            }
            if (automation != null) {
                result.put("automation", automation.toJson());
            }
            // With org.json, putting a null value removes the key, so a null stepUuid leaves
            // step_uuid out.
            result.put("step_uuid", stepUuid);
            // A single next step id wins; the map is written only when the id is null. Type 5
            // steps built from JSON have a null id and so write their map.
            if (nextStepId != null) {
                result.put("next_step_id", nextStepId);
            } else if  (nextStepMap !=null){
                JSONObject jsonArrNext = new JSONObject();
                for (Map.Entry<String, Integer> entry : nextStepMap.entrySet()) {
                    jsonArrNext.put(entry.getKey(), entry.getValue());
                }
                result.put("next_step_map",jsonArrNext);
            }
            if (connectedCampaign != null){
                result.put("connected_campaign", connectedCampaign);
            }
            if (stepDisplayText != null){
                result.put("stepDisplayText", stepDisplayText);
            }
            if (connectedCls != null){
                result.put("connectedCls", connectedCls);
            }

            // startPointSegmentId is unboxed here; the -1 default means no start point and is left
            // out.
            if (startPointSegmentId > - 1){
                result.put("startPointSegmentId", startPointSegmentId);
            }

            if (startPointRepresentativeString != null){
                result.put("startPointRepresentativeString", startPointRepresentativeString);
            }

        }catch (Exception e){
            Logger.log(""+ e.getMessage());
        }
        return result;
    }
}
