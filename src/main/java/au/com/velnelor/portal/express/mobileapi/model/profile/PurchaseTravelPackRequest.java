package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.io.Serializable;

import lombok.Setter;

/**
 * PurchaseTravelPack POJO to hold purchase travel pack request information.
 */
@Setter
public class PurchaseTravelPackRequest implements Serializable {
	/** The serial version UID. */
	private static final long serialVersionUID = -5854948748399333555L;

	/** Service Id of selected service. */
	private String serviceId;
	
	/** Date at AEST. */
	private String aestDate;
	
	/** Component Id of selected bolt on. */
	private String componentId;
}
