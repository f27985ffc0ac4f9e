/*
 * Serializable request reporting what happened to an offer: its id, a status, an error code, a
 * message and a status date, all plain strings set through setters. The nested enum lists known
 * offer status names with their display strings.
 */
package au.com.velnelor.portal.express.mobileapi.model.personalised.marketing;

import java.io.Serializable;

public class UpdateActivityRequest implements Serializable {

	private static final long serialVersionUID = 7767327469916217459L;
	
	private String id;
	/**
	 * status is a free string, and nothing here forces it to be one of NBAOfferStatusEnum's
	 * strings.
	 */
	private String status;
	private String errorCode;
	private String statusMessage;
	private String statusDate;

	public void setErrorCode(String errorCode)
	{
		this.errorCode = errorCode;
	}
	
	public void setId(String id)
	{
		this.id = id;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}
	
	public void setStatusDate(String statusDate)
	{
		this.statusDate = statusDate;
	}
	
	public void setStatusMessage(String statusMessage)
	{
		this.statusMessage = statusMessage;
	}
	
	/**
	 * Each constant keeps a mixed-case string, for example OFFERINSHOPPINGCART maps to
	 * "OfferInShoppingCart". Use getStatus for that text, since name() gives the upper-case
	 * constant.
	 */
	public enum NBAOfferStatusEnum 
	{

	    BANNERABOVEFOLD("BannerAboveFold"),
	    BANNERBELOWFOLD("BannerBelowFold"),
	    CLICKED("Clicked"),
	    ACCEPTED("Accepted"),
	    REJECTED("Rejected"),
	    OFFERINSHOPPINGCART("OfferInShoppingCart"),
	    OFFERABANDONSHOPPINGCART("OfferAbandonShoppingCart"),
	    COMPLETED("Completed"),
	    CANCELLED("Cancelled"),
	    SWIPEOFF("SwipeOff"),
	    ERROR("Error"),
	    DISMISSED("Dismissed"),
	    UNKNOWN("Unknown");

	    private final String status;

	    private NBAOfferStatusEnum(String status) {
	        this.status = status;
	    } 

	    public String getStatus() {
	        return status;
	    }
	}


}
