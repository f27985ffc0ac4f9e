package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.io.Serializable;

/**
 * ServiceContractDetails class to hold contract related information about
 * the service.
 */
public class ServiceContractDetails implements Serializable {

	/** The serial version UID. */
	private static final long serialVersionUID = 3161115560983064138L;

	/** Contract End Date. */
	private String contractEndDate;
	
	/** Contract Start Date. */
	private String contractStartDate;

	/** Contract Duration. */
	private String contractDuration;

	/** Customer is on BYO Plan. */
	private boolean byoPlan;

	/** plan id of customer. */
	private String planId;
	
	/** Customer is on Leasing Plan. */
	private boolean leasingPlan;
	  
	/** Provides information about contract expiry. */
	private boolean expired;

	/**
	 * Gets the contract duration.
	 *
	 * @return the contractDuration
	 */
	public String getContractDuration() {
		return contractDuration;
	}

	/**
	 * Gets the contract end date.
	 *
	 * @return the contractEndDate
	 */
	public String getContractEndDate() {
		// Dates are kept as text; nothing here checks that the end date follows the start date.
		return contractEndDate;
	}

	/**
	 * Gets the contract start date.
	 *
	 * @return the contractStartDate
	 */
	public String getContractStartDate() {
		return contractStartDate;
	}

	/**
	 * Lists every field but contractStartDate. ProfileContractDetails uses Lombok's toString and
	 * equals without callSuper, so these fields are absent from its output and ignored in its
	 * equality.
	 */
	@Override
	public String toString() {
		return "ServiceContractDetails [contractEndDate=" + contractEndDate + ", contractDuration=" + contractDuration
				+ ", byoPlan=" + byoPlan + ", planId=" + planId + ", leasingPlan=" + leasingPlan + ", expired="
				+ expired + "]";
	}
}
