/*
 * One line of a bill: a description, dates as strings, a service id, usage as both a BigDecimal
 * volume and a text form, a BigDecimal amount and charge or template codes. AccountChargeDetails
 * and BillItemDetails gather these into lists.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.billdetails;

import au.com.velnelor.portal.express.mobileapi.model.billing.AbstractCharges;

import java.math.BigDecimal;

public class BillItem extends AbstractCharges {

  private static final long serialVersionUID = 7038984868950600914L;
  private String description;
  private String date;
  private String fromDate;
  private String toDate;
  private String serviceId;
  private BigDecimal usageVolume;
  private String usage;
  private BigDecimal amount;
  private String chargeCode;
  private String templateCode;
  private String alternativeText;
  /**
   * Boxed Long, so it can be null, unlike a primitive long.
   */
  private Long epochDate;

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
    // The text covers the dates, service id, description, usage, amount and charge code. It leaves
    // out templateCode, alternativeText and epochDate, and it writes chargeCode without quotes.
    return "BillItem[date='" + date + "', fromDate='" + fromDate + "', toDate='" + toDate
        + "', serviceId='" + serviceId + "', description='" + description + "', usageVolume="
        + usageVolume + ", usage='" + usage + "', amount=" + amount + ", chargeCode=" + chargeCode
        + "]";
  }
}
