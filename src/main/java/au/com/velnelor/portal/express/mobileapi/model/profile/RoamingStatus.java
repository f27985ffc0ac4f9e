package au.com.velnelor.portal.express.mobileapi.model.profile;

import au.com.velnelor.portal.express.mobileapi.model.roaming.ServiceStatus;

import java.io.Serializable;

/**
 * RoamingStatus POJO to hold roaming status information.
 */
public class RoamingStatus implements Serializable {
	/** The serial version UID. */
	private static final long serialVersionUID = -6507950186927381519L;

	/** service Id. */
	private String serviceId;
	
	/** Indicate customer is roaming enabled. */
	private boolean enabled;
	
	/** Indicate whether the customer is eligible to roam. */
	private boolean eligible;
	
	/** Indicate multi service available. */
	private boolean multiService;
	
	/** Service status for roamPass. */
	private ServiceStatus roamPass;

	/** Service status for Travel Pack object. */
	private ServiceStatus travelPack;

	/**	
	 * Gets the roam pass.
	 *
	 * @return the roamPass.
	 */
	public ServiceStatus getRoamPass() {
		// This ServiceStatus comes from the roaming package, not the common one that SimInfo uses;
		// the two are separate types.
		return roamPass;
	}
	
	/**
	 * Checks if is eligible.
	 *
	 * @return true, if is eligible
	 */
	public boolean isEligible() {
		// Eligible, enabled and multiService are primitives, so an unpopulated status reads false
		// for all three.
		return eligible;
	}

	/**
	 * Checks if is enabled.
	 *
	 * @return true, if is enabled
	 */
	public boolean isEnabled() {
		return enabled;
	}
	
	/**
	 * Checks if is multiservice available.
	 *
	 * @return true, if is multiService
	 */
	public boolean isMultiService() {
		return multiService;
	}
}
