/*
 * Serializable stored-card record holding an id, cardholder name, number, card type, expiry in
 * full and split forms, nickname, token and status flags. Getters cover the display and status
 * fields, setters cover id, token, expiry date and the expired flag, and the token, nickname,
 * split expiry, direct-debit flag and csrid have no getter.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.payment;

import java.io.Serializable;

public class CreditCard implements Serializable 
{
    private static final long serialVersionUID = 4866765838037247952L;
    
    private String id;
    private String name;
    private String number;
    private CardType type;
    private String expiryDate;
    private String expiryMonth;
    private String expiryYear;
    private String nickname;
    private String ccToken;
    /**
     * Wrapper Booleans allow a third, unset state, so callers must check for null before unboxing.
     */
    private Boolean expired;
    private Boolean inDirectDebit;
    private String csrid;
	
	public Boolean getExpired() {
        return expired;
    }
    
    public String getExpiryDate() {
        return expiryDate;
    }
    
    public String getId() {
        return id;
    }
    
    public Boolean getInDirectDebit() {
        return inDirectDebit;
    }
    
    public String getName() {
        return name;
    }
    
    public String getNumber() {
        return number;
    }
    
    public CardType getType() {
        return type;
    }

	/**
	 * The token can be written but has no getter in this class.
	 */
	public void setCcToken(String ccToken) {
		this.ccToken = ccToken;
	}

    public void setExpired(Boolean expired) {
        this.expired = expired;
    }
    
	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}
	
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Leaves out id, token, the expired and direct-debit flags and csrid.
        return "CreditCard [name=" + name + ", number=" + number + ", type=" + type + ", expiryDate=" + expiryDate
                + ", expiryMonth=" + expiryMonth + ", expiryYear=" + expiryYear + ", nickname=" + nickname + "]";
    }

}
