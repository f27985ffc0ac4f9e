/*
 * Loads the recharge option matrix and partition descriptions into one RechargeOptionsModel and
 * posts it. It can first fetch the auto recharge status, and it picks between the discount and
 * countdown offer endpoints from the discount state and two fallback flags. The discount path can
 * chain into a countdown load when no discount details come back. The countdown path removes an
 * expired offer, or a template2 offer whose image returns not-found, before posting. Every request
 * callback writes into the shared model field, so reset() must be called before a reload is
 * expected to hit the network again.
 */
package au.com.velnelor.express.moa.recharge.creditcard;

import api.ApiServiceLocator;
import app.request.RequestData;
import au.com.velnelor.express.common.retrofit.StatusCode;
import au.com.velnelor.express.general.ui.BaseViewModel;
import au.com.velnelor.express.moa.recharge.RechargeUtil;
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeUtil;
import au.com.velnelor.express.moa.util.AppHelper;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.ManageAutoRechargeResponse;
import au.com.velnelor.portal.express.mobileapi.model.common.RechargeMatrix;
import au.com.velnelor.portal.express.mobileapi.model.common.RechargeMatrixWithCountdownOffer;
import au.com.velnelor.portal.express.mobileapi.model.common.RechargeMatrixWithDiscount;
import au.com.velnelor.portal.express.mobileapi.model.countdown.PrepaidCountdownOfferDetails;

import options.RechargeOptionsModel;

public class CreditCardRechargeViewModel extends RechargeBaseViewModel<RechargeOptionsModel> {

    /**
     * Shared by all callbacks of a load; a non-null model with a matrix acts as a cache in
     * loadRechargeOptions.
     */
    private RechargeOptionsModel model;

    /**
     * Chooses the follow-up load once the auto recharge status is known or has failed. Only the
     * NOT_ELIGIBLE or COUNTDOWN branch with both flags false goes straight to countdown. Every
     * other branch loads discount options, and only the missing-data branch lets them fall back to
     * countdown.
     */
    private void loadOptionsForStatus(
            final ManageAutoRechargeResponse response,
            final RechargeUtil.RechargeDiscount discount,
            final boolean discountOnly,
            final String serviceId,
            final String rechargeServiceId,
            final boolean noFallback) {
        boolean showLoading;

        // Without an auto recharge status or a known discount state, the discount options are loaded directly.
        boolean serverDataGood = response != null && discount != RechargeUtil.RechargeDiscount.UNKNOWN;
        //no auto recharge setup, then check countdown and discount
        if (!serverDataGood) {
            // With noFallback false, a discount result that has no discount details then triggers
            // a countdown load in handleDiscountOptionsLoaded.
            showLoading = !noFallback;
        } else if (AutoRechargeUtil.isAutoRechargeSetup(response)) {
            //Auto recharge is already set up
            showLoading = false;
        } else if (discount != RechargeUtil.RechargeDiscount.NOT_ELIGIBLE &&
                discount != RechargeUtil.RechargeDiscount.COUNTDOWN) {
            //Check if user is eligible for discount then show in the screen.
            showLoading = false;
        } else if (!discountOnly && !noFallback) {
            //Get Countdown Offer and show it in screen for eligible user.
            loadCountdownOptions(serviceId, rechargeServiceId);
            return;
        } else {
            showLoading = false;
        }
        // The isAutoRecharge argument is true on this path, because it is reached only after an
        // auto recharge status request.
        loadDiscountOptions(serviceId, rechargeServiceId, discount, true, showLoading);
    }

    /**
     * The matrix request reports failures through postError, while partition failures go to a
     * no-op. After the batch loads, applyCountdownOffer filters and posts the model.
     */
    private void loadCountdownOptions(String serviceCode, String rechargeServiceId) {
        new RequestBatch(
                new RequestData<>(ApiServiceLocator.provideRechargeService().getOptionsWithCountdownOffer(
                        serviceCode, rechargeServiceId, false, false, true),
                        model::setMatrix, this::postError),
                new RequestData<>(ApiServiceLocator.provideRechargeService().partitionDescriptions(serviceCode),
                        model::setPartitions, noopCallback()))
                .setOnLoaded(this::applyCountdownOffer).execute2();
    }

    /**
     * The final flag is passed on as handleDiscountOptionsLoaded's showCountdownLoading and
     * decides whether an empty discount result chains into a countdown load.
     */
    private void loadDiscountOptions(final String serviceId, final String rechargeServiceId,
            final RechargeUtil.RechargeDiscount discount,
            final boolean isAutoRecharge, final boolean showDiscountLoading) {
        // UNKNOWN is sent as eligible. For example, COUNTDOWN or NOT_ELIGIBLE sends false, and
        // ELIGIBLE or UNKNOWN sends true.
        final boolean eligible = discount == RechargeUtil.RechargeDiscount.ELIGIBLE ||
                discount == RechargeUtil.RechargeDiscount.UNKNOWN;
        new RequestBatch(
                new RequestData<>(
                        ApiServiceLocator.provideRechargeService().getOptionsWithDiscount(
                                serviceId,
                                rechargeServiceId,
                                eligible,
                                isAutoRecharge,
                                false),
                        model::setMatrix, this::postError),
                new RequestData<>(ApiServiceLocator.provideRechargeService().partitionDescriptions(serviceId),
                        model::setPartitions, noopCallback()))
                .setOnLoaded(() -> handleDiscountOptionsLoaded(showDiscountLoading, serviceId, rechargeServiceId)).execute2();
    }

