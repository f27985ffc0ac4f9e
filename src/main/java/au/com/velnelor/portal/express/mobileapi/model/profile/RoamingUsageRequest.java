package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.io.Serializable;

import lombok.Setter;

/**
 * Roaming usage request POJO holder for request parameters from front end
 */
@Setter
public class RoamingUsageRequest implements Serializable {

	/** The serial version uid. */
	private static final long serialVersionUID = 3634394981652946698L;

	/** Time zone. */
	String timeZone;
	
	/** Service id. */
	String serviceId;
	
	

}
