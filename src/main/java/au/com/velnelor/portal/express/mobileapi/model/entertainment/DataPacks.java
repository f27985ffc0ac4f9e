/*
 * Serializable data-pack record with Lombok @Data accessors, equals, hashCode and toString;
 * Jackson ignores unknown JSON properties, so extra payload fields don't fail binding.
 */
package au.com.velnelor.portal.express.mobileapi.model.entertainment;

import au.com.velnelor.portal.express.mobileapi.model.common.ChargeIntervalType;

import java.io.Serializable;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@Data
@JsonIgnoreProperties(ignoreUnknown=true)
public class DataPacks implements Serializable {
	private static final long serialVersionUID = -4554930331221521433L;
	private String name;
	private String specID;
	private String productId;
	private AddonStatusEnum status;
	private String priceWithGST;
	private ChargeIntervalType chargeType;
	/**
	 * Boxed, so it can be null, unlike validityInDays and onceOff, which default to 0 and false.
	 */
	private Boolean bonusOffer;
	private int validityInDays;
	private boolean onceOff;

}
