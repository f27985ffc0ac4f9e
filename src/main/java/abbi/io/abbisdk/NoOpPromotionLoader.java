package abbi.io.abbisdk;

/**
 * Renderer that finds nothing and reports the attempt as finished.
 */
public class NoOpPromotionLoader implements  PromotionRenderer {

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void bindPromotion(PromotionStep promotion, DelayedStepRunner.StepSearchCallback callback) {
        // The attempt is reported as finished at once, so the caller never waits on this renderer.
        // A null callback is ignored.
        if (callback != null) callback.onAttemptFinished();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

}