    /**
     * Only a countdown matrix is filtered. Any other non-null matrix is posted unchanged, and a
     * null matrix posts nothing.
     */
    private void applyCountdownOffer() {
        RechargeMatrix matrix = model.getMatrix();
        if (matrix instanceof RechargeMatrixWithCountdownOffer) {
            RechargeMatrixWithCountdownOffer offer = (RechargeMatrixWithCountdownOffer) matrix;
            PrepaidCountdownOfferDetails details = offer.getPrepaidCountdownOfferDetails();
            boolean imageNotFound = details != null
                    && "template2".equals(details.getTemplateId())
                    && StatusCode.NOT_FOUND.getCode() == AppHelper.getHttpStatusCode(details.getImageUrl());

            // Hide the offer once it has expired or its image cannot be found.
            final boolean expired = details != null && RechargeUtil.getMillisUntil(details.getOfferExpiryDate()) <= 0;
            // The matrix stays in the model with its offer details cleared, so the options still
            // post but without the countdown offer.
            if (expired || imageNotFound) {
                offer.setPrepaidCountdownOfferDetails(null);
            }
        } else if (matrix == null) {
            return;
        }
        postData(model);
    }

    private void handleDiscountOptionsLoaded(boolean showCountdownLoading,
            final String serviceId, final String rechargeServiceId) {
        // A null matrix means the options request gave nothing to store, so nothing is posted
        // here.
        RechargeMatrix matrix = model.getMatrix();
        if (matrix == null) {
            return;
        }
        // Another load of the same model (a second usage update reloads the options) may already
        // have stored its countdown options here, which are posted as they are.
        if (matrix instanceof RechargeMatrixWithDiscount && ((RechargeMatrixWithDiscount) matrix).getPrepaidDiscountDetails() == null) {
            // The countdown load replaces the model's matrix through setMatrix, so the discount
            // matrix is never posted on this path.
            if (showCountdownLoading) {
                loadCountdownOptions(serviceId, rechargeServiceId);
            } else {
                postData(model);
            }
        } else {
            postData(model);
        }
    }

    /**
     * Stores the status on the model before choosing options, so the posted model carries it.
     */
    private void onAutoRechargeStatusLoaded(
            final RechargeUtil.RechargeDiscount rechargeDiscount,
            final boolean discountOnly,
            final String serviceId,
            final String rechargeServiceId,
            final boolean noFallback,
            ManageAutoRechargeResponse response) {

        model.setAutoRechargeStatus(response);
        loadOptionsForStatus(
                response,
                rechargeDiscount,
                discountOnly,
                serviceId,
                rechargeServiceId,
                noFallback);
    }

    /**
     * The throwable is ignored. Passing a null status sends loadOptionsForStatus down its
     * missing-data branch.
     */
    private void onAutoRechargeStatusError(
            final RechargeUtil.RechargeDiscount rechargeDiscount,
            final boolean discountOnly,
            final String serviceId,
            final String rechargeServiceId,
            final boolean noFallback,
            final Throwable t) {

        loadOptionsForStatus(
                null,
                rechargeDiscount,
                discountOnly,
                serviceId,
                rechargeServiceId,
                noFallback);
    }

    //region Public API methods
    public void reset() {
        // Clearing the model bypasses the cached-matrix check in loadRechargeOptions, so the next
        // call fetches again.
        model = null;
    }

    /**
     * Entry point. If a matrix is already loaded it re-posts it and shows no loading state.
     * Otherwise it starts a fresh model and picks one of three routes: the auto recharge status
     * first, countdown options, or discount options. Without auto recharge, for example, ELIGIBLE
     * goes straight to discount options with isAutoRecharge false and no countdown fallback.
     */
    public void loadRechargeOptions(
            final String serviceId,
            final RechargeUtil.RechargeDiscount rechargeDiscount,
            final String rechargeServiceId,
            final boolean isAutoRecharge,
            final boolean discountOnly,
            final boolean noFallback,
            boolean showLoading) {

        if (model != null && model.getMatrix() != null) {
            //already have data to post
            postData(model);
            return;
        }
        if (showLoading) {
            showLoading(2131956996);
        }
        // Replaced before any request starts, because the model::setMatrix references below bind
        // to this instance when each batch is built.
        model = new RechargeOptionsModel();
        if (isAutoRecharge) {
            // The status is fetched for Service.getServiceId(), not for the serviceId argument.
            fetchWithHandlers(
                    ApiServiceLocator.provideAutoRechargeService().autoRechargeStatus(Service.getServiceId()),
                    response ->
                            onAutoRechargeStatusLoaded(
                                    rechargeDiscount,
                                    discountOnly,
                                    serviceId,
                                    rechargeServiceId,
                                    noFallback,
                                    response),
                    throwable -> onAutoRechargeStatusError(
                            rechargeDiscount,
                            discountOnly,
                            serviceId,
                            rechargeServiceId,
                            noFallback,
                            throwable),
                    noopCallback(),
                    false);
        } else if (rechargeDiscount == RechargeUtil.RechargeDiscount.NOT_ELIGIBLE
                || rechargeDiscount == RechargeUtil.RechargeDiscount.COUNTDOWN) {
            // Either flag keeps a NOT_ELIGIBLE or COUNTDOWN user on the discount endpoint, which
            // is then queried with eligible false.
            if (discountOnly || noFallback) {
                loadDiscountOptions(
                        serviceId,
                        rechargeServiceId,
                        rechargeDiscount,
                        false,
                        false);
            } else {
                loadCountdownOptions(serviceId, rechargeServiceId);
            }
        } else {
            loadDiscountOptions(
                    serviceId,
                    rechargeServiceId,
                    rechargeDiscount,
                    false,
                    false);
        }
    }

    //---end Public API methods
}
