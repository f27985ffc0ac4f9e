package au.com.velnelor.portal.express.mobileapi.model.billing.delivery;

public enum BillDeliveryMethodEnum {
  SMS("SMS"), EMAIL("Email"), PAPER("Paper");

  /**
   * Differs from name() in case: EMAIL holds "Email", PAPER "Paper".
   */
  private String method;

  /**
   * Instantiates a new bill delivery method.
   *
   * @param method the delivery method name
   */
  private BillDeliveryMethodEnum(String method) {
    this.method = method;
  }
}
