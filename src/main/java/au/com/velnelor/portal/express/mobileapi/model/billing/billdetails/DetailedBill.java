/*
 * Root of a detailed bill. It holds bill, invoice and account identifiers, dates and amounts as
 * strings, a PreviousBillSummary, account-level AccountChargeDetails, and per-service and
 * per-bundle charge lists. Callers reach the nested parts through its getters.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.billdetails;

import java.io.Serializable;
import java.util.List;

public class DetailedBill implements Serializable {

  private static final long serialVersionUID = -1865238512407718744L;
  private String billingAccountNo;
  private String billStartDate;
  private String billEndDate;
  private String paymentDueDate;
  private String totalAmountDue;
  private String totalForThisBill;
  /**
   * Carries the last bill amount and the balance brought forward from the prior period.
   */
  private PreviousBillSummary previousBillSummary;
  /**
   * Account-wide charges, including the product map keyed to BillItemDetails.
   */
  private AccountChargeDetails accountChargeDetails;
  /**
   * Services charged on their own; ServiceChargeDetail flags bundle membership with its bundle
   * field.
   */
  private List < ServiceChargeDetail > serviceCharges;
  /**
   * Each bundle carries its own ServiceChargeDetail list, separate from the one above.
   */
  private List < BundleChargeDetail > bundleCharges;
  /**
   * billNo, invoiceNo and invoiceDate have no getters.
   */
  private String billNo;
  private String invoiceNo;
  private String invoiceDate;

  public AccountChargeDetails getAccountChargeDetails() {
    return accountChargeDetails;
  }

  public String getBillEndDate() {
    return billEndDate;
  }

  public String getBillStartDate() {
    return billStartDate;
  }

  public String getBillingAccountNo() {
    return billingAccountNo;
  }

  public List < BundleChargeDetail > getBundleCharges() {
    return bundleCharges;
  }

  public String getPaymentDueDate() {
    return paymentDueDate;
  }

  public PreviousBillSummary getPreviousBillSummary() {
    return previousBillSummary;
  }

  public List < ServiceChargeDetail > getServiceCharges() {
    return serviceCharges;
  }

  public String getTotalAmountDue() {
    return totalAmountDue;
  }

  public String getTotalForThisBill() {
    return totalForThisBill;
  }
}
