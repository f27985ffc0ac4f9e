/*
 * Serializable summary of one service's day-by-day usage, held as DailyUsage entries over a
 * UsagePeriod, plus three scale amounts and a total, all kept as strings. Getters exist for the
 * list and the three scale amounts. Setters exist only for the list and serviceId, so none of this
 * class's own methods ever writes period, the scale amounts or totalUsageAmount.
 */
package au.com.velnelor.portal.express.mobileapi.model.bigdata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DailyDataUsageSummary implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<DailyUsage> dailyUsages;
	private String serviceId;
	private UsagePeriod period;
	/**
	 * Scale amounts are stored and returned as unparsed strings.
	 */
	private String zeroScaleAmount;
	private String middleScaleAmount;
	private String fullScaleAmount;
	private String totalUsageAmount;

	public DailyDataUsageSummary() {
		// Starts as an empty list so toString's toArray call works on a new object; a null passed
		// to setDailyUsages would make toString throw NullPointerException.
		dailyUsages = new ArrayList<DailyUsage>();
	}

	/**
	 * @return the dailyUsages
	 */
	public List<DailyUsage> getDailyUsages() {
		return dailyUsages;
	}

	/**
	 * @return the fullScaleAmount
	 */
	public String getFullScaleAmount() {
		return fullScaleAmount;
	}

	/**
	 * @return the middleScaleAmount
	 */
	public String getMiddleScaleAmount() {
		return middleScaleAmount;
	}

	/**
	 * @return the zeroScaleAmount
	 */
	public String getZeroScaleAmount() {
		return zeroScaleAmount;
	}

	/**
	 * @param dailyUsages the dailyUsages to set
	 */
	public void setDailyUsages(List<DailyUsage> dailyUsages) {
		this.dailyUsages = dailyUsages;
	}


	/**
	 * @param serviceId
	 *            the serviceId to set
	 */
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("DailyDataUsageSummary -").append(" ");
		builder.append("[").append("serviceId: ").append(this.serviceId).append(", ");
		builder.append("period: ").append(this.period).append(", ");
		builder.append("dailyUsages: ").append(Arrays.toString(this.dailyUsages.toArray())).append(", ");
		builder.append("zeroScaleAmount: ").append(this.zeroScaleAmount).append(", ");
		builder.append("middleScaleAmount: ").append(this.middleScaleAmount).append(", ");
		builder.append("fullScaleAmount: ").append(this.fullScaleAmount).append(", ");
		builder.append("totalUsageAmount: ").append(this.totalUsageAmount).append("]");
		return builder.toString();
	}

}
