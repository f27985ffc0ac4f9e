/*
 * Mutable, serializable request that starts an auto recharge for a source number, with its
 * schedule, amounts, low-balance trigger and notification choice, all as strings.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.payment;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok adds getters, setters, equals, hashCode, toString and a no-argument constructor, since no
 * field is final.
 */
@Data
public class AutoRechargeInitialiseRequest implements Serializable {
	private static final long serialVersionUID = 8485275576790244977L;
	private String sourceMSN;
	private String nextRechargeDate;
	private String nextRechargeAmount;
	private String nextRechargeUVT;
	private String autoRechargeInterval;
	private String lowBalanceARAmount;
	private String lowBalanceARUVT;
	private String notificationMethod;
	private String emailAddress;
}
