/*
 * Serializable request to fetch offers, carrying user and channel identifiers, line of business,
 * quantity, a location with dwell duration, service and OS type, category and app version. Setters
 * exist only for channel, source system, line of business, location, dwell duration and quantity,
 * so the other fields print as null or 0 unless set by other means.
 */
package au.com.velnelor.portal.express.mobileapi.model.personalised.marketing;

import au.com.velnelor.portal.express.mobileapi.model.common.ServiceType;

import java.io.Serializable;

public class RetrieveOfferRequest implements Serializable 
{
	private static final long serialVersionUID = 6722045808196350920L;
	
	private String msisdn;
	private String userId;
	private String channel;
	private String externalSourceSystem;
	private String LOB;
	private int quantity;
	/**
	 * Coordinates are stored as given, with no parsing or range check here.
	 */
	private String latitude;
	private String longitude;
	private int dwellDuration;
	private ServiceType serviceType;
	private OSType osType;
	private OfferCategory offerCategory;
	private String appVersion;
	
	public void setChannel(String channel)
	{
		this.channel = channel;
	}
	
	public void setDwellDuration(int dwellDuration)
	{
		this.dwellDuration = dwellDuration;
	}
	
	public void setExternalSourceSystem(String externalSourceSystem)
	{
		this.externalSourceSystem = externalSourceSystem;
	}
	
	/**
	 * The parameter lOB and the field LOB differ only in case, so the plain assignment reaches the
	 * field without "this.".
	 */
	public void setLOB(String lOB)
	{
		LOB = lOB;
	}
	
	public void setLatitude(String latitude)
	{
		this.latitude = latitude;
	}
	
	public void setLongitude(String longitude)
	{
		this.longitude = longitude;
	}
	
	public void setQuantity(int quantity)
	{
		this.quantity = quantity;
	}

	/**
	 * msisdn and userId are included, so logging this writes those identifiers.
	 */
	@Override
	public String toString()
	{
		return "RetrieveOfferRequest [msisdn=" + msisdn + ", userId=" + userId + ", channel=" + channel + ", externalSourceSystem=" + externalSourceSystem + ", LOB=" + LOB + ", quantity=" + quantity + ", latitude=" + latitude + ", longitude=" + longitude + ", dwellDuration=" + dwellDuration + ", serviceType=" + serviceType + ", osType=" + osType + ", offerCategory=" + offerCategory + ", appVersion=" + appVersion + "]";
	}
}
