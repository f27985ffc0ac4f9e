/*
 * Shows day-by-day usage for a bill cycle, optionally narrowed to one category, and opens tapped
 * links in the browser. onViewCreated reads the start date, cycle and category arguments stored by
 * newInstance and fixes the list colour. It then picks one of two loads depending on the service
 * type, and the result reaches showData, which binds the summary and the list. On error, an empty
 * summary is shown and the error is passed on unless it is the known out-of-range case.
 */
package au.com.velnelor.express.moa.insights;

import app.databinding.DailyUsageBinding;
import insights.DailyUsageAdapter;

import android.os.Bundle;
import android.view.View;

import fragments.BaseFragment;

import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.moa.util.AppHelper;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.portal.express.mobileapi.model.bigdata.DailyDataUsageSummary;
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory;
import app.logging.CollectionUtils;

import java.sql.Date;
import au.com.velnelor.express.moa.R;

public class DailyUsageFragment extends BaseFragment<DailyDataUsageSummary, DailyUsageViewModel, DailyUsageBinding> implements TextAttributeAdapter.OnLinkClickListener {
    private int color;

    public static DailyUsageFragment newInstance(Date startDate, BillCycle cycle, InsightsCategory category) {
        return (DailyUsageFragment) new DailyUsageFragment().withArguments(startDate, cycle, category);
    }

    @Override
    public int getLayoutId() {
        return 2131957652;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.insights_chart_daily_use;
    }

    @Override
    public void onLinkClick(View view, String link) {
        AppHelper.openUrl2(getHostActivity(), link);
    }

    @Override
    public void showData(DailyDataUsageSummary data) {
        binding.setSummary(data);
        binding.setUsageDetails(new DailyUsageAdapter(getContext(), color, data.getDailyUsages()));
        // An empty list of daily usages marks the summary as unlimited, and the empty summary from
        // showEmpty has exactly that.
        binding.setUnlimited(CollectionUtils.isEmptyCollection(data.getDailyUsages()));
    }

    @Override
    public void onError(Throwable error) {
        getPaymentController().showEmpty();
        if (InsightsError.NO_DATA.shouldReport(error)) {
            super.onError(error);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Links in the usage texts open through this screen's onLinkClick.
        binding.setUsageListener(this);
        Date startDate = (Date) getArgument(DataView.Arg.FIRST);
        BillCycle cycle = (BillCycle) getArgument(DataView.Arg.SECOND);
        InsightsCategory category = (InsightsCategory) getArgument(DataView.Arg.THIRD);
        // The colour is set before either load starts. With no category, a fixed colour resource
        // is used.
        color = category != null ? category.getColor() : getResources().getColor(2131099900);
        // Non-mobile services other than fixed line, home wireless broadband and 5G take the
        // fixed-line load, which ignores the date, cycle and category.
        if (Service.isNonMobile() && Service.getServiceCategory() != ServiceCategory.FIXED_LINE && Service.getServiceCategory() != ServiceCategory.HOME_WIRELESS_BROADBAND && !Service.isFiveG()) {
            getPaymentController().loadFixedLineUsages();
        } else {
            getPaymentController().loadUsages(startDate, cycle, category);
        }
    }
}
