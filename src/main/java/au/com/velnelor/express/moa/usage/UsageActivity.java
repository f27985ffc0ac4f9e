/*
 * Hosts the usage screens; the action in argument SECOND picks the title and which fragment
 * onCreate shows. Argument FIRST carries the unbilled usage that the charge, shared data, usage
 * list and insights fragments read. The DATA_POOL route may first start LoginActivity with request
 * code 101, and onActivityResult then either continues to showDataPool or finishes. Data insights
 * replace fragments through loadDailyUsage and onCycleCategorySelected, both deriving a bill start
 * date from FIRST.
 */
package au.com.velnelor.express.moa.usage;

import insights.BillCycleUtils;
import insights.CategoryInsightsFragment;
import insights.CycleSelectionListener;
import insights.TabbedInsightsFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import androidx.databinding.ViewDataBinding;

import fragments.BaseDataViewActivity;

import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.ui.BaseDataFragment;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.ui.ResultFragment;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.account.LoginActivity;
import au.com.velnelor.express.moa.insights.BillCycle;
import au.com.velnelor.express.moa.insights.InsightsCategory;
import au.com.velnelor.express.moa.util.Pref;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.common.AbstractUnbilledUsage;
import au.com.velnelor.portal.express.mobileapi.model.common.Customer;
import au.com.velnelor.portal.express.mobileapi.model.common.MarketSegment;
import au.com.velnelor.portal.express.mobileapi.model.common.SharedTierDataUsageDetails;
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage;

import java.io.Serializable;
import java.sql.Date;
import java.text.ParseException;

/**
 * A host activity for {@link BaseDataFragment BaseDataFragments}, specifically {@link DataView DataViews}
 */
