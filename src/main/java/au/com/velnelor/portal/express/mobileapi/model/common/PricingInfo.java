/*
 * Holds a price breakdown twice over, with final, total and discount amounts both as strings and
 * as BigDecimal values, plus charge interval and bundle type; Lombok supplies accessors.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Pricing Info.
 * 
 */
@Getter
@Setter
@NoArgsConstructor
public class PricingInfo implements Serializable {
	private static final long serialVersionUID = 1821538514358751940L;

	private String finalPrice;
	private String totalPrice;
	private String discountAmount;
	private ChargeIntervalType chargeType;
	private BundleType bundleType;

	/**
	 * The string and BigDecimal forms are separate fields with separate setters; nothing here
	 * keeps them in step, so callers set both.
	 */
	private BigDecimal discountAmountBigDecimal;
	private BigDecimal finalPriceBigDecimal;
	private BigDecimal totalPriceBigDecimal;

}
