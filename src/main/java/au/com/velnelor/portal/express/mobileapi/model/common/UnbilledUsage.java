/*
 * Holds a service's unbilled usage snapshot on top of AbstractUnbilledUsage, which supplies
 * serviceId, lastUpdated and timezone. Each nested usage object and collection is created when the
 * instance is built, so the getters start out returning non-null values. The getters hand back the
 * live objects, so callers fill or change them in place rather than replacing them. Plain values
 * such as customerName, totalAmount and the day counters have no accessors here and surface only
 * through toString.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import au.com.velnelor.portal.express.mobileapi.model.billing.ExceededUsage;
import au.com.velnelor.portal.express.mobileapi.model.billing.ExcludedUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.CappedValue;
import au.com.velnelor.portal.express.mobileapi.model.usage.DataUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.IncludedData;
import au.com.velnelor.portal.express.mobileapi.model.usage.MMSUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.OnceOffDataUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.RatePlanInfo;
import au.com.velnelor.portal.express.mobileapi.model.usage.RoamingUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.SMSUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.SharedTierDataUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.ThrottledDataUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.TierDataUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.TierVoiceUsage;

import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class UnbilledUsage extends AbstractUnbilledUsage {
	
	private static final long serialVersionUID = -435569566171457429L;
	
	private String customerName;
	
	private String outOfCapAmount;
	
	private boolean exceededCapPlan;
	
	private long daysRemaining = 0;
	
	private long daysTotal = 0;
	
	/**
	 * Whole-number percentage: with 12 of 30 days left this holds 40, and a fraction such as 33.3
	 * cannot be stored.
	 */
	private int daysPercentRemaining = 0;
	
	private CappedValue cappedValue = new CappedValue();
		
	private SMSUsage smsUsage = new SMSUsage();
	
	private MMSUsage mmsUsage = new MMSUsage();
	
	private TierVoiceUsage tierVoiceUsage = new TierVoiceUsage();
		
	private TierDataUsage tierDataUsage = new TierDataUsage();
	
	private SharedTierDataUsage sharedTierDataUsage = new SharedTierDataUsage();
	
	private DataUsage dataUsage = new DataUsage();
	
	private IncludedData includedData = new IncludedData();
	
	private RoamingUsage includedRoamingData = new RoamingUsage();
	
	private RatePlanInfo ratePlanInfo = new RatePlanInfo();
	
	private ExcludedUsage excludedUsage = new ExcludedUsage();
	
	private ExceededUsage exceededUsage = new ExceededUsage();
	
	private boolean changeOfService;
	
	private boolean subscriptionCustomer;
	
	/**
	 * A HashSet keeps no order, so bolt-ons come back in no fixed sequence; getBoltOns returns
	 * this set.
	 */
	private Set<BoltOn> boltsOnsList = new HashSet<>();

	private Set<RoamingUsage> roamingBoltonsList = new HashSet<RoamingUsage>();
	
	private ThrottledDataUsage throttledDataUsage = new ThrottledDataUsage();

	private Set<OnceOffDataUsage> onceOffDataUsage = new HashSet<>();
	
	/**
	 * A LinkedHashSet keeps insertion order. UsageComponent does not override equals or hashCode,
	 * so two components with the same description and amount are both kept; only adding the very
	 * same instance twice is dropped.
	 */
	private Set<UsageComponent> usageComponentList = new LinkedHashSet<>();
	
	private String totalAmount;
	
	private boolean forceTier;

    /**
     * Returns the live set, so anything the caller adds shows up in this object and in toString.
     */
    public Set<BoltOn> getBoltOns() {
        return boltsOnsList;
    }

	public CappedValue getCappedValue() {
		return cappedValue;
	}

	public DataUsage getDataUsage() {
		return dataUsage;
	}

	public int getDaysPercentRemaining() {
		return daysPercentRemaining;
	}

	public long getDaysRemaining() {
		return daysRemaining;
	}

	public ExceededUsage getExceededUsage() {
		return exceededUsage;
	}

	public ExcludedUsage getExcludedUsage() {
		return excludedUsage;
	}

	public IncludedData getIncludedData() {
		return includedData;
	}

	public RoamingUsage getIncludedRoamingData() {
		return includedRoamingData;
	}

	/**
	 * lastUpdated is inherited from AbstractUnbilledUsage.
	 */
	public Date getLastUpdated() {
		return lastUpdated;
	}

	public Set<OnceOffDataUsage> getOnceOffDataUsage() {
		return onceOffDataUsage;
	}

	public Set<RoamingUsage> getRoamingBoltonsList() {
		return roamingBoltonsList;
	}

	public SharedTierDataUsage getSharedTierDataUsage() {
		return sharedTierDataUsage;
	}
    	
	public ThrottledDataUsage getThrottledDataUsage() {
		return throttledDataUsage;
	}


	public TierDataUsage getTierDataUsage() {
		return tierDataUsage;
	}

	public TierVoiceUsage getTierVoiceUsage() {
		return tierVoiceUsage;
	}


	public Set<UsageComponent> getUsageComponentList() {
		return usageComponentList;
	}

	@Override
	public String toString() {
		// Lists the fields in placeholder order, mixing in the inherited serviceId, lastUpdated
		// and timezone. The format has 26 placeholders but receives 28 arguments; String.format
		// ignores the surplus, so throttledDataUsage and forceTier do not appear in the output.
		return String.format(
				"UnbilledUsage [customerName=%s, outOfCapAmount=%s, exceededCapPlan=%s, daysRemaining=%s, daysTotal=%s, daysPercentRemaining=%s, cappedValue=%s, smsUsage=%s, mmsUsage=%s, tierVoiceUsage=%s, tierDataUsage=%s, sharedTierDataUsage=%s, dataUsage=%s, includedData=%s, includedRoamingData=%s, ratePlanInfo=%s, totalAmount=%s, excludedUsage=%s, exceededUsage=%s, changeOfService=%s, boltsOnsList=%s, usageComponentList=%s, serviceId=%s, lastUpdated=%s, timezone=%s, roamingBoltonsList=%s]",
				customerName, outOfCapAmount, exceededCapPlan, daysRemaining, daysTotal, daysPercentRemaining,
				cappedValue, smsUsage, mmsUsage, tierVoiceUsage, tierDataUsage, sharedTierDataUsage, dataUsage,
				includedData, includedRoamingData, ratePlanInfo, totalAmount, excludedUsage, exceededUsage,
				changeOfService, boltsOnsList, usageComponentList, serviceId, lastUpdated, timezone, roamingBoltonsList, throttledDataUsage, forceTier);
	}
}
