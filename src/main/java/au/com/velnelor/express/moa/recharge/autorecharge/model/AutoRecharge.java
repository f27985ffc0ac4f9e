/*
 * Holds one auto recharge setup (interval, low-balance settings, next recharge amount and date,
 * payment source) together with a stored payment response. The card details come from that
 * response: getMaskedPan and hasSavedCreditCard look at its runtime type. They read either a
 * StartTransactionResponse or an AutoRechargeInitialiseResponse, and any other type or null gives
 * no card. Every other member is a plain accessor with no validation, so string fields such as
 * amounts and dates keep whatever format the caller set.
 */
package au.com.velnelor.express.moa.recharge.autorecharge.model;

import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeUtil;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.AutoRechargeInitialiseResponse;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.StartTransactionResponse;

import java.io.Serializable;

public class AutoRecharge implements Serializable {

    private Integer autoRechargeInterval;
    private String lowBalanceARUVT;
    private String lowBalanceAmount;
    private boolean lowDataEnabled;
    private String nextRechargeAmount;
    private String nextRechargeDate;
    private AutoRechargeUtil.RechargeWith rechargeWith;
    /**
     * Typed as Serializable so it can hold either of the two payment response classes; callers
     * must cast getResponse() themselves.
     */
    private Serializable response;

    public Integer getAutoRechargeInterval() {
        return autoRechargeInterval;
    }

    public String getLowBalanceARUVT() {
        return lowBalanceARUVT;
    }

    public String getLowBalanceAmount() {
        return lowBalanceAmount;
    }

    /**
     * A null response or one of another type yields null, so a null result doesn't tell the caller
     * which of these cases happened.
     */
    public String getMaskedPan() {
        if (response == null) {
            return null;
        } else if (response instanceof StartTransactionResponse) {
            return ((StartTransactionResponse) response).getMaskedPan();
        } else if (response instanceof AutoRechargeInitialiseResponse) {
            return ((AutoRechargeInitialiseResponse) response).getMaskedPan();
        } else {
            return null;
        }
    }

    public String getNextRechargeAmount() {
        return nextRechargeAmount;
    }

    public String getNextRechargeDate() {
        return nextRechargeDate;
    }

    public AutoRechargeUtil.RechargeWith getRechargeWith() {
        return rechargeWith;
    }

    public Serializable getResponse() {
        return response;
    }

    /**
     * Reports the response's token flag; with no response, or a response of any other type, this
     * is false even when a card may exist.
     */
    public boolean hasSavedCreditCard() {
        if (response == null) {
            return false;
        } else if (response instanceof StartTransactionResponse) {
            return ((StartTransactionResponse) response).isTokenExists();
        } else if (response instanceof AutoRechargeInitialiseResponse) {
            return ((AutoRechargeInitialiseResponse) response).isTokenExists();
        } else {
            return false;
        }
    }

    public boolean isLowDataEnabled() {
        return lowDataEnabled;
    }

    public void setAutoRechargeInterval(Integer autoRechargeInterval) {
        this.autoRechargeInterval = autoRechargeInterval;
    }

    public void setLowBalanceARUVT(String lowBalanceARUVT) {
        this.lowBalanceARUVT = lowBalanceARUVT;
    }

    public void setLowBalanceAmount(String lowBalanceAmount) {
        this.lowBalanceAmount = lowBalanceAmount;
    }

    public void setLowDataEnabled(boolean lowDataEnabled) {
        this.lowDataEnabled = lowDataEnabled;
    }

    public void setNextRechargeAmount(String nextRechargeAmount) {
        this.nextRechargeAmount = nextRechargeAmount;
    }

    public void setNextRechargeDate(String nextRechargeDate) {
        this.nextRechargeDate = nextRechargeDate;
    }

    public void setRechargeWith(AutoRechargeUtil.RechargeWith rechargeWith) {
        this.rechargeWith = rechargeWith;
    }

    public void setResponse(Serializable response) {
        this.response = response;
    }


}
