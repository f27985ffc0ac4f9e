/*
 * Finishes an automated tap step once the tap-effect ripple has played. It drops a non-persistent
 * promotion from the queue, removes the ripple view and simulates a touch at the stored point. If
 * a walkthrough is playing, it also logs the step click and moves the walkthrough to its next
 * step.
 */
package abbi.io.abbisdk;

import android.view.View;

class DelayedHighlightRunnable implements Runnable {
    final HighlightView2 ripple;
    final View view;
    final float centerX;
    final float centerY;
    final HighlightStepRunnable outer;

    DelayedHighlightRunnable(HighlightStepRunnable outer, HighlightView2 rippleView, View view, float centerX, float centerY) {
        this.outer = outer;
        this.ripple = rippleView;
        this.view = view;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public void run() {

        PromotionQueue queue = PromoManager.getInstance().getPromoList();
        if (queue != null && !outer.promotion.getPromotionEventsData().isPersistent()) {
            queue.removeFromLists(outer.promotion.getPromotionId());
        }

        ViewUtils.removeViewFromParent(ripple);

        TouchSimulator.simulateTouch(this.view, centerX, centerY);
        if (outer.controller.walkthroughController != null) {
            PromotionEventLogger.logStepClick(outer.promotion, outer.step, outer.controller.walkthroughController.getPreviousStep(), 5);
            outer.controller.walkthroughController.playNext();
        }
    }
}
