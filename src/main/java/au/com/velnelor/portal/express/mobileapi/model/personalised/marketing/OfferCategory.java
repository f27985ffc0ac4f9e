/*
 * Offer categories a request can name, including the ALL value.
 */
package au.com.velnelor.portal.express.mobileapi.model.personalised.marketing;

public enum OfferCategory {
	DEFAULT,
	GEOFENCING,
	CAROUSEL,
	PERKS,
	ENTERTAINMENT,
	OFFERS,
	REWARDS,
	CTC,
	ALL,
	FEATURE
}
