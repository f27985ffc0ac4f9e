/*
 * Holds a promotion made of steps, kept in one of two modes. In list mode the step index is a
 * position in the step list. In SWT mode steps are also keyed by their uuid, and the index is a
 * step id starting at initial_step_id. The constructor parses steps, filters, start point,
 * animation and context, and registers the element ids used by the filters with the visibility
 * manager. Two serialisers exist: toJson nests each step under index keys, while toJsonForSave
 * writes a steps array with version 1. The visibility helpers compare on-screen y positions of the
 * target, scroll and anchor views.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.model.Promotion2;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StepPromotion extends Promotion2 {

    /**
     * Every parsed step in JSON order, in both modes.
     */
    private List<PromotionStep> steps = new ArrayList<>();
    /**
     * Filled only in SWT mode, with the same step objects as the list; a repeated uuid replaces
     * the earlier step.
     */
    private HashMap<Integer, PromotionStep> stepsById = new HashMap<>();
    private JSONObject stepsFilter;
    private JSONObject context;
    private AnimationConfig animation;
    /**
     * A list position in list mode, a map key in SWT mode.
     */
    private int stepIndex;
    /**
     * Comes from optInt, so a missing value becomes 0, not null.
     */
    private Integer initialStepId;
    private SpotlightShape targetViewHolder;
    private JSONObject startPoint;
    private boolean inAppBar;
    private boolean scrollable;
    private boolean touchable;
    private ViewGroup anchorView;
    private ViewGroup scrollView;
    private int offset;
    private int scrollRange;
    /**
     * Looked up lazily once; on failure TextView.class is cached instead.
     */
    private Class appBarLayoutClass;
    private Class navigationMenuViewClass;


    public StepPromotion(JSONObject promotionObj, int flags) {
        super(promotionObj);
        JSONArray steps = promotionObj.optJSONArray("steps");
        if (steps != null && steps.length() != 0) {
            for (int i = 0; i < steps.length(); i++) {
                try {
                    // isSWT is read right after super has parsed the base promotion, so it decides
                    // map filling per step.
                    PromotionStep step = new PromotionStep(steps.getJSONObject(i), flags, getPromotionId());
                    this.steps.add(step);
                    if (step.getStepUuid() != null && isSWT()) {
                        stepsById.put(step.getStepUuid(), step);
                    }
                } catch (JSONException e) {
                    Logger.error("Can't add step object from JSON - " + e.getMessage());
                }
            }
        }
        this.initialStepId = promotionObj.optInt("initial_step_id");
        if (isSWT()) {
            // List mode leaves the index at the int default 0, the first step.
            this.stepIndex = initialStepId;
        }
        // Scroll, app bar and touch flags are derived only when a target view is already held;
        // otherwise they keep their false or 0 defaults.
        if (getTargetViewHolder() != null) {
            this.inAppBar = isAppBarChild();
            this.scrollable = isScrollableView();
            if ((getCurrentStep() != null)) {
                if (getCurrentStep().getElement() != null && getCurrentStep().getElement().getData() != null) {
                    this.scrollRange = getCurrentStep().getElement().getData().getScrollRange();
                    this.touchable = getCurrentStep().getElement().getData().isTouchable();
                }

            }
        }

        stepsFilter = promotionObj.optJSONObject("steps_filter");
        // The same elements map serves both the steps filter and the start point.
        registerElementFilters(promotionObj.optJSONObject("elements"), stepsFilter);
        startPoint = promotionObj.optJSONObject("start_point");
        registerElementFilters(promotionObj.optJSONObject("elements"), startPoint);

        try {
            JSONObject animationJson = promotionObj.optJSONObject("animation");
            // A missing or unparsable animation leaves the field null, the latter with a log
            // entry.
            this.animation = animationJson != null ? new AnimationConfig(animationJson) : null;
        } catch (Exception e) {
            Logger.error("" + e.getMessage());
        }
        context = promotionObj.optJSONObject("context");
    }

    /**
     * True when the target has an ancestor of either class; with the TextView fallback, a TextView
     * ancestor also counts. Any error gives false.
     */
    private boolean isAppBarChild() {
        boolean isAppBarChild = false;
        try {
            Class appBarClass = getAppBarLayoutClass();
            Class navigationViewClass = getNavigationMenuViewClass();
            if (targetViewHolder != null && navigationViewClass != null && appBarClass != null) {
                isAppBarChild = ViewUtils.findAncestorOfTypes(targetViewHolder.getView(), new Class[]{navigationViewClass, appBarClass}) != null;
            }
        } catch (Exception e) {

        }
        return isAppBarChild;
    }

    /**
     * Counts a ScrollView or NestedScrollView ancestor, or a target that is itself a WebView.
     */
    private boolean isScrollableView() {
        boolean scrollable = false;
        if (targetViewHolder != null) {
            View view = targetViewHolder.getView();
            scrollable = ViewUtils.findAncestorOfTypes(view, new Class[]{ScrollView.class, NestedScrollView.class}) != null || view instanceof WebView;
        }
        return scrollable;
    }

    /**
     * Gives {0, 0} when there is no scroll view.
     */
    private int[] getScrollViewLocation() {
        int[] location = new int[2];
        if (getScrollView() != null) {
            this.getScrollView().getLocationOnScreen(location);
            Logger.error("Current location of scroll view on screen: x: " + location[0] + " y: " + location[1]);
        }
        return location;
    }

    private Class getAppBarLayoutClass() {
        if ((appBarLayoutClass == null)) {
            try {
                appBarLayoutClass = Class.forName("O3.a");
            } catch (Exception e) {
                Logger.error("Couldn't find AppBarLayout class. error: " + e.getMessage());
                appBarLayoutClass = TextView.class;
            }

        }
        return appBarLayoutClass;
    }

    private Class getNavigationMenuViewClass() {
        if ((navigationMenuViewClass == null)) {
            try {
                navigationMenuViewClass = Class.forName("com.google.android.material.internal.NavigationMenuView");
            } catch (Exception e) {
                Logger.error("Couldn't find AppBarLayout class. error: " + e.getMessage());
                navigationMenuViewClass = TextView.class;
            }
        }
        return navigationMenuViewClass;
    }

    /**
     * Each filter value is scanned for element ids and all of them are registered together; a null
     * map or filter skips registration.
     */
    private void registerElementFilters(JSONObject elements, JSONObject filters) {
        if (elements != null && filters != null) {
            List<String> elementIds = new ArrayList<>();

            try {
                Iterator<String> keysIter = filters.keys();
                while (keysIter.hasNext()){
                    String key = keysIter.next();
                    String value = filters.optString(key);
                    List<String> fetchedIds = SdkUtils.extractInteractedElements(value);
                    elementIds.addAll(fetchedIds);
                }
                ElementVisibilityManager.getInstance().updateElements(elementIds, elements, 0);

            } catch (Exception e) {
                Logger.error("" + e.getMessage());
            }
        }
    }

    /**
     * Writes steps as an array with version 1 and resets style to an empty object. In SWT mode the
     * order follows HashMap iteration, not step order, and initial_step_id is added. With no
     * steps, style stays as the base wrote it.
     */
    private JSONObject toJsonWithSteps() {
        JSONObject promotion = new JSONObject();
        try {
            promotion = super.toJson();
            if (promotion != null && isSWT() && stepsById != null) {
                JSONArray steps = new JSONArray();
                for (Map.Entry<Integer, PromotionStep> entry : stepsById.entrySet()) {
                    promotion.put("style", new JSONObject());
                    steps.put(entry.getValue().toJson());
                }
                promotion.put("steps", steps);
                promotion.put("version", 1);
                if (initialStepId != null) {
                    promotion.put("initial_step_id", initialStepId);
                }

            } else if (promotion != null && steps != null) {
                JSONArray steps = new JSONArray();
                for (int i = 0; i < this.steps.size(); i++) {
                    promotion.put("style", new JSONObject());
                    steps.put(this.steps.get(i).toJson());
                }
                promotion.put("steps", steps);
                promotion.put("version", 1);
            }
        } catch (Exception e) {
            Logger.error("JSONException: " + e.getMessage());
        }
        return promotion;
    }

    /**
     * Unlike getCurrentStep, an index outside the list throws instead of returning null.
     */
    public PromotionStep getStep(int stepIndex) {
        return steps.get(stepIndex);
    }

    public PromotionStep getStepById(Integer stepId) {
        return stepsById.get(stepId);
    }

    public JSONObject toJsonForSave() {
        JSONObject promotion = new JSONObject();
        try {
            promotion = super.toJson();
            // The step list is created with the object and never replaced in this class, so the
            // array form from toJsonWithSteps is used.
            if (steps != null || stepsById != null) {
                promotion = toJsonWithSteps();
            }
        } catch (Exception e) {
            Logger.error("JSONException: " + e.getMessage());
        }
        return promotion;
    }

    public void setTargetViewHolder(SpotlightShape targetViewHolder) {
        this.targetViewHolder = targetViewHolder;
    }

    /**
     * Does nothing when there is no current step or it has no element.
     */
    public void setStepListener(ElementDescription listener) {
        if (getCurrentStep() != null && getCurrentStep().getElement() != null) {
            getCurrentStep().getElement().setData(listener);
        }
    }

    public void setInAppBar(boolean scrollable) {
        this.inAppBar = scrollable;
    }

    /**
     * Target y 500, view height 400, scroll 600, scroll view at y 100 with height 800: from above
     * holds (400 - 500 <= 0), scrolled down holds (600 > 500), and 500 < 900 gives true. With
     * scroll 300 the result is false. When no scroll view is held, a passing first test stays
     * true.
     */
    public boolean isTargetVisibleOnScroll(int[] targetViewLocation, int scrollViewHeight, int[] currScrollViewLocation, int currScroll) {
        // currScroll = everything that the user have scrolled (used to check the scrolled down)
        // scrollViewLocation = position of the scroll view (used to know the height of the scroll view - which include the bottom
        // targetViewLocation = position of the target view (used to understand if the target view is before this scroll

        boolean targetDisplayed = true;
        boolean scrolledDown = currScroll > targetViewLocation[1];
        boolean reachedTargetFromAbove = scrollViewHeight  - targetViewLocation[1] <= 0;
        boolean reachedTargetFromBelow = scrollViewHeight  - currScrollViewLocation[1] < targetViewLocation[1];

        // if we scrolled down and didn't reach the bottom
        if ((reachedTargetFromAbove || reachedTargetFromBelow) && scrolledDown) {
            ViewGroup scrollView = getScrollView();
            if (scrollView != null) {
                int[] scrollViewLocation = getScrollViewLocation();
                int svHeight = scrollView.getHeight();
                int currentPosition = targetViewLocation[1];

                targetDisplayed = currentPosition < (scrollViewLocation[1] + svHeight);
            }
        } else {
            targetDisplayed = false;
        }
        Logger.error("TargetView: is targetView visible: " + targetDisplayed);
        return targetDisplayed;
    }

    /**
     * Scroll view y 100, target y 300, anchor y 50, view height 1000, anchor height 400: above
     * holds (100 - 300 <= 0), before-end holds (1000 > 300), and the anchor shows it (100 + 400 >
     * 300), so true. Without an anchor view it is always false.
     */
    public boolean isTargetVisibleInView(int[] targetViewLocation, int[] scrollViewLocation, int[] anchorPosition, int viewHeight) {
        boolean targetDisplayed = false;
        boolean aboveTarget = scrollViewLocation[1] - targetViewLocation[1] <= 0;
        boolean belowTarget = scrollViewLocation[1] - anchorPosition[1] < targetViewLocation[1];
        boolean beforeEnd = viewHeight > targetViewLocation[1];
        boolean anchorIsDisplayed = getAnchorView() != null ? scrollViewLocation[1] + getAnchorView().getHeight() > targetViewLocation[1] : false;

        if ((aboveTarget || belowTarget) && beforeEnd && anchorIsDisplayed) {
            targetDisplayed = true;
        }
        Logger.debug("TargetView: is targetView visible: " + targetDisplayed);
        return targetDisplayed;
    }

    public void setStepIndex(int stepIndex) {
        this.stepIndex = stepIndex;
    }

    /**
     * False when there is no current step or element, or when reading the flag throws.
     */
    public boolean isAnimationEnabled() {
        boolean animate = false;
        try {
            if (getCurrentStep() != null && getCurrentStep().getElement() != null) {
                animate = getCurrentStep().getElement().isAnimated();
            }
        } catch (Exception e) {
        }
        return animate;
    }

    /**
     * In list mode an index outside steps gives null. In SWT mode an unknown
     * id gives null.
     */
    public PromotionStep getCurrentStep() {
        // The int index is boxed to an Integer key for the map lookup.
        return isSWT() ? stepsById.get(stepIndex) : (stepIndex >= 0 && stepIndex < steps.size() ? steps.get(stepIndex) : null);
    }

    /**
     * Gives {0, 0} without a target view; a view not yet laid out also reports 0 sizes.
     */
    public int[] getTargetViewSize() {
        int[] size = new int[2];

        if (targetViewHolder != null && targetViewHolder.getView() != null) {
            size[0] = targetViewHolder.getView().getWidth();
            size[1] = targetViewHolder.getView().getHeight();
            Logger.debug("Current target view size: width" + size[0] + " height: " + size[1]);
        }
        return size;
    }

    /**
     * Gives {0, 0} when no anchor view is held.
     */
    public int[] getAnchorLocation() {
        int[] location = new int[2];
        if (getAnchorView() != null) {
            getAnchorView().getLocationOnScreen(location);
        }
        return location;
    }

    /**
     * SWT mode counts only map entries and returns at once; list mode counts the list.
     */
    public int getEditedStepCount() {
        int editCount = 0;
        if (isSWT() && stepsById != null) {
            for (Map.Entry<Integer, PromotionStep> step : stepsById.entrySet()) {
                if (step.getValue().hasState()) {
                    Logger.debug("step " + step.getKey() + " was edited");
                    editCount++;
                }
            }
            return editCount;
        }

        if (steps != null) {
            for (int i = 0; i < steps.size(); i++) {
                if (steps.get(i).hasState()) {
                    Logger.debug("step " + i + " was edited");
                    editCount++;
                }
            }
        }

        return editCount;
    }

    /**
     * Works from the list alone, which also covers SWT mode because the map holds the same step
     * objects.
     */
    public void clearEdits() {
        if (steps != null) {
            for (int i = 0; i < steps.size(); i++) {
                if (steps.get(i).hasState()) {
                    steps.get(i).reset();
                    Logger.debug("step " + i + " clear edit");
                }
            }
        }
    }

    /**
     * Hands out the live list, so changes made through it change this promotion.
     */
    public List<PromotionStep> getSteps() {
        return steps;
    }

    public int getStepCount() {
        return steps.size();
    }

    /**
     * Also live, as with getSteps.
     */
    public HashMap<Integer, PromotionStep> getStepsById() {
        return stepsById;
    }

    public int getStepIndex() {
        return stepIndex;
    }

    public SpotlightShape getTargetViewHolder() {
        return targetViewHolder;
    }

    /**
     * Null when there is no current step or it has no element.
     */
    public ElementDescription getCurrentStepConfig() {
        return (getCurrentStep() != null && getCurrentStep().getElement() != null) ? getCurrentStep().getElement().getData() : null;
    }

    public boolean isInAppBar() {
        return inAppBar;
    }

    public ViewGroup getAnchorView() {
        return anchorView;
    }

    public int getOffset() {
        return offset;
    }

    public ViewGroup getScrollView() {
        return scrollView;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public boolean isTouchable() {
        return touchable;
    }

    public int getScrollRange() {
        return scrollRange;
    }

    /**
     * Nests each step as {"i": {"i": step}}, e.g. the first under "steps" → "0" → "0". In SWT mode
     * i counts map iteration, not uuids. initial_step_id is always written, as 0 when it was
     * missing.
     */
    @Override
    public JSONObject toJson() {
        JSONObject promotion = new JSONObject();
        try {
            promotion = super.toJson();
            if (promotion != null && isSWT() && stepsById != null) {
                JSONObject steps = new JSONObject();
                Iterator keysIter = stepsById.entrySet().iterator();
                int i = 0;
                while (keysIter.hasNext()) {
                    Map.Entry<Integer, PromotionStep> item = (Map.Entry<Integer, PromotionStep>) keysIter.next();
                    JSONObject step = new JSONObject();
                    step.put("" + i, item.getValue().toJson());
                    steps.put("" + i, step);
                    i++;
                }
                promotion.put("steps", steps);

            } else if (promotion != null && steps != null) {
                JSONObject steps = new JSONObject();
                for (int i = 0; i < this.steps.size(); i++) {
                    JSONObject step = new JSONObject();
                    step.put("" + i, this.steps.get(i).toJson());
                    steps.put("" + i, step);
                }
                promotion.put("steps", steps);
            }

            if (promotion != null) {
                promotion.put("initial_step_id", initialStepId);
            }

        } catch (Exception e) {
            Logger.error("" + e.getMessage());
        }
        return promotion;
    }

    public JSONObject getStepsFilter() {
        return stepsFilter;
    }

    public JSONObject getStartPoint() {
        return startPoint;
    }

    public AnimationConfig getAnimation() {
        return animation;
    }

    public JSONObject getContext() {
        return context;
    }

    public Integer getInitialStepId() {
        return initialStepId;
    }
}
