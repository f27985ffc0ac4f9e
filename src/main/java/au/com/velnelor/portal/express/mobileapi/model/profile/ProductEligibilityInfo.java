package au.com.velnelor.portal.express.mobileapi.model.profile;

import au.com.velnelor.portal.express.mobileapi.model.common.MarketSegment;
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceType;

import java.io.Serializable;

/**
 * ProductEligibilityInfo POJO to indicate the eligibility of a service for the
 * customer
 */
public class ProductEligibilityInfo implements Serializable {
	/** The serial version uid. */
	private static final long serialVersionUID = -2490917965977635034L;

	/** Customer type. */
	private MarketSegment customerType;

	/** Service type. */
	private ServiceType serviceType;

	/** Indicates the status. */
	private boolean eligible;

	/**
	 * Checks if is eligible.
	 *
	 * @return true, if is eligible
	 */
	public boolean isEligible() {
		// The flag is a primitive, so an instance that was never populated reports false, meaning
		// not eligible, rather than null.
		return this.eligible;
	}
}
