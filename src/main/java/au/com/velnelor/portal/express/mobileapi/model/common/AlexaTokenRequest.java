package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;

/**
 * Asks for a token that links a service to the voice assistant, from where the customer is.
 */
public class AlexaTokenRequest implements Serializable {

	private String serviceType;
	private String serviceId;
	private String latitude;
	private String longitude;

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
