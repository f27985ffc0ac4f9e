/*
 * Request body for setting up an auto-recharge, adding amount, date, card and frequency fields to
 * the touch setup request it extends. It holds values only, with plain getters and setters and no
 * checks.
 */
package au.com.velnelor.express.moa.recharge.autorecharge;

import au.com.velnelor.portal.express.mobileapi.model.billing.payment.TouchSetupRequest;

public class AutoRechargeSetupRequest extends TouchSetupRequest {

    /**
     * Kept as text, unlike the float next-recharge amount.
     */
    private String discountedAmount;
    /**
     * A primitive, so it reads 0 when never set rather than null.
     */
    private float nextRechargeAmount;
    private String nextRechargeDate;
    /**
     * The card fields are plain strings, stored as given.
     */
    private String cardNumber;
    private String cardExpiryMonth;
    private String cardExpiryYear;
    /** The amount as typed, when it was; else the next-recharge amount counts. */
    private String amountText;
    /** How often the recharge repeats, as the choice's text. */
    private String rechargeFrequency;

    public String getAmountText() {
        return amountText;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }

    public String getRechargeFrequency() {
        return rechargeFrequency;
    }

    public void setRechargeFrequency(String rechargeFrequency) {
        this.rechargeFrequency = rechargeFrequency;
    }

    public String getCardExpiryMonth() {
        return cardExpiryMonth;
    }

    public String getCardExpiryYear() {
        return cardExpiryYear;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getDiscountedAmount() {
        return discountedAmount;
    }

    public float getNextRechargeAmount() {
        return nextRechargeAmount;
    }

    public String getNextRechargeDate() {
        return nextRechargeDate;
    }

    public void setCardExpiryMonth(String cardExpiryMonth) {
        this.cardExpiryMonth = cardExpiryMonth;
    }

    public void setCardExpiryYear(String cardExpiryYear) {
        this.cardExpiryYear = cardExpiryYear;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setDiscountedAmount(String discountedAmount) {
        this.discountedAmount = discountedAmount;
    }

    public void setNextRechargeAmount(float nextRechargeAmount) {
        this.nextRechargeAmount = nextRechargeAmount;
    }

    public void setNextRechargeDate(String nextRechargeDate) {
        this.nextRechargeDate = nextRechargeDate;
    }
}
