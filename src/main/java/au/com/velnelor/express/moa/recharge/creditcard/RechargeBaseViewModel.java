/*
 * Base view model for the credit card recharge flows. It builds and sends the start-payment
 * request and keeps two values in Pref across calls: a trace id saved from each successful start,
 * which goes out with the next request, and a generated application UID. It maps backend error
 * codes from a RestException onto the ErrorCode enum, whose entries supply the title, message and
 * result type for postResult. It also checks for a roaming pending order, then, if none exists,
 * the sport add-on status, and reports both in one SubscriptionStatus.
 */
package au.com.velnelor.express.moa.recharge.creditcard;

import android.text.TextUtils;

import api.ApiServiceLocator;
import app.logging.CollectionUtils;
import app.logging.NumberFormatUtils;
import app.request.ResultCallback;
import au.com.velnelor.express.common.retrofit.RestException;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.ErrorHandler;
import au.com.velnelor.express.moa.common.CancellableViewModel;
import au.com.velnelor.express.moa.recharge.RechargeUtil;
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.moa.recharge.subscription.SubscriptionStatus;
import au.com.velnelor.express.moa.util.Pref;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.StartTransactionResponse;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.TouchStartRequest;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.EntertainmentStatus;
import au.com.velnelor.portal.express.mobileapi.model.profile.CheckPendingOrderStatus;

import java.util.Arrays;
import java.util.UUID;

/**
 * Common view model class for recharge payment flows.
 */

public class RechargeBaseViewModel<Data> extends CancellableViewModel<Data> {

    /**
     * Saves the trace id before handing the response on, so the next startCcPayment request
     * carries it.
     */
    private static void onStartTransactionSuccess(
            ResultCallback<StartTransactionResponse> resultCallback,
            StartTransactionResponse response) {
        au.com.velnelor.express.general.util.Pref.setString(Pref.Key.TOUCH_LAST_TRACE_ID, response.getTraceId());
        resultCallback.onResult(response);
    }

    /**
     * Generated once and persisted, so later requests reuse the same UID.
     */
    private String getApplicationUid() {
        String uid = au.com.velnelor.express.general.util.Pref.getString(Pref.Key.TOUCH_APPLICATION_UID);
        // A stored value that is missing or contains the text "null" is replaced with a new random
        // UUID.
        if (uid == null || uid.contains("null")) {
            uid = UUID.randomUUID().toString();
            au.com.velnelor.express.general.util.Pref.setString(Pref.Key.TOUCH_APPLICATION_UID, uid);
        }
        return uid;
    }

    private static void completeAddOnStatus(ResultCallback callback,
            CheckPendingOrderStatus checkPendingOrderStatus, EntertainmentStatus addOnStatus) {
        callback.onResult(new SubscriptionStatus(checkPendingOrderStatus, addOnStatus));
    }

    private void checkPendingOrder(ResultCallback callback, CheckPendingOrderStatus status) {
        // A pending order ends the check at once with a null add-on status and no add-on request.
        if (status.isStatus()) {
            //Pending order exists
            callback.onResult(new SubscriptionStatus(status, null));
        } else {
            fetch(ApiServiceLocator.provideEntertainmentService().prepaidAddOnStatus(Service.getServiceId(),
                    AddOnTag.SPORT),
                    addOnStatus -> completeAddOnStatus(callback, status, addOnStatus));
        }
    }
    /**
     * Both requests use Service.getServiceId(), and the callback gets exactly one
     * SubscriptionStatus for either outcome.
     */
    public void checkRoamingPendingOrder(ResultCallback<SubscriptionStatus> callback) {
        fetch(ApiServiceLocator.provideSettingsService().roamingPendingOrder(Service.getServiceId()),
                status -> checkPendingOrder(callback, status));
    }

    //region Credit Card payment API methods
    public void startCcPayment(
            final String serviceId,
            final String rechargeServiceId,
            final PrepaidRecharge prepaidRecharge,
            final AutoRecharge autoRecharge,
            final ResultCallback<StartTransactionResponse> resultCallback) {

        // A non-positive amount sends no request. If the view model is ready, it posts the generic
        // backend warning instead.
        float amount = NumberFormatUtils.parseAmount(prepaidRecharge.getKey());
        if (amount > 0) {
            TouchStartRequest request = new TouchStartRequest();
            request.setTraceId(au.com.velnelor.express.general.util.Pref.getString(Pref.Key.TOUCH_LAST_TRACE_ID));
            request.setOwnerServiceId(serviceId);
            request.setVoucherCode(prepaidRecharge.getRecharge().getVvType());
            request.setAmount(amount);
            request.setRechargeServiceId(rechargeServiceId);
            request.setApplicationUID(getApplicationUid());
            request.setNotificationMethod(RechargeUtil.NotificationType.SMS.name().toLowerCase());
            // The discounted amount and campaign are sent only as a pair; if either is empty the
            // request carries only the full amount.
            if (!TextUtils.isEmpty(prepaidRecharge.getDiscountedAmount()) &&
                    !TextUtils.isEmpty(prepaidRecharge.getCampaignId())) {
                request.setPaymentAmount(prepaidRecharge.getDiscountedAmount());
                request.setCampaignId(prepaidRecharge.getCampaignId());
            }
            // A null autoRecharge leaves every auto recharge field unset, giving a one-off
            // payment.
            if (autoRecharge != null) {
                request.setNextRechargeDate(autoRecharge.getNextRechargeDate());
                request.setAutoRechargeInterval(autoRecharge.getAutoRechargeInterval().toString());
                // Sends the parsed float, not the key's text, so a key parsed to 30 is sent as
                // "30.0".
                request.setNextRechargeAmount(String.valueOf(amount));
                request.setLowBalanceARUVT(autoRecharge.getLowBalanceARUVT());
                request.setLowBalanceARAmount(autoRecharge.getLowBalanceAmount());
                request.setNextRechargeUVT(prepaidRecharge.getRecharge().getVvType());
            }

            fetch(ApiServiceLocator.provideRechargeService().startCCPayment(request),
                    response -> onStartTransactionSuccess(resultCallback, response));
        } else if (isReady()) {
            postResult(ErrorCode.BACKEND_ERROR.getResultType(), ErrorCode.BACKEND_ERROR.getErrorTitle(),
                    ErrorCode.BACKEND_ERROR.getErrorMessage());
        }
    }

