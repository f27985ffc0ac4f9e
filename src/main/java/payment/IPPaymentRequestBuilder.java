/*
 * A mutable holder of nine string fields for one card payment. Each setter overwrites its field,
 * and each getter returns the stored reference unchanged, or null for a field never set. Nothing
 * here checks, trims or formats a value, so each value is held exactly as the caller set it.
 */
package payment;

/**
 * The fields of a card payment sent to the card payment gateway (PaymentService.payWithIPPayment),
 * set one by one and read back when the request is made.
 */
public class IPPaymentRequestBuilder {
    private String accNo;
    private String nickName;
    /**
     * Kept as text; no numeric parsing, rounding or currency handling happens here.
     */
    private String amount;
    private String ccid;
    private String securityCode;
    /**
     * Stored as one string in whatever layout the caller supplies.
     */
    private String expiry;
    /**
     * velocity and velocityOff are separate fields: setting one leaves the other as it was.
     */
    private String velocity;
    private String velocityOff;
    private String description;

    public String getAccNo() {
        return accNo;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCcid() {
        return ccid;
    }

    public void setCcid(String ccid) {
        this.ccid = ccid;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public String getVelocity() {
        return velocity;
    }

    public void setVelocity(String velocity) {
        this.velocity = velocity;
    }

    public String getVelocityOff() {
        return velocityOff;
    }

    public void setVelocityOff(String velocityOff) {
        this.velocityOff = velocityOff;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
