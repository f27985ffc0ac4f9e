/*
 * Usage figure that adds preformatted display strings, a percentage and a unit to the base current
 * and allocated amounts; only the allocated and remaining displays and the percentage have
 * getters.
 */
package au.com.velnelor.portal.express.mobileapi.model.usage;

public class CappedValue extends AbstractUsage {

	private static final long serialVersionUID = 3552100481154802257L;

	private String currentUsageDisplay;

	private String allocatedUsageDisplay;

	private String remainingUsageDisplay;

	private String percentage;
	
	private String unit;
	
	/**
	 * @return the allocatedUsageDisplay
	 */
	public String getAllocatedUsageDisplay() {
		return allocatedUsageDisplay;
	}

	/**
	 * @return the percentage
	 */
	public String getPercentage() {
		return percentage;
	}

	/**
	 * @return the remainingUsageDisplay
	 */
	public String getRemainingUsageDisplay() {
		return remainingUsageDisplay;
	}

}
