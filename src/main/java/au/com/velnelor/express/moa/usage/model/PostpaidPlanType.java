/*
 * Associates each postpaid plan type with the fragment class that displays it, handed out by
 * getFragmentClass; the bounded wildcard ensures every entry is a BaseDataFragment subclass.
 */
package au.com.velnelor.express.moa.usage.model;

import au.com.velnelor.express.general.ui.BaseDataFragment;
import au.com.velnelor.express.moa.usage.CappedUsageFragment;
import au.com.velnelor.express.moa.usage.PostpaidMyPlanFragment;
import au.com.velnelor.express.moa.usage.UnbilledUsageSummaryFragment;

public enum PostpaidPlanType {
    AGGREGATE_TIER(PostpaidMyPlanFragment.class),
    AGGREGATED(CappedUsageFragment.class),
    LEGACY(UnbilledUsageSummaryFragment.class);

    /**
     * Set once per constant in the constructor and not changed afterwards.
     */
    private Class<? extends BaseDataFragment> fragmentClass;

    PostpaidPlanType(Class<? extends BaseDataFragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public Class<? extends BaseDataFragment> getFragmentClass() {
        return fragmentClass;
    }
}
