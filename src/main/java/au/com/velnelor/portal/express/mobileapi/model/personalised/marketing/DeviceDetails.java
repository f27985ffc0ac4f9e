package au.com.velnelor.portal.express.mobileapi.model.personalised.marketing;

import java.io.Serializable;

/**
 * The Class DeviceDetails.
 */
public class DeviceDetails implements Serializable{
	
	private static final long serialVersionUID = 4132173193197996687L;

	/** The service type. */
	private String serviceType;
	 
	/** The auth type. */
	private String authType;
	 
	/** The PID. */
	private String PID;
	 
	/** The user agent. */
	private String userAgent; 
	 
	/** The os type. */
	private String osType;
	 
	/** The os version. */
	private String osVersion;
	 
	/** The device model. */
	private String deviceModel;
	 
	/** The source. */
	private String source; 
	 
	/** The platform. */
	private String platform;
	 
	/** The screen width. */
	private String screenWidth;
	 
	/** The screen height. */
	private String screenHeight;
	 
	/** The latitude. */
	private String latitude; 
	 
	/** The longitude. */
	private String longitude;
	 
	/** The altitude. */
	private String altitude;
	 
	/** The screen id. */
	private String screenID;	
	 
	/** The area id. */
	private String areaID;
	 
	/** The retina scale. */
	private String retinaScale;
	 
	/** The screen size. */
	private String screenSize;
	 
	/** The app version. */
	private String appVersion; 

	/**
	 * Each field is wrapped in single quotes, so an unset field prints as 'null'. StringBuffer
	 * synchronises every append, unlike StringBuilder.
	 */
	@Override
	public String toString() {
		return new StringBuffer().append("DeviceDetails")
				.append("{serviceType='").append(serviceType).append('\'')
				.append(", authType='").append(authType).append('\'')
				.append(", PID='").append(PID).append('\'')
				.append(", userAgent='").append(userAgent).append('\'')
				.append(", osType='").append(osType).append('\'')
				.append(", osVersion='").append(osVersion).append('\'')
				.append(", deviceModel='").append(deviceModel).append('\'')
				.append(", source='").append(source).append('\'')
				.append(", platform='").append(platform).append('\'')
				.append(", screenWidth='").append(screenWidth).append('\'')
				.append(", screenHeight='").append(screenHeight).append('\'')
				.append(", latitude='").append(latitude).append('\'')
				.append(", longitude='").append(longitude).append('\'')
				.append(", altitude='").append(altitude).append('\'')
				.append(", screenID='").append(screenID).append('\'')
				.append(", areaID='").append(areaID).append('\'')
				.append(", retinaScale='").append(retinaScale).append('\'')
				.append(", screenSize='").append(screenSize).append('\'')
				.append(", appVersion='").append(appVersion).append('\'')
				.append('}')
				.toString();
	}	
}
