/*
 * Records one service's share of a shared data pool and lets services be sorted by their
 * shared-service role.
 */
package au.com.velnelor.portal.express.mobileapi.model.usage;

import java.io.Serializable;

public class SharedDataUsage implements Serializable, Comparable<SharedDataUsage>{

	private static final long serialVersionUID = 6899456658445252488L;

	private String nickName;
	
	private String serviceId;

	private String unitsUsed;

	private String unitsUsedDisplay;
	
	private String percentageUsed;
	
	private String softLimit;

	private String softLimitDisplay;
	
	private String unitType;
	
	private String percentageSoftLimit;
	
	private String serviceType;
	
	private String sharedServiceType;
	
	/**
	 * Maps the role to a rank, ignoring case: PRINCIPAL is 1, PRIMARY 2, SECONDARY 3, and null or
	 * any other value 4.
	 */
	private int getWeight() {
		if (sharedServiceType == null) return 4;
		if (sharedServiceType.equalsIgnoreCase("PRINCIPAL")) return 1;
		else if (sharedServiceType.equalsIgnoreCase("PRIMARY")) return 2;
		else if (sharedServiceType.equalsIgnoreCase("SECONDARY")) return 3;
		else return 4;
	}

	/**
	 * Subtracting ranks between 1 and 4 cannot overflow. PRIMARY against SECONDARY gives 2 - 3 =
	 * -1, so the primary sorts first. Equal roles give 0, so a TreeSet would keep only one of
	 * them.
	 */
	@Override
	public int compareTo(SharedDataUsage usage) {
		return this.getWeight() - usage.getWeight();
	}

	public String getPercentageUsed() {
		return percentageUsed;
	}

	public String getServiceId() {
		return serviceId;
	}

	public String getUnitsUsedDisplay() {
		return unitsUsedDisplay;
	}
}
