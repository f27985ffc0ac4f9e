/*
 * Lets the user pick a UI element to anchor a tooltip, then walk outward to its ancestors or back
 * in. For a native view, the step index counts parents above the anchor. For a WebView,
 * JsBridgeManager finds the element at the tap and then its parent elements, whose bounds are
 * cached in steps. stopIndex marks the step beyond which there is no higher element, and
 * isWithinLimit reports whether that step has been reached yet. Results go to the ViewCallback,
 * and prepareTooltip captures the chosen view into the ElementDescription that getTooltip returns.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.graphics.RectF;
import android.view.View;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TooltipNavigator {

    private WeakReference<View> anchorView;
    private ElementDescription tooltip;
    private int stepIndex;
    /**
     * Stays -1 until a step with no further ancestor is seen, and then holds that step's index.
     */
    private int stopIndex = -1;
    /**
     * Web element bounds found so far, indexed by step; native views don't use this list.
     */
    private List<ElementBounds> steps;

    private ViewCallback viewCallback;

    public interface StepCallback {
        void onStepFound(ElementBounds bounds, boolean withLeft);
        void onStepFailed();
    }

    public interface ViewCallback {
        void onElementSelected(View view, RectF boundaries, boolean withLeft);
        void onSelectionFailed();
    }

    public TooltipNavigator(ViewCallback viewCallback) {
        this.viewCallback = viewCallback;
        steps = new ArrayList<>();
    }

    /**
     * Climbs stepIndex parents up from the anchor and returns null if the chain ends early, while
     * a WebView anchor is returned without climbing. Example: stepIndex 2 returns the anchor's
     * grandparent, and if that has no View parent, stopIndex becomes 2.
     */
    private View resolveView(boolean callCallback) {
        View view = anchorView != null ? anchorView.get() : null;
        if (view != null && !(view instanceof WebView)) {
            try {
                for (int i = 0; i < stepIndex; ++i) {
                    if (view == null || view.getParent() == null)
                        return null;
                    view = (View) view.getParent();
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
            if (!(view.getParent() != null && view.getParent() instanceof View))
                stopIndex = stepIndex;
        }
        // next and previous pass true, so the callback gets the resolved view, which may be null,
        // with no boundaries.
        if (callCallback)
            viewCallback.onElementSelected(view, null, true);
        return view;
    }

    private void showCurrentStep() {
        // Returns quietly once the anchor has been garbage-collected; a null anchorView still goes
        // on.
        if (anchorView != null && anchorView.get() == null)
            return;
        // Cached steps are reused when moving back. A step beyond the cache asks findParentElement
        // for another element, and the result is appended to steps.
        if (stepIndex < steps.size()) {
            ElementBounds currStep = steps.get(stepIndex);
            showTooltip(currStep, stopIndex == -1 || stepIndex < stopIndex);
            RectF boundaries = currStep.getRect();
            viewCallback.onElementSelected(null, boundaries, true);
        }
        else {
            JsBridgeManager.getInstance().findParentElement(new StepCallback() {
                @Override
                public void onStepFailed() {
                    viewCallback.onSelectionFailed();
                }

                @Override
                public void onStepFound(ElementBounds bounds, boolean withLeft) {
                    // A null bounds result triggers no callback at all.
                    if (bounds != null) {
                        showTooltip(bounds, withLeft);
                        steps.add(bounds);
                        RectF boundaries = bounds.getRect();
                        viewCallback.onElementSelected(null, boundaries, true);
                    }
                }
            });
        }
    }

    /**
     * Builds a new ElementDescription for a web element with the current activity name and screen.
     * withLeft false marks the current step as the limit.
     */
    public void showTooltip(ElementBounds webElementDesc, boolean withLeft) {
        Activity activity = AppInspector.getInstance().getActivity();
        tooltip = new ElementDescription();
        tooltip.setWebElemDesc(webElementDesc);
        if (activity != null)
            tooltip.setActivityName(activity.getClass().getCanonicalName());
        tooltip.setScreen(AnalyticsTracker.getInstance().getCurrentView());
        if (!withLeft)
            stopIndex = stepIndex;
    }

    public void start(View anchor, int x, int y, boolean append) {
        anchorView = new WeakReference<>(anchor);
        stepIndex = 0;
        // Tap coordinates are window-based, so subtracting the WebView's window location gives
        // coordinates inside it. Example: a tap at (300, 900) on a WebView at (0, 200) looks up
        // (300, 700).
        if (anchor instanceof WebView) {
            int[] loc = ViewUtils2.getWindowLocation(anchor);
            int dx = x - loc[0];
            int dy = y - loc[1];
            JsBridgeManager.getInstance().findElementAt(dx, dy, anchor, new JsBridgeManager.ElementCallback() {
                @Override
                public void onNotFound() {
                    viewCallback.onSelectionFailed();
                }

                @Override
                public void onFound(CampaignData result) {
                    try {
                        if (result != null && result.getData() != null) {
                            showTooltip(result.getData().getWebElemDesc(), true);
                            // With append, the found element is added to steps; otherwise the
                            // cached steps are cleared.
                            if (append)
                                steps.add(result.getData().getWebElemDesc());
                            else
                                steps.clear();
                            RectF boundaries = result.getData().getWebElemDesc() != null ?
                                    result.getData().getWebElemDesc().getRect() : null;
                            viewCallback.onElementSelected(null, boundaries, append);
                        }
                    } catch (Exception ignored) {}
                }
            });
        }
        else {
            // An anchor without a View parent can't be climbed, so step 0 becomes the limit.
            if (!(anchor.getParent() != null && anchor.getParent() instanceof View))
                stopIndex = stepIndex;
            viewCallback.onElementSelected(anchor, null, append);
        }
    }

    /**
     * Returns false when no anchor is held, when a WebView anchor has no tooltip yet, or when the
     * climb or the capture fails. For a native view, it replaces tooltip with a capture of the
     * resolved view.
     */
    public boolean prepareTooltip() {
        if (anchorView == null || anchorView.get() == null)
            return false;
        if (anchorView.get() instanceof WebView && tooltip == null)
            return false;
        View view = resolveView(false);
        if (view == null)
            return false;
        if (!(view instanceof WebView)) {
            try {
                tooltip = ViewCapture.captureView(view, true);
            } catch (Exception e) {
                Logger.error(e.toString());
                return false;
            }
        }
        return true;
    }

    public View getAnchorView() {
        return resolveView(false);
    }

    public ElementDescription getTooltip() {
        return tooltip;
    }

    public void next() {
        // The tooltip decides the mode: without web element data the native parent chain is
        // climbed, and otherwise the web steps are used. No limit is checked here, so callers
        // consult isWithinLimit.
        stepIndex++;
        if (tooltip == null || !tooltip.hasWebElemDesc()) {
            resolveView(true);
        }
        else {
            showCurrentStep();
        }
    }

    public void previous() {
        // Steps one level back toward the anchor, choosing the native or web path the same way
        // next does.
        stepIndex--;
        if (tooltip == null || !tooltip.hasWebElemDesc()) {
            resolveView(true);
        }
        else {
            showCurrentStep();
        }
    }

    public int getStepIndex() {
        return stepIndex;
    }

    public boolean isWithinLimit() {
        return stopIndex == -1 || stepIndex < stopIndex;
    }

    /**
     * Clears all state, so the next start begins at step 0 with no limit and an empty step cache.
     */
    public void reset() {
        anchorView = null;
        tooltip = null;
        stepIndex = 0;
        stopIndex = -1;
        steps.clear();
    }

}
