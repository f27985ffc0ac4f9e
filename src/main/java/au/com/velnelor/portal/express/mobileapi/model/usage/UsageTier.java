package au.com.velnelor.portal.express.mobileapi.model.usage;

import java.io.Serializable;

/**
 * One tier of a tiered data or voice allowance. Amounts are text as sent, e.g. tierCharge "10.00".
 */
public class UsageTier implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String tierName;

    private String tierCharge;

    private String amountChargedDisplay;

    private String tierAllowanceDisplay;

    private String upperLimitDisplay;

    private boolean isUnlimited;

    private boolean isExtraTier;

	public String getAmountChargedDisplay() {
		return amountChargedDisplay;
	}

	public boolean getIsUnlimited() {
		return isUnlimited;
	}

	public String getTierAllowanceDisplay() {
		return tierAllowanceDisplay;
	}

	public String getTierCharge() {
		return tierCharge;
	}

	public String getTierName() {
		return tierName;
	}

	public String getUpperLimitDisplay() {
		return upperLimitDisplay;
	}

	public boolean isExtraTier() {
		return isExtraTier;
	}

}
