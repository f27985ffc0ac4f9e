/*
 * A named bundle that carries the ServiceChargeDetail entries charged under it.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.billdetails;

import au.com.velnelor.portal.express.mobileapi.model.billing.AbstractCharges;

import java.util.List;

public class BundleChargeDetail extends AbstractCharges {

  private static final long serialVersionUID = -2111119559536395136L;
  private String bundleName;
  /**
   * There is no getter for this list.
   */
  private List < ServiceChargeDetail > serviceCharges;

  public String getBundleName() {
    return bundleName;
  }
}
