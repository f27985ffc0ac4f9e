/*
 * Serializable request body for card setup. It holds the card details as entered plus a trace id,
 * and it has no setters, so the constructor fixes every field. The constructor also turns the
 * token choices into the "Y"/"N" strings the fields carry.
 */
package au.com.velnelor.express.moa.recharge.creditcard.model;

import java.io.Serializable;

public class MSCAppSetupRequest implements Serializable {

    private String cardExpiryMonth;
    private String cardExpiryYear;
    private String cardHolderName;
    private String cardNumber;
    private String cardSecurityCode;
    private String storeToken;
    private String traceID;
    private String useToken;

    public MSCAppSetupRequest(String traceID,
                              String cardHolderName,
                              String cardNumber,
                              String cardExpiryMonth,
                              String cardExpiryYear,
                              String cardSecurityCode,
                              boolean storeToken) {

        this.traceID = traceID;
        this.cardHolderName = cardHolderName;
        this.cardNumber = cardNumber;
        this.cardExpiryMonth = cardExpiryMonth;
        this.cardExpiryYear = cardExpiryYear;
        this.cardSecurityCode = cardSecurityCode;
        // Every request built here has useToken set to "N", whatever the caller passes.
        this.useToken = "N";
        // true gives "Y" and false gives "N", so the field is never null.
        this.storeToken = storeToken ? "Y" : "N";
    }

    public String getCardExpiryMonth() {
        return cardExpiryMonth;
    }

    public String getCardExpiryYear() {
        return cardExpiryYear;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardSecurityCode() {
        return cardSecurityCode;
    }

    public String getStoreToken() {
        return storeToken;
    }

    public String getTraceID() {
        return traceID;
    }

    public String getUseToken() {
        return useToken;
    }

}
