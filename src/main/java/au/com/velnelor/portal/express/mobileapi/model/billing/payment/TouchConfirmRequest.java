/*
 * Gathers the details needed to confirm a recharge: who owns the service and which service
 * receives it, the amount, an optional voucher, auto-recharge scheduling and email, and an
 * optional nested countdown offer confirmation. Callers fill it through setters; ownerUID has no
 * setter, and rechargeServiceId is the only field with a getter. toString flattens everything into
 * one line, including the nested request's own toString.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.payment;

import java.io.Serializable;

public class TouchConfirmRequest  implements Serializable{

	private static final long serialVersionUID = 7997239003235805917L;
	private String traceId;
	private String ownerServiceId;
	private String ownerUID;
	private String rechargeServiceId;
	/**
	 * Held as a float, so setAmount(20) prints as amount=20.0 in toString.
	 */
	private float amount;
	private String voucherCode;
	private String nextRechargeDate;
	/**
	 * Primitive int defaults to 0, so an interval that was never set cannot be told apart from 0.
	 */
	private int autoRechargeInterval;
	private String emailAddress;
	private PrepaidCountdownOfferConfirmRequest countdownOfferConfirmRequest;
    
	
	public String getRechargeServiceId() {
		return rechargeServiceId;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public void setAutoRechargeInterval(int autoRechargeInterval) {
		this.autoRechargeInterval = autoRechargeInterval;
	}

	public void setCountdownOfferConfirmRequest(PrepaidCountdownOfferConfirmRequest countdownOfferConfirmRequest) {
		this.countdownOfferConfirmRequest = countdownOfferConfirmRequest;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public void setNextRechargeDate(String nextRechargeDate) {
		this.nextRechargeDate = nextRechargeDate;
	}

	public void setOwnerServiceId(String ownerServiceId) {
		this.ownerServiceId = ownerServiceId;
	}

	public void setRechargeServiceId(String rechargeServiceId) {
		this.rechargeServiceId = rechargeServiceId;
	}

	public void setTraceId(String traceId) {
		this.traceId = traceId;
	}

	public void setVoucherCode(String voucherCode) {
		this.voucherCode = voucherCode;
	}

	@Override
	public String toString() {
		// A null nested request prints as countdownOfferConfirmRequest=null instead of throwing.
		return "TouchConfirmRequest [traceId=" + traceId + ", ownerServiceId=" + ownerServiceId + ", ownerUID="
				+ ownerUID + ", rechargeServiceId=" + rechargeServiceId + ", amount=" + amount + ", voucherCode="
				+ voucherCode + ", nextRechargeDate=" + nextRechargeDate + ", autoRechargeInterval="
				+ autoRechargeInterval + ", emailAddress=" + emailAddress + ", countdownOfferConfirmRequest="
				+ countdownOfferConfirmRequest + "]";
	}
    
    

}
