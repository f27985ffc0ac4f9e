/*
 * Summarises roaming passes over a period: totals, the current status, the active pass and earlier
 * passes. The total charge is held both as text and as a BigDecimal.
 */
package au.com.velnelor.portal.express.mobileapi.model.usage;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RoamPassUsageDetails implements Serializable {

	private static final long serialVersionUID = 6768363045413350265L;

	private String totalCharge;
	
	private Integer totalPasses;
	
	private String startDate;
	
	private String endDate;
	
	private RoamPassStatus currentPassStatus;

	private RoamPassDetails activePassDetails;

	/**
	 * Starts as null, not as an empty list, until assigned, so any code iterating it must check
	 * for null first.
	 */
	private List<RoamPassDetails> previousPassDetails;
	
	private BigDecimal totalChargeAmount;

	public RoamPassDetails getActivePassDetails() {
		return activePassDetails;
	}
	
	public RoamPassStatus getCurrentPassStatus() {
		return currentPassStatus;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getStartDate() {
		return startDate;
	}
	
	public String getTotalCharge() {
		return totalCharge;
	}
	
	public Integer getTotalPasses() {
		return totalPasses;
	}
	
	@Override
	public String toString() {
		// Prints the status and active pass through their own toString, but leaves out
		// previousPassDetails and totalChargeAmount.
		return "RoamPassUsageDetails [totalCharge='" + totalCharge + "', totalPasses=" + totalPasses + ", startDate='" + startDate + "', endDate='" + endDate + "', currentPassStatus='"
				+ currentPassStatus + "', activePassDetails=" + activePassDetails + "]";
	}
	
	
}
