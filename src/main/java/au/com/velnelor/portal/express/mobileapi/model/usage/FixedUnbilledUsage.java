/*
 * Unbilled usage data: the plan limit, download and upload totals split by bolt-on, excess and
 * off-peak usage, remaining data, day counts for the period and preformatted display strings. The
 * fields serviceId, lastUpdated and timezone come from AbstractUnbilledUsage, and this class
 * writes serviceId and lastUpdated through its own setters. Only some fields have accessors, while
 * toString prints every field, including the inherited ones.
 */
package au.com.velnelor.portal.express.mobileapi.model.usage;

import au.com.velnelor.portal.express.mobileapi.model.common.AbstractUnbilledUsage;

import java.util.Date;

/**
 * This object will have both the PlanLimit specific and shared information at account level
 */
public class FixedUnbilledUsage extends AbstractUnbilledUsage {

    private static final long serialVersionUID = -5752101602324518284L;

    /**
     * toString prints this through the enum name, for example UNLIMITED rather than the Unlimited
     * label, because PlanLimit does not override toString.
     */
    private PlanLimit planLimit;

    /**
     * The usage totals from here down are kept as strings exactly as supplied; nothing in this
     * class parses them or does arithmetic on them.
     */
    private String boltOnDownloadDataUsage;

    private String boltOnUploadDataUsage;

    private String boltonPurchaseLimit;

    private String excessDownloadDataUsage;

    private String excessUploadDataUsage;

    private String offpeakDownloadDataUsage;

    private String totalDataRemaining;

    private String totalDataUsage;

    private String totalDownloadDataUsage;

    private String totalUploadDataUsage;
    private String totalDataUsedDisplay;

    private String totalDataRemainingDisplay;

    /**
     * Day counts are longs defaulting to 0; daysRemaining has a getter and a setter, while
     * daysTotal is read only by toString.
     */
    private long daysRemaining = 0;

    private long daysTotal = 0;

    /**
     * Kept as a preformatted string, unlike daysPercentRemaining, which is numeric.
     */
    private String totalPercentageUsed;

    /**
     * Percent of the period's days still left, held as an int defaulting to 0; nothing here
     * derives it from daysRemaining and daysTotal, so callers must set it.
     */
    private int daysPercentRemaining = 0;

    private String upperQuantityDisplay;

    /**
     * Defaults to false and has a getter but no setter in this class.
     */
    private boolean dataResetAllowed;

    /**
     * @return the daysPercentRemaining
     */
    public int getDaysPercentRemaining() {
        return daysPercentRemaining;
    }

    /**
     * @return the daysRemaining
     */
    public long getDaysRemaining() {
        return daysRemaining;
    }

    /**
     * @return the lastUpdated
     */
    public Date getLastUpdated() {
        // Returns the stored Date itself, so a caller that changes it alters this object's state.
        return lastUpdated;
    }

    public PlanLimit getPlanLimit() {
        return planLimit;
    }

    /**
     * @return the totalDataRemainingDisplay
     */
    public String getTotalDataRemainingDisplay() {
        return totalDataRemainingDisplay;
    }

    /**
     * @return the totalDataUsedDisplay
     */
    public String getTotalDataUsedDisplay() {
        return totalDataUsedDisplay;
    }

    public String getTotalPercentageUsed() {
        return totalPercentageUsed;
    }

    /**
	 * @return the upperQuantityDisplay
	 */
	public String getUpperQuantityDisplay() {
		return upperQuantityDisplay;
	}
	

	/**
     * @return the dataResetAllowed
     */
    public boolean isDataResetAllowed() {
        return dataResetAllowed;
    }

    /**
     * @param daysPercentRemaining the daysPercentRemaining to set
     */
    public void setDaysPercentRemaining(final int daysPercentRemaining) {
        this.daysPercentRemaining = daysPercentRemaining;
    }

    /**
     * @param daysRemaining the daysRemaining to set
     */
    public void setDaysRemaining(final long daysRemaining) {
        this.daysRemaining = daysRemaining;
    }

    /**
     * @param lastUpdated the lastUpdated to set
     */
    public void setLastUpdated(final Date lastUpdated) {
        // Stores the caller's Date reference without copying it.
        this.lastUpdated = lastUpdated;
    }

    public void setPlanLimit(final PlanLimit planLimit) {
        this.planLimit = planLimit;
    }

    public void setServiceId(final String serviceId) {
        // Assigns the serviceId field inherited from AbstractUnbilledUsage.
        this.serviceId = serviceId;
    }

    /**
     * @param totalDataRemainingDisplay the totalDataRemainingDisplay to set
     */
    public void setTotalDataRemainingDisplay(final String totalDataRemainingDisplay) {
        this.totalDataRemainingDisplay = totalDataRemainingDisplay;
    }

    /**
     * @param totalDataUsedDisplay the totalDataUsedDisplay to set
     */
    public void setTotalDataUsedDisplay(final String totalDataUsedDisplay) {
        this.totalDataUsedDisplay = totalDataUsedDisplay;
    }

    public void setTotalPercentageUsed(final String totalPercentageUsed) {
        this.totalPercentageUsed = totalPercentageUsed;
    }

	public void setUpperQuantityDisplay(String upperQuantityDisplay) {
		this.upperQuantityDisplay = upperQuantityDisplay;
	}
    @Override
    public String toString() {
        // Builds a one-line dump of every field; most strings appear in single quotes, and
        // lastUpdated uses Date's own toString.
        return "FixedUnbilledUsage{" + "planLimit=" + planLimit + ", boltOnDownloadDataUsage='" + boltOnDownloadDataUsage + '\''
                + ", boltOnUploadDataUsage='" + boltOnUploadDataUsage + '\'' + ", boltonPurchaseLimit='" + boltonPurchaseLimit + '\''
                + ", excessDownloadDataUsage='" + excessDownloadDataUsage + '\'' + ", excessUploadDataUsage='" + excessUploadDataUsage
                + '\'' + ", offpeakDownloadDataUsage='" + offpeakDownloadDataUsage + '\'' + ", totalDataRemaining='"
                + totalDataRemaining + '\'' + ", totalDataUsage='" + totalDataUsage + '\'' + ", totalDownloadDataUsage='"
                + totalDownloadDataUsage + '\'' + ", totalUploadDataUsage='" + totalUploadDataUsage + '\'' + ", totalDataUsedDisplay='"
                + totalDataUsedDisplay + '\'' + ", totalDataRemainingDisplay='" + totalDataRemainingDisplay + '\'' + ", daysRemaining="
                + daysRemaining + ", daysTotal=" + daysTotal + ",totalPercentageUsed=" + totalPercentageUsed + ", daysPercentRemaining="
                + daysPercentRemaining + ", serviceId='" + serviceId + '\'' + ", lastUpdated=" + lastUpdated + ", timezone='"
                + timezone +", upperQuantityDisplay='"+upperQuantityDisplay + '\'' +", dataResetAllowed='" + dataResetAllowed +
                '\'' + '}';
    }
}
