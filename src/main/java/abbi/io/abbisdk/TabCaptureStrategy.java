package abbi.io.abbisdk;

/**
 * Renderer of a branching step (type 5): it has no view of its own and is passed at once; its
 * next step comes from the step's branch map.
 */
public class TabCaptureStrategy implements PromotionRenderer {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void bindPromotion(PromotionStep step, DelayedStepRunner.StepSearchCallback callback) {
        if (callback != null) callback.onResult(null);
    }
}
