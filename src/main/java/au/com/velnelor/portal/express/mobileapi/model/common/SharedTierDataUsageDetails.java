package au.com.velnelor.portal.express.mobileapi.model.common;

import au.com.velnelor.portal.express.mobileapi.model.usage.SharedDataUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.SharedTierDataUsage;

import java.util.ArrayList;
import java.util.List;

/**
 * bean for Shared Tired dataUsageDetails.
 */
public class SharedTierDataUsageDetails extends SharedTierDataUsage {

  /**
   * The Constant serialVersionUID.
   */
  private static final long serialVersionUID = -8497489262696384805L;

  private List<SharedDataUsage> otherDevices;

  /**
   * Instantiates a new default instance.
   */
  public SharedTierDataUsageDetails() {
    // Starts as an empty list, so a new instance never returns null. Callers add devices through
    // the returned reference.
    otherDevices = new ArrayList<SharedDataUsage>();
  }

  /**
   * Gets the other devices.
   *
   * @return the otherDevices
   */
  public List<SharedDataUsage> getOtherDevices() {
    return otherDevices;
  }
}
