/*
 * Serializable request for personalised menu navigation content, naming the user, channel, line of
 * business, service type, OS type, offer category and app version. Setters cover only quantity,
 * service type, OS type, offer category and app version; the other fields are set by no code in
 * this class.
 */
package au.com.velnelor.portal.express.mobileapi.model.personalised.marketing;

import au.com.velnelor.portal.express.mobileapi.model.common.ServiceType;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Jackson skips JSON properties that match no field or setter here instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MenuNavAppRequest implements Serializable{

	private static final long serialVersionUID = -4784627765080455372L;

	private String msisdn;
	private String userId;
	private String channel;
	private String externalSourceSystem;
	private String LOB;
	/**
	 * Reads 0 until setQuantity is called.
	 */
	private int quantity;
	private ServiceType serviceType;
	private OSType osType;
	private OfferCategory offerCategory;
	private String appVersion;

	public void setAppVersion(String appVersion)
	{
		this.appVersion = appVersion;
	}
	
	public void setOfferCategory(OfferCategory offerCategory)
	{
		this.offerCategory = offerCategory;
	}

	public void setOsType(OSType osType)
	{
		this.osType = osType;
	}

	public void setQuantity(int quantity)
	{
		this.quantity = quantity;
	}

	public void setServiceType(ServiceType serviceType)
	{
		this.serviceType = serviceType;
	}

	/**
	 * Every field is printed, msisdn and userId included, so logging this writes those
	 * identifiers.
	 */
	@Override
	public String toString()
	{
		return "MenuNavAppRequest [msisdn=" + msisdn + ", userId=" + userId + ", channel=" + channel + ", externalSourceSystem=" + externalSourceSystem + ", LOB=" + LOB + ", quantity=" + quantity + ", serviceType=" + serviceType + ", osType=" + osType + ", offerCategory=" + offerCategory + ", appVersion=" + appVersion + "]";
	}

}
