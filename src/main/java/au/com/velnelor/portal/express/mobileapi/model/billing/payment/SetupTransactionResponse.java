/*
 * Carries the outcome of setting up a payment transaction: a trace identifier, the masked card
 * number and a result code, plus deprecated auto-recharge fields. Accessors cover only some
 * fields; resultCode, autoRechargeStatus and nextRechargeAmount have neither getter nor setter
 * here, yet they still appear in toString.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.payment;

import java.io.Serializable;

public class SetupTransactionResponse implements Serializable {
	private static final long serialVersionUID = 8364390369292706704L;

	private String traceId;
	private String maskedPan;
	private String resultCode;
	@Deprecated
	private String autoRechargeStatus;
	@Deprecated
	private String nextRechargeDate;
	@Deprecated
	private Integer nextRechargeAmount;
	@Deprecated
	private Integer autoRechargeInterval;
	@Deprecated
	private String emailAddress;
	
	/**
	 * May return null; unboxing the result into an int throws NullPointerException.
	 */
	public Integer getAutoRechargeInterval() {
		return autoRechargeInterval;
	}
	
	public String getMaskedPan() {
		return maskedPan;
	}
	
	public String getTraceId() {
		return traceId;
	}

	public void setAutoRechargeInterval(Integer autoRechargeInterval) {
		this.autoRechargeInterval = autoRechargeInterval;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public void setMaskedPan(String maskedPan) {
		this.maskedPan = maskedPan;
	}
	
	public void setNextRechargeDate(String nextRechargeDate) {
		this.nextRechargeDate = nextRechargeDate;
	}

	public void setTraceId(String traceId) {
		this.traceId = traceId;
	}


	@Override
	public String toString() {
		// String fields are quoted and Integers are not, so an empty response prints
		// traceId='null' but nextRechargeAmount=null.
		return "SetupTransactionResponse{" +
				"traceId='" + traceId + '\'' +
				", maskedPan='" + maskedPan + '\'' +
				", resultCode='" + resultCode + '\'' +
				", autoRechargeStatus='" + autoRechargeStatus + '\'' +
				", nextRechargeDate='" + nextRechargeDate + '\'' +
				", nextRechargeAmount=" + nextRechargeAmount +
				", autoRechargeInterval=" + autoRechargeInterval +
				", emailAddress='" + emailAddress + '\'' +
				'}';
	}
}
