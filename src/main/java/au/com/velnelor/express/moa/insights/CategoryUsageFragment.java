/*
 * Shows a donut chart of one bill cycle's usage split by category, with a legend whose entries can
 * be tapped. newInstance stores the start date and the cycle as the first and second arguments.
 * onCreateView reads them back to start the category load, and the result arrives in showData,
 * which turns it into chart segments and legend entries through getPaymentController(). When a
 * load fails, an empty summary is shown instead, and the error is passed on unless it is the known
 * out-of-range case.
 */
package au.com.velnelor.express.moa.insights;

import app.databinding.DataUsageDonutBinding;
import au.com.velnelor.express.moa.util.AppHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fragments.BaseFragment;
import insights.CycleSelectionListener;
import insights.InsightsCategoryAdapter;

import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.portal.express.mobileapi.model.bigdata.CategoryDataUsageSummary;

import java.sql.Date;
import java.util.List;
import au.com.velnelor.express.moa.R;

public class CategoryUsageFragment extends BaseFragment<CategoryDataUsageSummary, CategoryUsageViewModel, DataUsageDonutBinding> {
    private BillCycle billCycle;

    /**
     * Only unlocked categories are forwarded, so tapping the merged remainder entry does nothing.
     * The host context must implement CycleSelectionListener, or taps are ignored.
     */
    private void onCategoryClicked(List<InsightsCategory> data, ViewGroup parent, View view, int position) {
        InsightsCategory category = data.get(position);
        if (!category.isLocked() && getContext() instanceof CycleSelectionListener) {
            ((CycleSelectionListener) getContext()).onCycleCategorySelected((BillCycle) getArgument(DataView.Arg.SECOND), category);
        }
    }

    public static CategoryUsageFragment newInstance(Date startDate, BillCycle cycle) {
        return (CategoryUsageFragment) new CategoryUsageFragment().withArguments(startDate, cycle);
    }


    @Override
    public int getLayoutId() {
        return 2131957651;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.insights_chart_categories;
    }

    @Override
    public void showData(CategoryDataUsageSummary data) {
        binding.setUsageSummary(data);
        List<InsightsCategory> items = getPaymentController().buildCategories(data);
        binding.chart.setSegments(getPaymentController().buildChartData(items));
        binding.chart.animate(AppUtils.getInteger(2131427335), AppUtils.getInteger(2131427334));
        binding.setDonutLegend(new InsightsCategoryAdapter(getContext(), items));
        // The handler captures the same list the legend was built from, so a tapped position maps
        // to the matching entry.
        binding.setDonutSeries((parent, view, position) -> onCategoryClicked(items, parent, view, position));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Date startDate = (Date) getArgument(DataView.Arg.FIRST);
        billCycle = (BillCycle) getArgument(DataView.Arg.SECOND);
        // The load is requested before the view is inflated, so it runs once each time the view is
        // created.
        getPaymentController().loadCategories(startDate, billCycle);
        return super.onCreateView(inflater, container, savedInstanceState);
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
        // A link tapped in the summary text opens in the browser, as on the daily usage screen.
        binding.setDonutFormatter((linkView, link) -> AppHelper.openUrl2(getHostActivity(), link));
    }
}
