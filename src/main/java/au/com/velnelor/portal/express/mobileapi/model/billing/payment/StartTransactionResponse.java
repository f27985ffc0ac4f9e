/*
 * Carries the outcome of starting a payment transaction: whether a stored card token exists, how
 * many there are, its expiry and the masked card number, plus deprecated auto-recharge fields.
 * Only traceId, maskedPan, tokenAuth and tokenExists have getters, and no field has a setter, so
 * values arrive by reflection or deserialization.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.payment;

import java.io.Serializable;
import java.util.Arrays;

public class StartTransactionResponse implements Serializable {

	private static final long serialVersionUID = -5233734001863716950L;

	private String traceId;
	/**
	 * Primitive booleans default to false, so an absent value cannot be told apart from an
	 * explicit false.
	 */
	private boolean tokenExists;
	private String tokenCount;
	private String tokenExpiry;
	private String maskedPan;
	private boolean tokenAuth;
	private String resultCode;
	@Deprecated
	private String autoRechargeStatus;
	@Deprecated
	private String nextRechargeDate;
	@Deprecated
	private Integer nextRechargeAmount;
	/**
	 * Printed by toString through Arrays.toString, so {10, 20} shows as [10, 20] and a null array
	 * as null.
	 */
	@Deprecated
	private long[] autoRechargeOptions;
	@Deprecated
	private Integer autoRechargeInterval;
	@Deprecated
	private String emailAddress;
	
	public String getMaskedPan() {
		return maskedPan;
	}

	public String getTraceId() {
		return traceId;
	}
	
	public boolean isTokenAuth() {
		return tokenAuth;
	}

	public boolean isTokenExists() {
		return tokenExists;
	}
	
	@Override
	public String toString() {
		return "StartTransactionResponse{" +
				"traceId='" + traceId + '\'' +
				", tokenExists=" + tokenExists +
				", tokenCount='" + tokenCount + '\'' +
				", tokenExpiry='" + tokenExpiry + '\'' +
				", maskedPan='" + maskedPan + '\'' +
				", tokenAuth=" + tokenAuth +
				", resultCode='" + resultCode + '\'' +
				", autoRechargeStatus='" + autoRechargeStatus + '\'' +
				", nextRechargeDate='" + nextRechargeDate + '\'' +
				", nextRechargeAmount=" + nextRechargeAmount +
				", autoRechargeOptions=" + Arrays.toString(autoRechargeOptions) +
				", autoRechargeInterval=" + autoRechargeInterval +
				", emailAddress='" + emailAddress + '\'' +
				'}';
	}
}
