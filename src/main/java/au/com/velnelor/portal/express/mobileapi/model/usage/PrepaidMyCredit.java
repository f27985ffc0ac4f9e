/*
 * Carries the credit part of a prepaid balance: the charged amount, the expiry text, and how much
 * of the days and value remain, as counts and as percentages.
 */
package au.com.velnelor.portal.express.mobileapi.model.usage;

import au.com.velnelor.portal.express.mobileapi.model.billing.UsageCharge;

import java.io.Serializable;

public class PrepaidMyCredit implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Integer rather than int, so null can mean no percentage was supplied, unlike daysRemaining,
     * which defaults to 0.
     */
    private Integer daysPercentageRemaining;

    private UsageCharge amount;

    private String expiry;

    private int daysRemaining;

    private Integer valuePercentageRemaining;

    private String expiryMessage;

    public UsageCharge getAmount ()
    {
        return amount;
    }

    public Integer getDaysPercentageRemaining() {
		return daysPercentageRemaining;
	}

	public int getDaysRemaining() {
		return daysRemaining;
	}

	public String getExpiry() {
		return expiry;
	}

	public Integer getValuePercentageRemaining() {
		return valuePercentageRemaining;
	}

}
