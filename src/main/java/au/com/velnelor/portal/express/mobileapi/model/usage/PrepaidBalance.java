/*
 * Holds one prepaid service's balance snapshot as a serializable bean. It covers the service
 * identifiers and plan, expiry and status flags, a credit sub-object, a data-usage sub-object and
 * two sorted sets of plan and add-on partitions. The nested objects and sets are created at
 * construction, so their getters start out non-null. toString renders every field, including each
 * nested object through its own toString.
 */
package au.com.velnelor.portal.express.mobileapi.model.usage;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

public class PrepaidBalance implements Serializable
{
    private static final long serialVersionUID = 276217116586713633L;

    private String serviceId;
    
    private String planName;
        
    private String productId;
    
    private String serviceProviderId;
	
	private String serviceExpiryDate;
	
	private boolean expired;
	
	private boolean cancelled;
	
	private boolean donateDataEligible;
	
	private Date lastRefreshed;
	
	/**
	 * Protected rather than private, so subclasses such as UnleashedPrepaidBalance and classes in
	 * this package can read or set it directly.
	 */
	protected String timezone;
	
	private boolean isTieredService;
	
	private String stateId;
		
	private PrepaidMyCredit myCredit = new PrepaidMyCredit();
	
	private PrepaidMyDataUsage myDataUsage = new PrepaidMyDataUsage();
	
	/**
	 * A TreeSet with natural ordering needs Partitions to be Comparable, or adding an element
	 * throws ClassCastException. Two partitions that compare as equal are kept only once.
	 */
	private Set<Partitions> planPartitions = new TreeSet<Partitions>();
	
	private Set<Partitions> addOnPartitions = new TreeSet<Partitions>();
	
	private boolean isDataLow;
	
	/**
	 * Returns the live set rather than a copy, so callers that add or remove partitions change
	 * this balance.
	 */
	public Set<Partitions> getAddOnPartitions() {
		return addOnPartitions;
	}

	public Date getLastRefreshed() {
		return lastRefreshed;
	}

	public PrepaidMyCredit getMyCredit() {
		return myCredit;
	}

	public PrepaidMyDataUsage getMyDataUsage() {
		return myDataUsage;
	}

	public String getPlanName() {
		return planName;
	}

	public Set<Partitions> getPlanPartitions() {
		return planPartitions;
	}

	public String getProductId() {
		return productId;
	}

	public String getServiceExpiryDate() {
		return serviceExpiryDate;
	}

	public String getServiceId() {
		return serviceId;
	}

	public String getStateId() {
		return stateId;
	}

	public String getTimezone() {
		return timezone;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public boolean isDataLow() {
		return isDataLow;
	}

	public boolean isDonateDataEligible() {
		return donateDataEligible;
	}

	public boolean isExpired() {
		return expired;
	}

	public boolean isTieredService() {
		return isTieredService;
	}

	@Override
	public String toString() {
		// Includes serviceProviderId, which has no getter, so this string is the one place that
		// value shows up here.
		return "PrepaidBalance{" +
				"serviceId='" + serviceId + '\'' +
				", planName='" + planName + '\'' +
				", productId='" + productId + '\'' +
				", serviceProviderId='" + serviceProviderId + '\'' +
				", serviceExpiryDate='" + serviceExpiryDate + '\'' +
				", expired=" + expired +
				", cancelled=" + cancelled +
				", donateDataEligible=" + donateDataEligible +
				", lastRefreshed=" + lastRefreshed +
				", timezone='" + timezone + '\'' +
				", isTieredService=" + isTieredService +
				", stateId='" + stateId + '\'' +
				", myCredit=" + myCredit +
				", myDataUsage=" + myDataUsage +
				", planPartitions=" + planPartitions +
				", addOnPartitions=" + addOnPartitions +
				", isDataLow=" + isDataLow +
				'}';
	}
}
