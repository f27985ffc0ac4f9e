/*
 * Loads travel pack data for the current service. fetchTravelPack first checks eligibility. If the
 * service is eligible, it requests the available dates and the service's travel packs in parallel
 * and fills one TravelPack. Once both requests finish, it passes that pack to the callback on the
 * main thread. An ineligible service gets a TravelPackIneligible error instead. checkPendingOrder
 * posts the pending order status when that status is true, and otherwise fetches and posts the
 * general roaming status.
 */
package au.com.velnelor.express.moa.roaming.travelpack;

import api.ApiServiceLocator;

import app.request.ResultCallback;

import app.session.AppSession;

import au.com.velnelor.express.general.ui.BaseViewModel;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.common.roaming.TravelPackEligibility;
import au.com.velnelor.portal.express.mobileapi.model.profile.CheckPendingOrderStatus;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingAvailableDate;

import java.io.Serializable;
import java.util.concurrent.CountDownLatch;

public class TravelPackViewModel extends BaseViewModel<Serializable> {

    @SuppressWarnings("unchecked")
    void fetchTravelPack(ResultCallback<TravelPack> callback) {
        fetchWithDefaults(ApiServiceLocator.provideSettingsService().travelPackEligible(Service.getServiceId()),
                result -> onEligibility(callback, result),
                true);
    }

    @SuppressWarnings("unchecked")
    void fetchRoamingDates(ResultCallback<RoamingAvailableDate[]> callback) {
        fetch(ApiServiceLocator.provideSettingsService().roamingDates(), callback);
    }

    @SuppressWarnings("unchecked")
    void checkPendingOrder() {
        showLoading(2131956996);
        fetchWithDefaults(ApiServiceLocator.provideSettingsService().roamingPendingOrder(Service.getServiceId()),
                this::checkRoamingStatus,
                false);
    }

    private void checkRoamingStatus(CheckPendingOrderStatus status) {
        // A null response falls through to the roaming status request, as does a false status.
        if (status != null && status.isStatus())
            postData(status);
        else
            fetchWithDefaults(ApiServiceLocator.provideSettingsService().roamingStatus(Service.getServiceId()),
                    this::postData,
                    false);
    }

    private void onEligibility(ResultCallback<TravelPack> callback, TravelPackEligibility eligibility) {
        if (eligibility.isEligible()) {
            loadTravelPack(callback);
        } else {
            postError(new TravelPackIneligible());
        }
    }

    /**
     * Both success handlers write into the same TravelPack, and errors from either request go to
     * postError.
     */
    private void loadTravelPack(ResultCallback<TravelPack> callback) {
        showLoading(2131956996);

        // Both requests count down the latch; the pack is delivered once both have finished
        final CountDownLatch latch = new CountDownLatch(2);
        final TravelPack travelPack = new TravelPack();
        fetchWithHandlers(
                ApiServiceLocator.provideSettingsService().roamingDates(),
                travelPack::setRoamingAvailableDates,
                this::postError,
                result -> countDownForDates(latch, result),
                false);

        fetchWithHandlers(
                ApiServiceLocator.provideSettingsService().roamingTravelPacks(Service.getServiceId()),
                travelPack::setBoltonList,
                this::postError,
                result -> countDownForPacks(latch, result),
                false);

        // The wait runs on the executor, so the calling thread is not blocked. await has no
        // timeout, so delivery waits until both completion handlers have counted down.
        AppSession.getExecutor().execute(() -> awaitAndDeliver(latch, callback, travelPack));
    }

    private void awaitAndDeliver(CountDownLatch latch,
                                 ResultCallback<TravelPack> callback,
                                 TravelPack travelPack) {
        try {
            latch.await();
            // The callback is posted to the main handler so it runs on the main thread rather than
            // on the executor thread.
            AppSession.getMainHandler().post(() -> deliverPack(callback, travelPack));
        } catch (InterruptedException ex) {
            postError(ex);
            Thread.currentThread().interrupt();
        }
    }

    private static void deliverPack(ResultCallback<TravelPack> callback, TravelPack travelPack) {
        callback.onResult(travelPack);
    }

    /**
     * The Boolean result is not checked; each call counts the latch down once.
     */
    private static void countDownForDates(CountDownLatch latch, Boolean result) {
        latch.countDown();
    }

    private static void countDownForPacks(CountDownLatch latch, Boolean result) {
        latch.countDown();
    }

    /**
     * Extends Error rather than Exception and carries no message. postError receives it to signal
     * an ineligible service.
     */
    class TravelPackIneligible extends Error {
    }
}
