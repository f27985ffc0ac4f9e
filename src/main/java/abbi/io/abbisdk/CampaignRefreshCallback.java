/*
 * Receives the result of the promotion request made by refreshCampaign. On success it removes the
 * loader, swaps in the fresh copy of the previewed promotion and replays it on the main thread
 * through RefreshResultTask. On an error other than 403 it shows a failure toast and replays the
 * old copy through RefreshResultDelayedTask. A 403 only removes the loader.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import abbi.io.abbisdk.model.Promotion2;

class CampaignRefreshCallback implements PromotionService.PromotionsCallback {

    final PreviewPresenter presenter;

    /**
     * Passed on from refreshCampaign; when false, the result tasks skip the auto steps mode dialog
     * even if the campaign has auto steps.
     */
    final boolean showAutoSteps;

    CampaignRefreshCallback(PreviewPresenter presenter, boolean showAutoSteps) {
        this.presenter = presenter;

        this.showAutoSteps = showAutoSteps;
    }

    @Override
    public void onSuccess(ArrayList<Promotion2> promotions) {

        this.presenter.removeLoaderFragment();

        for (Promotion2 promo : promotions) {
            // Only the entry whose id matches the previewed promotion is stored, in both the
            // registry and the presenter; the other results are ignored.
            if (presenter.promotion != null && promo.getPromotionId() == presenter.promotion.getPromotionId()) {
                PromotionRegistry.getInstance().updatePromotion(promo);

                presenter.promotion = promo;

                break;
            }
        }

        new Handler(Looper.getMainLooper()).post(new RefreshResultTask(this));
    }

    @Override
    public void onError(Error error) {

        presenter.removeLoaderFragment();

        if(!(error != null && error.getMessage() != null && Integer.parseInt(error.getMessage()) == 403) ) {

            Activity activity = AppInspector.getInstance().getActivity();

            if (activity != null) {
                activity.runOnUiThread(new RefreshFailureToast(this));
            }

            new Handler(Looper.getMainLooper()).post(new RefreshResultDelayedTask(this));
        }
    }
}
