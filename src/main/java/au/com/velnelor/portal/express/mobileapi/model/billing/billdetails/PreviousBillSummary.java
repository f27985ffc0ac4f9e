/*
 * Summarises the previous bill: its amount, the balance brought forward and an optional
 * PaymentAdjustmentDetails.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.billdetails;

import java.io.Serializable;

import lombok.RequiredArgsConstructor;

/**
 * No field is final or non-null, so Lombok generates a constructor that takes no arguments.
 */
@RequiredArgsConstructor
public class PreviousBillSummary implements Serializable {

  private static final long serialVersionUID = 7424598894691227264L;
  private String lastBillAmount;
  private PaymentAdjustmentDetails paymentAdjustmentDetails = null;
  private String balanceBroughtFwd;

  public String getBalanceBroughtFwd() {
    return balanceBroughtFwd;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    // paymentAdjustmentDetails is left out of the text.
    return "PreviousBillSummary[ lastBillAmount='" + lastBillAmount + ", balanceBroughtFwd='"
        + balanceBroughtFwd + " ]";
  }
}
