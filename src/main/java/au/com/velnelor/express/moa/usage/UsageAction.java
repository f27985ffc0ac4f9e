/*
 * Usage screens that UsageActivity can open, each carrying the string resource used as its page
 * title.
 */
package au.com.velnelor.express.moa.usage;

import au.com.velnelor.express.moa.R;

public enum UsageAction {
    DATA_INSIGHT(R.string.prepaid_datainsight_landing_footer_tab),
    DATA_INSIGHT_DAILY_USE(R.string.prepaid_datainsight_apps),
    DATA_POOL(R.string.shared_data_title),
    CUSTOMISE(R.string.action_postpaid_customise_plan),
    EXCEEDED_USAGE_CHARGES(R.string.billing_usage_charges_title),
    /**
     * Shares a title with EXCEEDED_USAGE_CHARGES, and UsageActivity routes both to the same
     * fragment.
     */
    EXCLUDED_USAGE_CHARGES(R.string.billing_usage_charges_title),
    NO_DATA_ADDON(R.string.unlimited_plan_title);

    private final int pageTitle;
    UsageAction(int pageTitle) {
        this.pageTitle = pageTitle;
    }

    public int getPageTitle() {
        return pageTitle;
    }
}