public class UsageActivity extends BaseDataViewActivity<Serializable, SharedDataUsageFetcher, ViewDataBinding> implements
        CycleSelectionListener {

    /**
     * Taken from argument THIRD and used only when building TabbedInsightsFragment.
     */
    private UsageAction usageAction;

    @Override
    public int getTitleResId() {
        // Argument SECOND must be a UsageAction, or this cast fails.
        return ((UsageAction) getArgument(DataView.Arg.SECOND)).getPageTitle();
    }

    // No toolbar layout of its own (0). The base activities have no toolbar-layout hook, so this
    // is not an override.
    protected int getToolbarRes() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        // Returns 0, so no layout resource is supplied through this hook.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The local variable read from SECOND drives the switch, while the field is read from
        // THIRD.
        UsageAction usageAction = (UsageAction) getArgument(DataView.Arg.SECOND);
        this.usageAction = (UsageAction)getArgument(DataView.Arg.THIRD);
        // Stays null for DATA_INSIGHT, DATA_POOL and unknown actions, because those paths replace
        // fragments themselves or wait for login.
        BaseDataFragment fragment = null;
        switch (usageAction) {
            case DATA_INSIGHT:
                showDataInsights();
                break;
            case EXCLUDED_USAGE_CHARGES:
            case EXCEEDED_USAGE_CHARGES:
                // The frame is made visible before a fragment is placed in it.
                frameLayout.setVisibility(View.VISIBLE);
                // Argument FIRST must be an UnbilledUsage for this cast to succeed.
                fragment = PostpaidExcessChargeFragment.newInstance((UnbilledUsage) getArgument(DataView.Arg.FIRST),
                        usageAction);
                break;
            case CUSTOMISE:
                frameLayout.setVisibility(View.VISIBLE);
                fragment = new PostpaidMyPlanCustomiseFragment();
                break;
            case DATA_POOL:
                Customer myCustomer = Service.getCustomer();
                // For example, a logged-out consumer skips login, while a logged-out business
                // customer, or a missing customer, is sent to login.
                if (!MyAccountAuth.isLoggedIn() && (myCustomer == null || !MarketSegment.CONSUMER.equals(myCustomer.getSegment()))) {
                    // Not logged in and not a consumer customer: log in first
                    startActivityForResultWithArgs(101, LoginActivity.class);
                }
                else {
                    showDataPool();
                }
                break;
            case NO_DATA_ADDON:
                frameLayout.setVisibility(View.VISIBLE);
                // NO_DATA_ADDON shows a failure result screen with the error tip text and icon.
                BaseDataFragment result = new ResultFragment.Builder<>(Result.ResultType.FAILURE, R.string.error_tip_title).withContent(R.string.error_tip_body).withCustomIcon(R.drawable.globalerror_product).build2();
                fragment = result;
                break;
            default:
                break;
        }

        if (fragment != null) {
            replaceFragment(fragment);
        }
    }

    @Override
    public void onFragmentAttached(Fragment next) {
        // Attaching either data fragment starts login with request code 101, and attaching a
        // result fragment triggers onBackPressed.
        if (next instanceof SharedDataFragment || next instanceof UsageListFragment) {
            startActivityForResultWithArgs(101, LoginActivity.class);
        }
        else if (next instanceof ResultFragment) {
            onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // Only result code 101 from the login request continues; any other result finishes
                // the activity.
                if (resultCode == 101) {
                    // User is logged in.
                    showDataPool();
                }
                else {
                    // User did not log in.
                    finish();
                }
                break;
            default:
                // For other requests, result code 101 refreshes whichever data fragment is
                // currently shown.
                if (resultCode == 101) {
                    // User is back in from Login, refresh the current screen.
                    Fragment fragment = getCurrentFragment();
                    if (fragment instanceof SharedDataFragment) {
                        ((SharedDataFragment) fragment).refresh();
                    }
                    else if (fragment instanceof UsageListFragment) {
                        ((UsageListFragment) fragment).refreshUi();
                    }
                }
                break;
        }
    }

    /**
     * Shows the Usage List for business customers; otherwise fetches the shared data details.
     */
    private void showDataPool() {
        if (Service.isBusinessCustomer()) {
            // Business customers go directly to the Usage List
            frameLayout.setVisibility(View.VISIBLE);
            replaceFragment(new UsageListFragment().withArguments(new Serializable[]{getArgument(DataView.Arg.FIRST)}));
        }
        else {
            // Non-business customers fetch shared data first, and the callback shows the details
            // fragment.
            getPaymentController().fetchSharedData(this::showUnbilledDetails);
        }
    }

    /**
     * Start SharedDataFragment with the shared data detail.
     */
    private void showUnbilledDetails(SharedTierDataUsageDetails itemDetails) {
        // Pairs the FIRST argument's unbilled usage with the fetched details.
        replaceFragment(SharedDataFragment.newInstance((UnbilledUsage) getArgument(DataView.Arg.FIRST), itemDetails));
    }

    /**
     * Shows data insights for non-mobile services, or when insights are enabled and the user opted in.
     */
    private void showDataInsights() {
        frameLayout.setVisibility(View.VISIBLE);
        // Since && binds tighter than ||, non-mobile services always load; other services need
        // insights enabled and the opt-in flag, otherwise the frame is visible but empty.
        if (Service.ServiceType.NON_MOBILE.name().equals(Service.getServiceType())
                || BillCycleUtils.isInsightsEnabled() && au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.DATA_INSIGHTS_OPTED)) {
            loadDailyUsage();
        }
    }

    /**
     * Display a Daily Usage breakdown for the selected cycle
     */
    private void loadDailyUsage() {
        try {
            replaceFragment(TabbedInsightsFragment.newInstance(getBillStartDate(), usageAction, Service.isNonMobile()));
        }
        catch (ParseException pe) {
            // A bad bill start date is handed to onError instead of showing insights.
            onError(pe);
        }
    }

    private Date getBillStartDate() throws ParseException {
        // Stays null unless the service is postpaid or non-mobile and FIRST holds a parsable bill
        // start date.
        Date billStartDate = null;
        if (Service.isPostpaid() || Service.isNonMobile()) {
            AbstractUnbilledUsage usage = (AbstractUnbilledUsage) getArgument(DataView.Arg.FIRST);
            if (usage != null) {
                java.util.Date utilDate = DateUtil.parseFullOrNull(usage.getBillStartDate());
                if (utilDate != null) {
                    // Converts to java.sql.Date through epoch milliseconds, as the insight
                    // fragments expect.
                    billStartDate = new Date(utilDate.getTime());
                }
            }
        }
        return billStartDate;
    }

    @Override
    public void onCycleCategorySelected(BillCycle cycle, InsightsCategory category) {
        try {
            // Uses the same bill start date rule as the tabbed insights screen.
            replaceFragment(CategoryInsightsFragment.newInstance(getBillStartDate(), cycle, category));
        }
        catch (ParseException pe) {
            onError(pe);
        }
    }
}
