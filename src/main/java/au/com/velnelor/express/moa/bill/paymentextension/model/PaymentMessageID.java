package au.com.velnelor.express.moa.bill.paymentextension.model;

/**
 * The type Payment message id.
 */
public enum PaymentMessageID {
  /**
   * Declaration order does not follow the numeric suffix, so ordinal() and values() follow this
   * order.
   */
  PAY_EXT_001,
  PAY_EXT_002,
  PAY_EXT_005,
  PAY_EXT_003,
  PAY_EXT_004,
  PAY_EXT_006,
  PAY_EXT_DD_001;

  /**
   * Returns whether the given value matches this id's name, ignoring case.
   *
   * @param s the value to compare
   * @return true if it matches
   */
  public boolean is(String s) {
    return name().equalsIgnoreCase(s);
  }
}
