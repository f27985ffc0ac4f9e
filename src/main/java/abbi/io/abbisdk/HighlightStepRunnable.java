/*
 * Performs one automated walkthrough step by tapping the centre of the step's target for the user.
 * The point comes from the widget's recorded element rectangle when the holder is valid, and from
 * the view's global visible rectangle otherwise. With the tap effect on, a ripple is drawn at that
 * point and DelayedHighlightRunnable does the tap, click log and advance 600 ms later. Without the
 * tap effect, all three happen at once. Any exception is caught and logged.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

class HighlightStepRunnable implements Runnable {
    final WidgetHolder holder;
    final PromotionStep step;
    final StepPromotion promotion;
    final PromotionController controller;

    HighlightStepRunnable(PromotionController controller, WidgetHolder holder, PromotionStep step, StepPromotion promotion) {
        this.controller = controller;
        this.holder = holder;
        this.step = step;
        this.promotion = promotion;
    }

    @Override
    public void run() {
        try {
            float x = 0;
            float y = 0;

            // For a valid holder, a missing description, bounds or rectangle leaves x and y at 0,
            // so the tap goes to the view's top-left corner.
            if (holder.isValid()) {
                ElementDescription description = holder.getWidget().getData();

                if (description != null) {
                    ElementBounds bounds = description.getWebElemDesc();

                    if (bounds != null) {
                        RectF rect = bounds.getRect();

                        if (rect != null) {
                            x = rect.centerX();
                            y = rect.centerY();
                        }
                    }
                }
            } else {
                // When the holder has no view, the Rect stays all zero and its centre is (0, 0).
                Rect visibleRect = new Rect();
                View element = holder.getView();
                if (element != null) {
                    element.getGlobalVisibleRect(visibleRect);
                }
                x = visibleRect.centerX();
                y = visibleRect.centerY();
            }

            boolean isOnDialog = step.getElement() != null
                    && step.getElement().getData() != null
                    && step.getElement().getData().isOnDialog();

            //highlight
            View view = isOnDialog ? ViewUtils.getTopInteractiveView() : ViewUtils.getDecorViewGroup(AppInspector.getInstance().getActivity());
            // Dialog steps tap into the topmost interactive view and others into the activity's
            // decor view; with no such view, nothing is drawn or tapped.
            if (view != null) {

                if (step.isTapEffectEnabled()) {

                    Activity activity = AppInspector.getInstance().getActivity();

                    // Without a current activity no ripple can be built, and the step is neither
                    // tapped nor advanced on this path.
                    if (activity != null) {

                        HighlightView2 rippleView = new HighlightView2(activity, (int) x, (int) y);

                        if (isOnDialog && holder.getView() != null) {

                            // Inside a dialog the ripple is added to the top view sized to the
                            // dialog root, so the global point is shifted by the root's window
                            // position. For example, (300, 800) with the root at (40, 500) becomes
                            // (260, 300). The delayed tap also uses these shifted values.
                            ViewGroup decorView = (ViewGroup) ViewUtils.getTopInteractiveView();
                            View dialogRoot = ViewUtils.findDialogRoot(holder.getView());

                            final int[] viewCoord = new int[2];
                            dialogRoot.getLocationInWindow(viewCoord);

                            x -= viewCoord[0];
                            y -= viewCoord[1];

                            rippleView.setCenter((int) x, (int) y);
                            rippleView.setLayoutParams(new RelativeLayout.LayoutParams(dialogRoot.getWidth(), dialogRoot.getHeight()));
                            if (decorView != null) {
                                decorView.addView(rippleView);
                            }
                        } else {
                            ViewUtils.addViewToDecor(activity, rippleView, true);
                        }

                        rippleView.startAnimation();

                        // The 600 ms wait lets the ripple animation run before
                        // DelayedHighlightRunnable removes the ripple and taps.
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new DelayedHighlightRunnable(this, rippleView, view, x, y),
                                600);
                    }
                } else {
                    TouchSimulator.simulateTouch(view, x, y);
                    if (controller.walkthroughController != null) {
                        PromotionEventLogger.logStepClick(promotion, step, controller.walkthroughController.getPreviousStep(), 5);
                        controller.walkthroughController.playNext();
                    }
                }
            }

        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }
}
