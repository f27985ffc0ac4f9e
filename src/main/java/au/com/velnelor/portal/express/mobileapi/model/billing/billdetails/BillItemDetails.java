/*
 * Groups related BillItem lines under one description with a BigDecimal total.
 * AccountChargeDetails stores these groups as values in its product charges map.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.billdetails;

import au.com.velnelor.portal.express.mobileapi.model.billing.AbstractCharges;

import java.math.BigDecimal;
import java.util.List;

public class BillItemDetails extends AbstractCharges {

  private static final long serialVersionUID = -4753208136601857541L;
  private String description;
  private BigDecimal totalAmount;
  private List < BillItem > billItems;

  public List < BillItem > getBillItems() {
    return billItems;
  }

  public String getDescription() {
    return description;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    // The list's own toString renders each element with BillItem.toString. The description is not
    // part of the output.
    return "BillItemDetails[ totalAmount=" + totalAmount + ", billItems=" + billItems + " ]";
  }
}
