package abbi.io.abbisdk;

/**
 * PromotionRenderer component that plays no role in displaying the promotion.
 */
public class NoOpPromotionHandler implements PromotionRenderer
{

    @Override
    public int getViewType()
    {
        return 0;
    }

    @Override
    public void bindPromotion(PromotionStep currentPromotionData,
                              DelayedStepRunner.StepSearchCallback stepSearchCallback)
    {
        // Reports no view at once, with null, so the caller does not wait for a search.
        stepSearchCallback.onResult(null);
    }

    @Override
    public int getLayoutId()
    {
        return 0;
    }

}
