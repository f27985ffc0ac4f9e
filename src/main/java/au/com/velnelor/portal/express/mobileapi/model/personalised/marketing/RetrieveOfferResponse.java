/*
 * Activity response that adds a list of app offer items; the list stays null until deserialization
 * or reflection fills it.
 */
package au.com.velnelor.portal.express.mobileapi.model.personalised.marketing;

import java.util.List;

public class RetrieveOfferResponse extends NbaActivityResponse {
	
	private static final long serialVersionUID = -3836750613128464167L;
	private List<AppOfferItem> offersList;

	public List<AppOfferItem> getOffersList() 
	{
		return offersList;
	}

}
