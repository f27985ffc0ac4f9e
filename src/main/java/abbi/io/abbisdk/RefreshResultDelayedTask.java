/*
 * After a failed refresh, replays the unchanged previewed promotion as closable. It asks for the
 * auto steps mode when the campaign has auto steps and the refresh allowed it; otherwise it plays
 * the promotion directly.
 */
package abbi.io.abbisdk;

class RefreshResultDelayedTask implements Runnable {

    final CampaignRefreshCallback callback;

    RefreshResultDelayedTask(CampaignRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.presenter.promotion != null) {
            if (callback.presenter.promotion.isCampaignHasAutoSteps() && callback.showAutoSteps) {
                callback.presenter.showAutoStepsDialog(true);
            } else {
                callback.presenter.showPromotion(callback.presenter.promotion, true);
            }
        }
    }
}
