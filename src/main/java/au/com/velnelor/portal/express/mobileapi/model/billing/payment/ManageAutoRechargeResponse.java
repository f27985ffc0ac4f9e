/*
 * Returns the current auto-recharge settings, each held as a String; Lombok generates getters,
 * equals, hashCode and toString, and with no setters or constructor arguments the private fields
 * can be filled only by reflection or deserialization.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.payment;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class ManageAutoRechargeResponse implements Serializable {

	private static final long serialVersionUID = -3943654176275440600L;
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