    /**
     * Same request as startCcPayment with the auto recharge fields left unset.
     */
    public void startCcPaymentWithoutAutoRecharge(
            final String serviceId,
            final String rechargeServiceId,
            final PrepaidRecharge prepaidRecharge,
            final ResultCallback<StartTransactionResponse> resultCallback) {

        startCcPayment(serviceId, rechargeServiceId, prepaidRecharge, null, resultCallback);
    }

    @Override
    public void postError(Throwable t) {
        // A RestException with a mapped code is shown through postResult and logged when the view
        // model is ready. Otherwise, or for any other throwable, the base handling applies.
        if (t instanceof RestException) {
            RestException restException = (RestException) t;
            ErrorCode errorCode = ErrorCode.fromRestException(restException);
            if (errorCode != null && isReady()) {
                postResult(errorCode.getResultType(), errorCode.getErrorTitle(),
                        errorCode.getErrorMessage());
                ErrorHandler.logRestError(t);
                return;
            }
        }
        super.postError(t);
    }

    //---end Credit Card payment API methods

    //region Error handling

    public enum ErrorCode {
        //Handle all backend error codes here
        BACKEND_ERROR(2131957106, 2131957105, Result.ResultType.WARNING,
                "1", "6", "98", "99",
                "4001", "4006", "4007", "4098", "4099",
                "500",
                "ARMS:4001", "ARMS:4006", "ARMS:4007", "ARMS:4098", "ARMS:4099"),

        /**
         * This entry, CARD_PROTECTED_ERROR and PAYMENT_DECLINED_ERROR share a title value, so only
         * their messages tell them apart in fromTitleAndMessage.
         */
        CARD_DETAILS_ERROR(2131957093, 2131957095,
                Result.ResultType.FAILURE,
                "2",
                "4002",
                "ARMS:4002"),

        CARD_PROTECTED_ERROR(2131957094, 2131957095,
                Result.ResultType.FAILURE,
                "5",
                "4005",
                "ARMS:4005"),

        PAYMENT_DECLINED_ERROR(2131957101, 2131957095,
                Result.ResultType.FAILURE,
                "4",
                "4004",
                "ARMS:4004", "ARMS:0005"),

        /**
         * It has no error codes, so fromErrorCode can never return it; it is reached by direct use
         * or by fromTitleAndMessage.
         */
        PAYMENT_RECEIPT_ERROR(2131957102, 2131957103, Result.ResultType.WARNING);

        private int errorMessage;
        private int errorTitle;
        private Result.ResultType resultType;
        private String[] errorCodes;

        /**
         * The message comes before the title in the constructor, the reverse of how each entry
         * reads beside its getters.
         */
        ErrorCode(int errorMessage, int errorTitle, Result.ResultType resultType, String... errorCodes) {
            this.errorMessage = errorMessage;
            this.errorTitle = errorTitle;
            this.resultType = resultType;
            this.errorCodes = errorCodes;
        }

        public static ErrorCode fromRestException(RestException t) {
            String errorCode = t.getErrorCode();
            // With no error code, the HTTP status is used as text. For example, a status of 500
            // becomes "500", which maps to BACKEND_ERROR.
            if (errorCode == null) {
                errorCode = String.valueOf(t.getStatusCode());
            }
            return fromErrorCode(errorCode);
        }

        /**
         * Scans entries in declaration order and returns the first entry whose code list contains
         * the value, or null if none does. No code appears in two entries, so the order doesn't
         * change the result.
         */
        public static ErrorCode fromErrorCode(String errorCode) {
            for (ErrorCode code : ErrorCode.values()) {
                if (CollectionUtils.containsElement(code.errorCodes, errorCode)) {
                    return code;
                }
            }

            return null;
        }

        /**
         * Matches the exact resolved title and message strings, so both must equal one entry's
         * texts. It returns the first match in declaration order, or whatever findFirst yields
         * when none matches.
         */
        public static ErrorCode fromTitleAndMessage(String title, String message) {
            return CollectionUtils.findFirst(Arrays.asList(ErrorCode.values()),
                    code -> matchesTitleAndMessage(title, message, code));
        }

        private static boolean matchesTitleAndMessage(String title, String message,
                ErrorCode code) {
            return AppUtils.getStringRes(code.errorTitle).equals(title)
                    && AppUtils.getStringRes(code.errorMessage).equals(message);
        }

        public int getErrorMessage() {
            return errorMessage;
        }

        public int getErrorTitle() {
            return errorTitle;
        }

        public Result.ResultType getResultType() {
            return resultType;
        }
    }

    //---end Error handling
}
