/*
 * Usage figure shaped like CappedValue, adding display strings for current, allocated and
 * remaining usage, a percentage and a unit on top of AbstractUsage; unlike CappedValue, it also
 * exposes the current usage display through a getter.
 */
package au.com.velnelor.portal.express.mobileapi.model.usage;

public class IncludedData extends AbstractUsage {

	private static final long serialVersionUID = 9008213469118852050L;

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
	 * @return the currentUsageDisplay
	 */
	public String getCurrentUsageDisplay() {
		return currentUsageDisplay;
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
