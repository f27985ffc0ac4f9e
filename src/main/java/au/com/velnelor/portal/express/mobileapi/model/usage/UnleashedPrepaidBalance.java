/*
 * Extends a prepaid balance with time remaining, prepaid tiers and top-up options. The tiers and
 * options objects are created along with the balance, so their getters start out non-null.
 */
package au.com.velnelor.portal.express.mobileapi.model.usage;

import au.com.velnelor.portal.express.mobileapi.model.common.MyCreditTopUpOptions;

public class UnleashedPrepaidBalance extends PrepaidBalance {

    private static final long serialVersionUID = 4035286367321356617L;

    private Double timeRemainingPercentage;

    private String timeRemainingDisplay;

    private UnleashedPrepaidTiers prepaidTiers = new UnleashedPrepaidTiers();

    private MyCreditTopUpOptions topUpOptions = new MyCreditTopUpOptions();

    public UnleashedPrepaidTiers getPrepaidTiers () {
        return prepaidTiers;
    }

    public Double getTimeRemainingPercentage() {
        return timeRemainingPercentage;
    }

    public MyCreditTopUpOptions getTopUpOptions() {
        return topUpOptions;
    }

    @Override
    public String toString() {
        // Overrides the parent's toString and prints only the tiers and top-up options, none of
        // the inherited balance fields.
        return "UnleashedPrepaidBalance [prepaidTiers=" + prepaidTiers + ", topUpOptions=" + topUpOptions + "]";
    }
}
