/*
 * Holds usage of one roaming allowance: raw and display strings for the used, remaining and upper
 * amounts, plus charges, quota, remaining time and the active window. Only totalCharge and
 * totalUsedDisplay have setters, so those are the two values callers can change after the object
 * is built.
 */
package au.com.velnelor.portal.express.mobileapi.model.usage;

import java.io.Serializable;

public class RoamingUsage implements Serializable {
	private static final long serialVersionUID = 1L;

	private RoamingType roamingType;

	private String name;

	private String totalUsed;

	private String totalUsedDisplay;

	private String unitType;

	private String totalRemaining;

	private String totalRemainingDisplay;

	private String upperQuantity;

	private String upperQuantityDisplay;

	private Double charge;

	private Double quota;

    private String totalPercentageUsed;
    
	private String remainingTimeDisplay;
	
	private long remainingTime;

	private String totalCharge;

	private boolean active;

	/**
	 * The window is kept twice, as text and as epoch values. Nothing here keeps the two in step,
	 * and an unset epoch reads as 0.
	 */
	private String startDate;
	private long startDateEpoch;

	private String endDate;
	private long endDateEpoch;

	private Double volume;

	/**
	 * Primitive flags, so they read as false when not set.
	 */
	private boolean unlimited;

	private boolean displayCard;

	public String getName() {
		return name;
	}

	public String getTotalUsedDisplay() {
		return totalUsedDisplay;
	}

	public String getTotalRemainingDisplay() {
		return totalRemainingDisplay;
	}

	public String getUpperQuantityDisplay() {
		return upperQuantityDisplay;
	}

	public String getTotalPercentageUsed() {
		return totalPercentageUsed;
	}

	public String getTotalCharge() {
		return totalCharge;
	}

	public boolean isActive() {
		return active;
	}
	
	public void setTotalCharge(String totalCharge) {
		this.totalCharge = totalCharge;
	}

	public void setTotalUsedDisplay(String totalUsedDisplay) {
		this.totalUsedDisplay = totalUsedDisplay;
	}
}
