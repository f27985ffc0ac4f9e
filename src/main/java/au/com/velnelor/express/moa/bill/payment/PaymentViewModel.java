/*
 * Backs the bill-payment screens. It fetches the current service's credit cards once and keeps
 * them in a field, and it submits card payments through either the bill service or the default
 * payment service. It also builds the request objects those submissions take: createPaymentRequest
 * feeds payWithCreditCard, and createIPPaymentRequest feeds payWithIPPayment. Every result reaches
 * the caller through the ResultCallback it passes in. The nested IPPError enum maps numeric
 * response codes to a message value.
 */
package au.com.velnelor.express.moa.bill.payment;

import au.com.velnelor.express.general.ui.BaseVoidPresenter;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.sandbox.SandBox;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.CreditCardPaymentResponse;
import au.com.velnelor.portal.express.mobileapi.model.common.PaymentRequest;

import api.ApiServiceLocator;
import app.session2.ProfileCache;
import app.request.ResultCallback;
import app.logging.CollectionUtils;
import app.logging.NumberFormatUtils;
import payment.IPPaymentRequestBuilder;

import java.util.Arrays;

import retrofit2.Call;

public class PaymentViewModel extends BaseVoidPresenter {

    /**
     * Each constant pairs one message value with one or more response codes. NOT_PROCEED is the
     * only constant holding two codes (6 and 8); every other constant holds exactly one.
     */
    protected enum IPPError {
        IDENTICAL_TRANSACTION(2131956496, 9),
        INVALID_AMOUNT(2131956497, 5),
        LOST(2131956494, 7),
        NOT_PROCEED(2131956498, 6, 8),
        VALID_BA(2131956499, 4),
        VALID_CARD(2131956500, 1),
        VALID_EXPIRY(2131956501, 2),
        VALID_SC(2131956502, 3);

        private int message;
        private Integer[] codes;

        IPPError(int message, Integer... codes) {
            this.codes = codes;
            this.message = message;
        }

        private static boolean isCodeEqual(int code, Integer it) {
            return it.equals(code);
        }

        private static boolean isSameCode(int code, Integer it) {
            return it.equals(code);
        }

        /**
         * Walks the constants in declaration order and returns the message of the first one whose
         * codes contain code, or 0 when none match. For example, code 8 yields NOT_PROCEED's
         * message and code 10 yields 0. Codes 1 to 9 each appear in exactly one constant, so the
         * order does not change the result.
         */
        protected static int messageForCode(int code) {
            int message = 0;
            for (IPPError error : IPPError.values()) {
                if (CollectionUtils.anyMatch(Arrays.asList(error.codes), it -> isSameCode(code, it))) {
                    message = error.message;
                    break;
                }
            }
            return message;
        }

        /**
         * Throws ArrayIndexOutOfBoundsException unless i is below this constant's code count, so
         * index 0 is the only valid index for every constant except NOT_PROCEED, which also
         * accepts 1.
         */
        protected int codeAt(int i) {
            return codes[i];
        }

        /**
         * Unlike messageForCode, this checks only this constant's own codes.
         */
        protected boolean hasCode(int c) {
            return CollectionUtils.anyMatch(Arrays.asList(codes), it -> isCodeEqual(c, it));
        }
    }

    protected enum Velocity {
        OFF, ON
    }

    /**
     * Null until the first response arrives; from then on loadCreditCards answers from it without
     * a network call. Nothing in this class clears it.
     */
    private CreditCards cards;

    /**
     * The indicator is hidden before the cache is filled and the caller is told, so it is already
     * gone by the time the callback runs.
     */
    private void onCardsLoaded(ResultCallback<CreditCards> cb, CreditCards it) {
        hideLoading();
        cards = it;
        cb.onResult(it);
    }

    /**
     * With no cached list, it shows a loading indicator, requests the cards for the current
     * service id and routes the response through onCardsLoaded; otherwise it calls back at once
     * with the cached list. Two calls made before the first response both start a request, because
     * the cache is filled only when a response arrives.
     */
    protected void loadCreditCards(ResultCallback<CreditCards> cb) {
        if (cards == null) {
            Call<CreditCards> task = ApiServiceLocator.provideBillService().getCreditCards(Service.getServiceId());
            showLoading(2131956997);
            fetchWithDefaults(task, it -> onCardsLoaded(cb, it), false);
        } else {
            cb.onResult(cards);
        }
    }

    /**
     * Uses fetch rather than fetchWithDefaults and shows no loading indicator of its own, unlike
     * the other two network calls here.
     */
    protected void payWithCreditCard(PaymentRequest request, ResultCallback<CreditCardPaymentResponse> cb) {
        Call<CreditCardPaymentResponse> task =
                ApiServiceLocator.provideBillService().payWithCreditCard(Service.getServiceId(), ProfileCache.getContactId(), request);
        fetch(task, cb);
    }

    /**
     * addCard both skips the loading indicator here and is passed as the last argument of
     * fetchWithDefaults, the same slot loadCreditCards fills with false.
     */
    protected void payWithIPPayment(IPPaymentRequestBuilder request, ResultCallback<IPPaymentResponse> cb,
                                     boolean addCard) {
        if (!addCard) showLoading(2131956997);
        // The endpoint path is read from SandBox on every call, so a changed property affects the
        // next payment sent.
        String path = SandBox.getProperty(SandBox.Key.IP_PAYMENT_PATH);
        Call<IPPaymentResponse> task =
                ApiServiceLocator.provideDefaultPaymentService().payWithIPPayment(path, request.getAccNo(), request.getNickName(),
                        request.getAmount(), request.getCcid(), request.getSecurityCode(),
                        request.getExpiry(), request.getVelocity(), request.getVelocityOff(),
                        request.getDescription());
        fetchWithDefaults(task, cb, addCard);
    }

    /**
     * Only assembles the builder; nothing is sent until it is passed to payWithIPPayment.
     * velocityOff is set to OFF whatever velocity is given, and the description comes from
     * AppUtils.getStringRes with a fixed id.
     */
    protected IPPaymentRequestBuilder createIPPaymentRequest(String accNo, String nickName, String cardNo,
                                                             String ccid, String securityCode, String expiry,
                                                             Velocity velocity) {
        IPPaymentRequestBuilder builder = new IPPaymentRequestBuilder();
        builder.setAccNo(accNo);
        builder.setNickName(nickName);
        builder.setAmount(NumberFormatUtils.scaleByHundred(cardNo));
        builder.setCcid(ccid);
        builder.setSecurityCode(securityCode);
        builder.setExpiry(expiry);
        builder.setVelocity(velocity.name());
        builder.setVelocityOff(Velocity.OFF.name());
        builder.setDescription(AppUtils.getStringRes(2131956493));
        return builder;
    }

    /**
     * Builds the body for payWithCreditCard. The pid is taken from Service.getAccountPid rather
     * than from the arguments.
     */
    protected PaymentRequest createPaymentRequest(String accNo, String nickName, String cardNo, String ccid,
                                                  String amount) {
        PaymentRequest request = new PaymentRequest();
        request.setAccNo(accNo);
        request.setNickName(nickName);
        request.setCcid(cardNo);
        request.setSecurityCode(ccid);
        request.setPid(Service.getAccountPid());
        request.setAmount(amount);
        return request;
    }
}
