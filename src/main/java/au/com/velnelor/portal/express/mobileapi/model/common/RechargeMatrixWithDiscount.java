/*
 * Extends the recharge matrix with discount details read through getPrepaidDiscountDetails; no
 * setter or constructor here assigns the field.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import au.com.velnelor.portal.express.mobileapi.model.campaign.PrepaidDiscountDetails;

/**
 * Recharge Matrix With Discount.
 *
 */
public class RechargeMatrixWithDiscount extends RechargeMatrix {

	private PrepaidDiscountDetails discount;

	public PrepaidDiscountDetails getPrepaidDiscountDetails() {
		return discount;
	}

}
