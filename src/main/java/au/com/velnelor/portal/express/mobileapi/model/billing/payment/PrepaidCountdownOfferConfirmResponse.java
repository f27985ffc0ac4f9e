package au.com.velnelor.portal.express.mobileapi.model.billing.payment;

import java.io.Serializable;

/**
 * <strong>
 * The PrepaidCountdownOfferConfirmResponse object holds the result of confirming
 * a countdown offer.
 * </strong>
 *
 */
public class PrepaidCountdownOfferConfirmResponse implements Serializable {
	
	/**
	 * Default serial generated serial version UID.
	 */
	private static final long serialVersionUID = -724346715693699557L;
	
	/**
	 * Object is network provisioned.
	 */
	private boolean isNetworkProvisioned;
	
	/**
	 * Object is data partition full or not.
	 */
	private boolean isDataPartitionFull;
	
	/**
	 * networkError is public with no accessor, and toString omits it.
	 */
	public String networkError;

	/**
	 * Only isDataPartitionFull has a getter; isNetworkProvisioned is readable only through
	 * toString.
	 */
	public boolean isDataPartitionFull() {
		return isDataPartitionFull;
	}

	/**
	 * Methods to print network provisioned and data partition full details(if
	 * any)
	 */
	@Override
	public String toString() {
		return "PrepaidCountdownOfferConfirmResponse [isNetworkProvisioned=" + isNetworkProvisioned
				+ ", isDataPartitionFull=" + isDataPartitionFull + "]";
	}

}
