/*
 * Collects card details for setting up a payment, namely the holder name, the security code and
 * whether to use a stored token, plus deprecated auto-recharge fields. Getters and setters do not
 * pair up: emailAddress can be read but not set, while useToken and enableAutoRecharge can be set
 * but not read.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.payment;

import java.io.Serializable;

/**
 * With no toString override, printing an instance shows only the class name and hash code, not the
 * card fields.
 */
public class TouchSetupRequest implements Serializable{

	private static final long serialVersionUID = -2451065600509025042L;

	private String traceId;	
	private String cardHolderName;
	private String cardSecurityCode;
	private boolean useToken;
	@Deprecated
	private String enableAutoRecharge;
	@Deprecated
	private String emailAddress;
	@Deprecated
	private int autoRechargeInterval;
	
	
	public int getAutoRechargeInterval() {
		return autoRechargeInterval;
	}
	
	public String getCardHolderName() {
		return cardHolderName;
	}
	
	public String getCardSecurityCode() {
		return cardSecurityCode;
	}
	
	public String getEmailAddress() {
		return emailAddress;
	}
	
	public String getTraceId() {
		return traceId;
	}


	public void setAutoRechargeInterval(int autoRechargeInterval) {
		this.autoRechargeInterval = autoRechargeInterval;
	}

	public void setCardHolderName(String cardHolderName) {
		this.cardHolderName = cardHolderName;
	}
	
	public void setCardSecurityCode(String cardSecurityCode) {
		this.cardSecurityCode = cardSecurityCode;
	}

	public void setEnableAutoRecharge(String enableAutoRecharge) {
		this.enableAutoRecharge = enableAutoRecharge;
	}

	public void setTraceId(String traceId) {
		this.traceId = traceId;
	}

	public void setUseToken(boolean useToken) {
		this.useToken = useToken;
	}

}
