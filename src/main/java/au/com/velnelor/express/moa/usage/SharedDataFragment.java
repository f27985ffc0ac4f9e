/*
 * Shows a shared-data breakdown chart: one bar partition for this service, then either one per
 * other device or one combined partition for the others, plus a last-updated subtitle. newInstance
 * stores the UnbilledUsage as the first argument and the SharedTierDataUsageDetails as the second.
 * bindView reads the second and renderChart the first, so that order must hold. bindView runs in
 * onViewCreated and on each refresh(), rebuilding the chart and setting the action listener again.
 */
package au.com.velnelor.express.moa.usage;

import fragments.BaseFragment;

import app.databinding.PlanActionBinding2;

import android.os.Bundle;
import android.view.View;

import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.ui.BaseVoidPresenter;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.usage.model.UsagePartition;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.chart.UsageBarAnim;
import au.com.velnelor.portal.express.mobileapi.model.common.SharedTierDataUsageDetails;
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.SharedDataUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.SharedTierDataUsage;

import java.util.ArrayList;
import java.util.List;

import app.logging.NumberFormatUtils;

import UsageModels.PlanDetails;

public class SharedDataFragment extends BaseFragment<Void, BaseVoidPresenter, PlanActionBinding2> {
    @Override
    public int getTitleResId() {
        return 2131957901;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.usage_postpaid_shared;
    }

    public void refresh() {
        bindView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView();
    }

    private void bindView() {
        // The details object is passed to builders that take SharedTierDataUsage, so it must be
        // assignable to that type.
        SharedTierDataUsageDetails result = (SharedTierDataUsageDetails) getArgument(DataView.Arg.SECOND);
        // The binding's loading flag is set from whether payment is enabled. It is read back
        // straight away to choose the multi-device or single-device breakdown.
        binding.setLoading(MyAccountAuth.isPaymentEnabled());
        if (binding.getLoading()) {
            showMultiDevice(result);
        } else {
            showSingleDevice(result);
        }
        // Setting the listener on every bind replaces the earlier one, so repeated refresh() calls
        // do not stack handlers.
        binding.actionButton.setOnClickListener(this::onActionClicked);
    }

    /**
     * Logs an analytics event with three resource IDs, then calls notifyWindowAttached.
     */
    private void onActionClicked(final View view) {
        BaseAnalytics.logEventWithValues(2131953489, 2131953359, 2131953575);
        notifyWindowAttached();
    }

    public static SharedDataFragment newInstance(UnbilledUsage unbilledUsage, SharedTierDataUsageDetails sharedDataDetails) {
        return (SharedDataFragment) new SharedDataFragment().withArguments(unbilledUsage, sharedDataDetails);
    }



    /**
     * One partition for all other devices, holding their used display and parsed percentage. Its
     * last argument is the same resource each other-device partition in showMultiDevice uses.
     */
    private UsagePartition createOthersItem(final SharedTierDataUsage tierDataUsage) {
        return new UsagePartition(
                AppUtils.getStringRes(2131958609),
                null,
                AppUtils.getStringRes(2131958622, tierDataUsage.getDataUsedOthersDisplay()),
                null,
                NumberFormatUtils.parsePercentageAlt(tierDataUsage.getPercentageUsedOthers()),
                2131100609
        );
    }

    /**
     * This device comes first, then one partition per getOtherDevices() entry in list order, each
     * labelled by its service ID.
     */
    private void showMultiDevice(final SharedTierDataUsageDetails result) {
        List<UsagePartition> partitions = new ArrayList<>();
        partitions.add(createThisDeviceItem(result));
        for (SharedDataUsage sharedData : result.getOtherDevices()) {
            partitions.add(
                    new UsagePartition(
                            sharedData.getServiceId(),
                            null,
                            AppUtils.getStringRes(2131958622, sharedData.getUnitsUsedDisplay()),
                            null,
                            NumberFormatUtils.parsePercentageAlt(sharedData.getPercentageUsed()),
                            2131100609
                    )
            );
        }
        renderChart(partitions);
    }

    private void showSingleDevice(final SharedTierDataUsage result) {
        List<UsagePartition> partitions = new ArrayList<>();
        partitions.add(createThisDeviceItem(result));
        partitions.add(createOthersItem(result));
        renderChart(partitions);
    }

    /**
     * Wraps the partitions in PlanDetails with a left-to-right bar animation. The subtitle shows
     * the last-updated time, formatted in the usage's timezone from the first fragment argument.
     */
    private void renderChart(final List<UsagePartition> partitions) {
        binding.setPlan(
                new PlanDetails(
                        getContext(),
                        partitions,
                        2131427334,
                        true,
                        UsageBarAnim.Direction.LEFT_TO_RIGHT
                )
        );

        final UnbilledUsage unbilledUsage = (UnbilledUsage) getArgument(DataView.Arg.FIRST);
        binding.progress.setSubtitle(AppUtils.getStringRes(2131958582, DateUtil.formatDateTime(unbilledUsage.getLastUpdated(), unbilledUsage.getTimezone())));
        binding.progress.setTitle(AppUtils.getStringRes(2131958538));
    }

    /**
     * Labelled with the current Service.getServiceId(). Its last resource argument differs from
     * the one used by the other devices' partitions.
     */
    private UsagePartition createThisDeviceItem(final SharedTierDataUsage tierDataUsage) {
        return new UsagePartition(
                Service.getServiceId(),
                null,
                AppUtils.getStringRes(2131958622, tierDataUsage.getDataUsedThisDeviceDisplay()),
                null,
                NumberFormatUtils.parsePercentageAlt(tierDataUsage.getPercentageUsedThisDevice()),
                2131100608
        );
    }
}
