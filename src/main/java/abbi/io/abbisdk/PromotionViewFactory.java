/*
 * Builds the overlay views for a promotion and attaches them to the current window hierarchy.
 * createPromotionViews picks a container from the view ViewUtils.getFrontRootView returns, or from
 * the root of a walkthrough step's target view, and sizes layout params to it. It creates one main
 * view chosen by the promotion type and adds it to that container; for a walkthrough step in a
 * floating window it can also create a ContentPanelView. addViews then attaches every view after
 * the first to the content view of the second-to-last window root. Accessibility focus moves to
 * the new view after a delay when both the app settings and the device enable it.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

import abbi.io.abbisdk.model.Promotion2;

class PromotionViewFactory {

    /**
     * Returns null when the promotion has no type, no activity is current, or the type has no case
     * below; otherwise returns the created views, with the main view first when one was made.
     */
    static List<OverlayView2> createPromotionViews(Promotion2 promotion, CallToAction.CtaListener ctaListener, CloseAction closeListener) {

        OverlayView2 mainView = null;
        if (promotion.getCls() == null) {
            Logger.log("Promotion has no type, can't create new instance of promotion view");
            return null;
        }
        List<OverlayView2> promotionViews = null;

        Activity currentActivity = AppInspector.getInstance().getActivity();
        if (currentActivity == null) {
            return null;
        }
        List<View> rootViews = ViewUtils.getWindowRootViews();
        View dialogView = ViewUtils.getFrontRootView();
        View step = null;
        // For a walkthrough or SWT promotion whose current step is a walkthrough step, the target
        // view is kept and its root replaces the front root, so the overlay goes into the window
        // that holds the target.
        if ((promotion.getCls() == ExperienceType.WALKTHROUGH || promotion.getCls() == ExperienceType.SWT) && ((StepPromotion) promotion).isCurrentStepWT()) {
            if (((StepPromotion) promotion).getTargetViewHolder() != null) {
                step = ((StepPromotion) promotion).getTargetViewHolder().getView();

                if (((StepPromotion) promotion).getTargetViewHolder().getView() != null) {
                    dialogView = ((StepPromotion) promotion).getTargetViewHolder().getView().getRootView();
                }
            }
        }

        // Views are created with the chosen root's context; the activity is used only when there
        // is no root.
        Context context;
        if (dialogView != null) {
            context = dialogView.getContext();
        } else {
            context = currentActivity;
        }

        boolean supportActionBar = SdkUtils.isActionBarActivity(currentActivity);
        int contentViewId = ViewUtils.getContainerId(currentActivity, supportActionBar);
        boolean isDialog = ViewUtils.hasFloatingWindow();
        ViewGroup rootViewContainer = null;
        // In a floating window the platform content id is searched, otherwise the activity's
        // container id; if neither is found, the root itself becomes the container, which is still
        // null when there was no root.
        if (dialogView != null) {
            rootViewContainer = dialogView.findViewById(isDialog ? android.R.id.content : contentViewId);
        }
        if (rootViewContainer == null)
            rootViewContainer = (ViewGroup) dialogView;
        Point viewSize = ViewUtils.getVisibleViewSize(currentActivity, rootViewContainer);

        int topMargin = 0;

        // With a support action bar, the overlay is pushed down by the bar's height, or by 0 if no
        // bar is found.
        if (supportActionBar)
            topMargin = ViewUtils.findActionBar(currentActivity) != null ? ViewUtils.findActionBar(currentActivity).getHeight() : 0;

        // In a floating window, if the container is the target's own root, the overlay goes into
        // the parent of the view findDialogRoot returns. The params then take the container's
        // current size and no action-bar margin.
        if (isDialog) {
            if (step != null) {
                if (rootViewContainer == step.getRootView()) {
                    View parent = ViewUtils.findDialogRoot(step);
                    if (parent != null && parent.getParent() instanceof ViewGroup)
                        rootViewContainer = (ViewGroup) parent.getParent();
                }
            }
            if (rootViewContainer != null) {
                viewSize.x = rootViewContainer.getWidth();
                viewSize.y = rootViewContainer.getHeight();
            }
            topMargin = 0;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewSize.x, viewSize.y);
        boolean isFrameLayout = rootViewContainer instanceof FrameLayout;

        params.topMargin = topMargin;

        promotionViews = new ArrayList<>();

        switch (promotion.getCls()) {
            case PROMOTION:
                final PromotionLayout pl = new PromotionLayout(context, params, promotion, ctaListener);
                mainView = pl;
                promotionViews.add(pl);
                if (rootViewContainer != null)
                    scheduleAccessibilityFocus(rootViewContainer, pl, promotion);
                break;
            case WALKTHROUGH:
            case SWT:
                PromotionStep promotionStep = ((StepPromotion) promotion).getCurrentStep();
                if (promotionStep != null) {
                    OverlayView2 walkthru = null;
                    // A walkthrough step without a tooltip gets an AnchoredOverlay and one with a
                    // tooltip a SpotlightView; a step that is not a walkthrough step is shown as a
                    // PromotionLayout built from the step itself.
                    if (promotion.isCurrentStepWT()) {
                        if (!promotionStep.hasTooltip())
                            walkthru = new AnchoredOverlay(context, params, promotion, ctaListener);
                        else
                            walkthru = new SpotlightView(context, params, promotion, ctaListener);
                    } else {
                        walkthru = new PromotionLayout(context, params, promotionStep, ctaListener);
                    }
                    mainView = walkthru;
                    // Only the walkthrough and SWT views receive the close listener.
                    walkthru.setListener(closeListener);
                    if (isDialog)
                        ViewCompat.setElevation(walkthru, 100);
                    promotionViews.add(walkthru);
                }

                // The extra panel is sized to the content view of the second-to-last root when
                // that view is laid out (width above 0), or else to the screen; it is kept only if
                // its contentView was created.
                if (isDialog && promotion.isCurrentStepWT()) {
                    if (rootViews.size() > 1) {
                        Point pointSize = ViewUtils.getScreenSize();
                        View commonRoot = rootViews.get(rootViews.size() - 2).findViewById(contentViewId);
                        Point pointSize2 = commonRoot != null && commonRoot.getWidth() > 0 ? new Point(commonRoot.getWidth(), commonRoot.getHeight()) : pointSize;
                        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(pointSize2.x, pointSize2.y);
                        ContentPanelView panelView = new ContentPanelView(context, promotion, panelParams);
                        if (panelView.contentView != null) {
                            promotionViews.add(panelView);
                        }
                    }
                }
                break;
            case SURVEY:
                final StaticBannerView sbv = new StaticBannerView(context, params, promotion, ctaListener);
                mainView = sbv;
                promotionViews.add(sbv);
                break;
            case NATIVE_SURVEY:
                final SurveyView sv = new SurveyView(context, params, promotion, ctaListener);
                mainView = sv;
                promotionViews.add(sv);
                if (rootViewContainer != null)
                    scheduleAccessibilityFocus(rootViewContainer, sv, promotion);
                break;
            case LAUNCHER:
                final ConfigurableView cv = new ConfigurableView(context, params, promotion, ctaListener);
                mainView = cv;
                promotionViews.add(cv);
                break;
            default:
                return null;
        }
        // Only the main view is added here; further views are attached by addViews.
        if (rootViewContainer != null && mainView != null) {
            rootViewContainer.addView(mainView);
        }
        return addViews(currentActivity, promotionViews, rootViews, contentViewId);
    }

    /**
     * Attaches the views from index 1 on to the content view of the second-to-last window root,
     * falling back to the content view under the activity's decor view; with fewer than two roots,
     * nothing is attached. For example, with three roots and a main view plus a panel, the panel
     * goes into root 1.
     */
    private static List<OverlayView2> addViews(Activity activity, List<OverlayView2> promotionViews, List<View> rootViews, int contentViewId) {
        if (promotionViews.size() > 1) {
            int targetIndex = rootViews.size() - 2;
            for (int i = 1; i < promotionViews.size(); i++) {
                OverlayView2 view = promotionViews.get(i);
                if (targetIndex >= 0) {
                    ViewGroup commonRoot = rootViews.get(targetIndex).findViewById(contentViewId);
                    if (commonRoot == null) {
                        //try to use root
                        commonRoot = (ViewGroup) activity.getWindow().getDecorView().findViewById(contentViewId);
                    }
                    commonRoot.addView(view);
                }
            }
        }
        return promotionViews;
    }

    /**
     * Runs only when the app settings and the device both report accessibility enabled. The
     * container's first child is hidden from accessibility together with its descendants, and 300
     * ms later, on the main thread, the promotion's accessibility view is sent a focus event.
     * Failures at either stage are logged, not thrown.
     */
    private static void scheduleAccessibilityFocus(ViewGroup container, OverlayView2 view, Promotion2 promotion) {
        try {
            AppDefinition settings = AppInspector.getInstance().getAppData();
            if (settings != null && settings.isAccessibilityEnabled()) {
                if (DeviceInfo2.getInstance().getAccessibilityState().equals("enabled")) {
                    container.getChildAt(0).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                View child = SdkUtils.findAccessibilityView(view, promotion.getPromotionId());
                                if (child != null)
                                    child.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                            } catch (Exception e) {
                                Logger.log("failed to setImportantForAccessibility " + e.getMessage());
                            }
                        }
                    }, 300);
                }
            }
        } catch (Exception e) {
            Logger.log("failed to setImportantForAccessibility " + e.getMessage());
        }
    }
}
