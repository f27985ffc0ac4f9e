/*
 * Holds a plan's data usage totals as strings: used, remaining, upper quantity, percentages and
 * charges. It also holds the list of usage tiers and flags for the final, throttled and
 * recharge-required states. Quantities stay as text, so any arithmetic needs the caller to parse
 * them.
 */
package au.com.velnelor.portal.express.mobileapi.model.usage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TierDataUsage  implements Serializable
{
    private static final long serialVersionUID = -8235586519067735011L;

    private String totalDataUsed;
     
    private String unitType;
    
    private String totalPercentageUsed;
    
    private String upperQuantity;
    
    private String description;
    
    /**
     * Primitive booleans default to false, so an object built without values reports not final,
     * not throttled and no recharge required.
     */
    private boolean isFinal;
    
    private String totalDataUsedDisplay;
    
    private String totalDataRemaining;
    
    private String totalDataRemainingDisplay;
    
    private String upperQuantityDisplay;
    
    private String totalCharge;
    
    private boolean isThrottled;
    
    private String totalPercentageRemaining;

    private boolean isRechargeRequired;
    
    private String totalAdditionalCharge;
    
    private String totalBumpedUpDisplay;

    /**
     * Starts as an empty list, so getTiers returns a list even when no tiers were set. It is the
     * live list, so changes made by callers alter this object.
     */
    private List<UsageTier> tiers = new ArrayList<UsageTier>();

	public List<UsageTier> getTiers() {
		return tiers;
	}

	public String getTotalAdditionalCharge() {
		return totalAdditionalCharge;
	}

	public String getTotalBumpedUpDisplay() {
		return totalBumpedUpDisplay;
	}

	public String getTotalDataRemaining() {
		return totalDataRemaining;
	}

	public String getTotalDataRemainingDisplay() {
		return totalDataRemainingDisplay;
	}

	public String getTotalDataUsedDisplay() {
		return totalDataUsedDisplay;
	}

	public String getTotalPercentageUsed() {
		return totalPercentageUsed;
	}
	
	public String getUnitType() {
		return unitType;
	}

	public String getUpperQuantityDisplay() {
		return upperQuantityDisplay;
	}

	public boolean isFinal() {
		return isFinal;
	}

	public boolean isRechargeRequired() {
		return isRechargeRequired;
	}
}
