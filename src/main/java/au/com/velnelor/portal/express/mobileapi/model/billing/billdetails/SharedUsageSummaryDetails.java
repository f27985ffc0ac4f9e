/*
 * Shared data usage for an account: a total data string, a BigDecimal total amount and a list of
 * summary entries.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.billdetails;

import au.com.velnelor.portal.express.mobileapi.model.billing.AbstractCharges;

import java.math.BigDecimal;
import java.util.List;

public class SharedUsageSummaryDetails extends AbstractCharges {
  
  private static final long serialVersionUID = -5040111371953520575L;
  private String totalSharedData;
  private BigDecimal totalAmount;
  /**
   * The entries are untyped Objects, and the field has package-private access.
   */
  List < Object > sharedUsageSummaryList;

}
