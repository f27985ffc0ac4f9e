/*
 * Mirrors the data-tier totals for calls: used, remaining, upper quantity, percentages and charges
 * as strings, a list of usage tiers, and final and unlimited flags.
 */
package au.com.velnelor.portal.express.mobileapi.model.usage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TierVoiceUsage implements Serializable
{
    private static final long serialVersionUID = -8440539780871017783L;

    private String totalCallUsed;
     
    private String unitType;
    
    private String totalPercentageUsed;
    
    private String upperQuantity;
    
    private boolean isFinal;
    
    /**
     * Defaults to false, so a call allowance reads as limited unless it is set otherwise.
     */
    private boolean isUnlimited;
    
    private String totalCallUsedDisplay;
    
    private String totalCallRemaining;
    
    private String totalCallRemainingDisplay;
    
    private String upperQuantityDisplay;
    
    private String totalCharge;
    
    private String totalPercentageRemaining;
    
    private String totalAdditionalCharge;

    /**
     * Initialised empty, so getTiers returns a list unless the field is replaced. The returned
     * list is the live one.
     */
    private List<UsageTier> tiers = new ArrayList<UsageTier>();
    
    public List<UsageTier> getTiers() {
		return tiers;
	}

	public String getTotalCallRemainingDisplay() {
		return totalCallRemainingDisplay;
	}

	public String getTotalCallUsedDisplay() {
		return totalCallUsedDisplay;
	}

	public String getTotalPercentageRemaining() {
		return totalPercentageRemaining;
	}

	public String getTotalPercentageUsed() {
		return totalPercentageUsed;
	}

	public boolean isFinal() {
		return isFinal;
	}

	public boolean isUnlimited() {
		return isUnlimited;
	}
	
}
