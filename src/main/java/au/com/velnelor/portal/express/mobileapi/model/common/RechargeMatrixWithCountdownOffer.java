/*
 * Extends the recharge matrix with one countdown offer, stored in countdownOffer but exposed
 * through getPrepaidCountdownOfferDetails and setPrepaidCountdownOfferDetails.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import au.com.velnelor.portal.express.mobileapi.model.countdown.PrepaidCountdownOfferDetails;

public class RechargeMatrixWithCountdownOffer extends RechargeMatrix {
	private static final long serialVersionUID = 8451490299393327916L;
	private PrepaidCountdownOfferDetails countdownOffer;

	/**
	 * The bean property name follows these accessors, not the field, so it reads as
	 * prepaidCountdownOfferDetails.
	 */
	public PrepaidCountdownOfferDetails getPrepaidCountdownOfferDetails() {
		return countdownOffer;
	}

	public void setPrepaidCountdownOfferDetails(PrepaidCountdownOfferDetails countdownOffer) {
		this.countdownOffer = countdownOffer;
	}

}
