/*
 * Carries upgrade eligibility, fee and contract figures, all as strings, with several monetary
 * values paired with a Display variant. Only six getters exist, mostly for the Display variants,
 * while toString reports the raw values instead.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;

/**
 * POJO class to hold upgrade eligibility details.
 *
 */
public class UpgradeEligibilityDetails implements Serializable{

	private String upgradeEligibility;
	
	private String handsetRepaymentInstallment;
	
	/**
	 * A raw value and its Display variant sit side by side. Which one reaches callers depends on
	 * the getters: getFeeValueDisplay exists, but feeValue has no getter.
	 */
	private String handsetRepaymentInstallmentDisplay;
	
	private String handsetRepaymentFee;
	
	private String handsetRepaymentFeeDisplay;
	
	private String planDescription;
	
	private String serviceId;
	
	private String monthsRemaining;
	
	private String feeValue;
	
	private String feeValueDisplay;
	
	private String contractStartDate;
	
	private String totalPayoutFee;
	
	private String totalPayoutFeeDisplay;

	public String getContractStartDate() {
		return contractStartDate;
	}

	public String getFeeValueDisplay() {
		return feeValueDisplay;
	}

	public String getHandsetRepaymentFeeDisplay() {
		return handsetRepaymentFeeDisplay;
	}

	public String getHandsetRepaymentInstallmentDisplay() {
		return handsetRepaymentInstallmentDisplay;
	}

	public String getTotalPayoutFeeDisplay() {
		return totalPayoutFeeDisplay;
	}

	public String getUpgradeEligibility() {
		return upgradeEligibility;
	}

	@Override
	public String toString() {
		// Builds from the raw fields and skips every Display field, so the output shows feeValue
		// but never feeValueDisplay. StringBuffer synchronizes each append even though the buffer
		// is local.
		final StringBuffer sb = new StringBuffer("UpgradeEligibilityDetails");
		sb.append("{upgradeEligibility='").append(upgradeEligibility).append('\'');
		sb.append(", handsetRepaymentInstallment='").append(handsetRepaymentInstallment).append('\'');
		sb.append(", handsetRepaymentFee='").append(handsetRepaymentFee).append('\'');
		sb.append(", planDescription='").append(planDescription).append('\'');
		sb.append(", serviceId='").append(serviceId).append('\'');
		sb.append(", monthsRemaining='").append(monthsRemaining).append('\'');
		sb.append(", feeValue='").append(feeValue).append('\'');
		sb.append(", contractStartDate='").append(contractStartDate).append('\'');
		sb.append(", totalPayoutFee='").append(totalPayoutFee).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
