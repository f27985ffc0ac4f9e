/*
 * One way a bill can be delivered: an SMS, Email or Paper method, the delivery value in masked and
 * full form, and an editable flag.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.delivery;

import java.io.Serializable;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class BillDeliveryOption implements Serializable {

  private static final long serialVersionUID = -8939491904103025350L;
  private BillDeliveryMethodEnum deliveryMethod;
  /**
   * Only deliveryValue has a getter and a setter; the masked form has neither.
   */
  private String maskedDeliveryValue;
  private String deliveryValue;
  private boolean editable;

  public BillDeliveryMethodEnum getDeliveryMethod() {
    return deliveryMethod;
  }

  public String getDeliveryValue() {
    return deliveryValue;
  }

  public boolean isEditable() {
    return editable;
  }

  /**
   * This is the only mutable field here, and it is changed in place on the shared instance.
   */
  public void setDeliveryValue(String deliveryValue) {
    this.deliveryValue = deliveryValue;
  }
}
