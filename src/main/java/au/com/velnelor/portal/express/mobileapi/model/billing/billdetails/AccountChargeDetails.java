/*
 * Holds the account-level charges of a bill: a flat BillItem breakdown, two totals kept as
 * preformatted strings, per-product groups of BillItemDetails keyed by string, and a shared usage
 * summary. It extends AbstractCharges and adds getters for the breakdown, the other-charges total
 * and the product map.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.billdetails;

import au.com.velnelor.portal.express.mobileapi.model.billing.AbstractCharges;

import java.util.List;
import java.util.Map;

public class AccountChargeDetails extends AbstractCharges {

  private static final long serialVersionUID = -2944098549843271695L;
  private List < BillItem > accountChargesBreakdown;
  private String totalExProductCharges;
  private String otherAccountChargesExProductCharges;
  /**
   * Each value is a BillItemDetails group with its own description and BillItem list. The getter
   * hands back this same map instance, so any change a caller makes shows up here.
   */
  private Map < String, BillItemDetails > productChargesMap;
  private SharedUsageSummaryDetails sharedUsageSummaryDetails;

  public List < BillItem > getAccountChargesBreakdown() {
    return accountChargesBreakdown;
  }

  public String getOtherAccountChargesExProductCharges() {
    return otherAccountChargesExProductCharges;
  }

  public Map < String, BillItemDetails > getProductChargesMap() {
    return productChargesMap;
  }

}
