/*
 * Read-only, serializable snapshot of a finalised auto recharge: its id, status, next recharge
 * schedule, low-balance trigger, payment method and notification details, all kept as strings.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.payment;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Lombok adds only getters, not setters or a constructor, and bases equals and hashCode on all
 * thirteen instance fields.
 */
@Getter
@EqualsAndHashCode
@ToString
public class AutoRechargeFinalizeResponse implements Serializable {
	private static final long serialVersionUID = -2708872000049286421L;
	private String autoRechargeID;
	private String autoRechargeStatus;
	private String nextRechargeDate;
	private String nextRechargeAmount;
	private String nextRechargeUVT;
	private String autoRechargeInterval;
	private String lowBalanceARAmount;
	private String lowBalanceARUVT;
	private String paymentMethod;
	private String paymentDescription;
	private String tokenExpiry;
	private String notificationMethod;
	private String emailAddress;
}
