/*
 * A renderer that binds nothing: it reports a null search result at once and returns fixed view
 * type and layout numbers.
 */
package abbi.io.abbisdk;

public class DefaultStepConfig implements PromotionRenderer {

    @Override
    public int getViewType() {
        return 40;
    }

    @Override
    public void bindPromotion(PromotionStep step, final DelayedStepRunner.StepSearchCallback stepSearchCallback) {

        stepSearchCallback.onResult(null);
    }

    @Override
    public int getLayoutId() {
        return 500;
    }
}
