/*
 * Serializable result of a travel pack eligibility check, holding a service identifier, msisdn,
 * eligibility flag and data pack size; only the flag has a getter, while toString prints all four
 * fields.
 */
package au.com.velnelor.portal.express.mobileapi.model.common.roaming;

import java.io.Serializable;

/**
 * Used for eligibility response of the travel pack.
 */
public class TravelPackEligibility implements Serializable {

	/** serialVersionUID */
  private static final long serialVersionUID = 7415254647398022028L;

	private String sosCompId;
	private String msisdn;
	private boolean eligible;
	private String dataPackSize;

	public boolean isEligible() {
		return eligible;
	}

  @Override
  public String toString() {
    return "TravelPackEligibility [sosCompId=" + sosCompId + ", msisdn=" + msisdn
        + ", eligible=" + eligible + ", dataPackSize=" + dataPackSize
        + "]";
  }

}
