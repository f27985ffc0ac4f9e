/*
 * Contract for binding a promotion step into a view with a layout id and view type.
 */
package abbi.io.abbisdk;

public interface PromotionRenderer {
    int getLayoutId();
    int getViewType();
    void bindPromotion(PromotionStep promotion, DelayedStepRunner.StepSearchCallback promotionViewListener);
}
