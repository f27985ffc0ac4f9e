/*
 * After a successful refresh, replays the updated promotion as closable. It asks for the auto
 * steps mode first when the campaign has auto steps and the refresh allowed it; otherwise it plays
 * the promotion directly.
 */
package abbi.io.abbisdk;

class RefreshResultTask implements Runnable {

    final CampaignRefreshCallback callback;

    RefreshResultTask(CampaignRefreshCallback callback) {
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
