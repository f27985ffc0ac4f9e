/*
 * Describes a prepaid offer by its type (discount, plan inclusion, other or unknown) and an expiry
 * date kept as text. The fields have package access and only getters are provided.
 */
package au.com.velnelor.portal.express.mobileapi.model.campaign;

public class PrepaidOffer
{

	PrepaidOfferType offerType;
	String expiryDate;

	public enum PrepaidOfferType
	{
		DISCOUNT, PLAN_INCLUSION, OTHER, UNKNOWN;
	}

	public String getExpiryDate()
	{
		return expiryDate;
	}

	public PrepaidOfferType getOfferType()
	{
		return offerType;
	}
}
