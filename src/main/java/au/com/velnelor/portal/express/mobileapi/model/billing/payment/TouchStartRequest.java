/*
 * Holds the inputs of a payment start request as a serializable bean, with Lombok's @Data
 * generating getters, setters, equals, hashCode and toString for the fields.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.payment;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;

@Data
public class TouchStartRequest implements Serializable{

	private static final long serialVersionUID = 90677254007519436L;

	private String ownerServiceId;
	
	/**
	 * No setter is generated for this field or for the uplift and email fields, so these expose
	 * only getters.
	 */
	@Setter(AccessLevel.NONE)
	private String ownerUID;
	
	private String rechargeServiceId;

	/**
	 * Held as a float, unlike paymentAmount, which is kept as text.
	 */
	private float amount;
	
	private String voucherCode;

	private String applicationUID;

	private String campaignId;

	private String paymentAmount;

	@Setter(AccessLevel.NONE)
	private String upliftType;

	@Setter(AccessLevel.NONE)
	private String upliftPartition;

	@Setter(AccessLevel.NONE)
	private String upliftExpiry;

	@Setter(AccessLevel.NONE)
	private String upliftValue;

	private String nextRechargeDate;

	private String nextRechargeAmount;

	private String nextRechargeUVT;

	private String autoRechargeInterval;

	private String lowBalanceARAmount;

	private String lowBalanceARUVT;

	private String notificationMethod;

	@Setter(AccessLevel.NONE)
	private String emailAddress;
	
	private String traceId;
	
}
