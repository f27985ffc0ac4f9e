/*
 * Serializable holder that pairs a bill summary with its direct-debit details and a separate
 * ApiResponse-wrapped copy of the summary. It has plain getters and setters with no checks, and
 * every field stays null until its setter is called.
 */
package au.com.velnelor.express.moa.bill.model;

import au.com.velnelor.portal.express.mobileapi.model.common.BillSummary;

import app.request.ApiResponse;

import java.io.Serializable;

public class BillSummaryModel implements Serializable {
  private BillSummary billSummary;

  private DirectDebitDetail directDebitDetail;

  /**
   * Set independently of billSummary; nothing here keeps the two in step.
   */
  private ApiResponse<BillSummary> staleBillSummary;

  public BillSummary getBillSummary(){
    return billSummary;
  }

  public  DirectDebitDetail getDirectDebitDetail(){
    return directDebitDetail;
  }

  public  ApiResponse<BillSummary> getStaleBillSummary(){
    return staleBillSummary;
  }

  public void setBillSummary(BillSummary billSummary){
    this.billSummary = billSummary;
  }

  public void setDirectDebitDetail(DirectDebitDetail directDebitDetail){
    this.directDebitDetail = directDebitDetail;
  }

  public void setStaleBillSummary(ApiResponse<BillSummary> staleBillSummary){
    this.staleBillSummary = staleBillSummary;
  }

}
