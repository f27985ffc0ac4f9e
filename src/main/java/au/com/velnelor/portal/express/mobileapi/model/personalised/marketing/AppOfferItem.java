/*
 * Offer as shown in the app, extending NbaOffer with display text, link, image and target fields
 * plus a geofence name. It inherits NbaOffer's rank ordering and id-based equality, so two items
 * with the same id are equal whatever their display fields hold.
 */
package au.com.velnelor.portal.express.mobileapi.model.personalised.marketing;

public class AppOfferItem extends NbaOffer {

	private static final long serialVersionUID = 1263788422618934226L;
	private String title;
	private String body;
	private String offerId;
	private String targetLabel;
	private String optOutLabel;
	private String targetUrl;
	private String imageUrl;
	private String targetScreen;
	private String collateralImageUrl;
	private String targetTermsUrl;
	/**
	 * fenceName is the only field in this class with a setter; the others stay null unless
	 * deserialization fills them.
	 */
	private String fenceName;

	public String getTitle()
	{
		return title;
	}

	public String getBody()
	{
		return body;
	}

	public String getOptOutLabel()
	{
		return optOutLabel;
	}

	public String getTargetScreen()
	{
		return targetScreen;
	}

	public String getTargetTermsUrl()
	{
		return targetTermsUrl;
	}

	/**
	 * @return the fenceName
	 */
	public String getFenceName()
	{
		return fenceName;
	}

	/**
	 * @param fenceName the fenceName to set
	 */
	public void setFenceName(String fenceName)
	{
		this.fenceName = fenceName;
	}
}
