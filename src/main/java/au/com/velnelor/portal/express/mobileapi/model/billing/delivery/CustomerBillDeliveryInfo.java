/*
 * Bill delivery settings for one billing account. They hold the currently selected method, flags
 * for whether a choice can be made and whether this is the primary contact, and the list of
 * available BillDeliveryOption entries. Only the selected method has a setter.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.delivery;

import java.io.Serializable;
import java.util.List;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class CustomerBillDeliveryInfo implements Serializable {

  private static final long serialVersionUID = 6360640764066998965L;
  private String billingAccountNumber;
  private BillDeliveryMethodEnum selectedDeliveryMethod;
  /**
   * Boxed Boolean, so getSelectable can return null as well as true or false.
   */
  private Boolean selectable;
  private Boolean primaryBarContact;
  /**
   * Each option names its own method. The selected method above is stored separately and is not
   * tied to any entry.
   */
  private List < BillDeliveryOption > billDeliveryOptionsList;

  public List < BillDeliveryOption > getBillDeliveryOptionsList() {
    return billDeliveryOptionsList;
  }

  public Boolean getSelectable() {
    return selectable;
  }

  public BillDeliveryMethodEnum getSelectedDeliveryMethod() {
    return selectedDeliveryMethod;
  }

  /**
   * This changes the chosen method without checking that the options list offers it.
   */
  public void setSelectedDeliveryMethod(BillDeliveryMethodEnum selectedDeliveryMethod) {
    this.selectedDeliveryMethod = selectedDeliveryMethod;
  }
}
