/*
 * Loads a bill cycle's category usage and shapes it for a donut chart. loadCategories turns the
 * start date and cycle into a date range and fetches the summary. buildCategories then cuts it
 * down to one entry per colour slot, and buildChartData makes one segment per entry in the same
 * order. showEmpty posts an empty summary in place of data.
 */
package au.com.velnelor.express.moa.insights;

import android.util.Pair;

import api.ApiServiceLocator;
import insights.BillCycleUtils;

import au.com.velnelor.express.general.ui.BaseViewModel;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.bigdata.CategoryDataUsageSummary;
import au.com.velnelor.portal.express.mobileapi.model.bigdata.UsageCategory;
import ui.donut.DonutSegment;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

/**
 * View model for the category usage of a bill cycle.
 */
public class CategoryUsageViewModel extends BaseViewModel<CategoryDataUsageSummary> {
    /**
     * Holds one colour slot per legend entry. InsightsCategory indexes into this array, so an
     * entry index must stay below its length of six.
     */
    static final int[] colors = new int[]{
            2131099961,
            2131099962,
            2131099963,
            2131099964,
            2131099965,
            2131099966
    };

    DonutSegment[] buildChartData(List<InsightsCategory> categories) {
        DonutSegment[] data = new DonutSegment[categories.size()];
        float chartSize = AppUtils.getDimension(2131166099);
        int index = 0;
        for (InsightsCategory category : categories) {
            DonutSegment segment = new DonutSegment(chartSize, category.getPercentage(), category.getColor());
            data[index++] = segment;
        }
        return data;
    }

    void loadCategories(Date cycleStartDate, BillCycle cycle) {
        final Pair<Date, Date> dateRange = BillCycleUtils.getCycleDateRange(cycleStartDate, cycle);
        fetchData(ApiServiceLocator.provideNetworkService().categories(Service.getServiceId(), dateRange.first, dateRange.second));
    }

    List<InsightsCategory> buildCategories(CategoryDataUsageSummary usageSummary) {
        // With six slots, only the first five categories keep their own colours. For example,
        // seven categories of 30, 20, 15, 10, 5, 12 and 8 percent give five entries plus a
        // remainder of 100 - 80 = 20 percent in slot five. With exactly six categories, the sixth
        // is also merged.
        int otherIndex = colors.length - 1;
        List<UsageCategory> categories = usageSummary.getCategories();
        List<InsightsCategory> models = new ArrayList<>(Math.min(categories.size(), colors.length));
        float percentageLeft = 100;
        for (int index = 0; index < otherIndex && index < categories.size(); index++) {
            UsageCategory category = categories.get(index);
            percentageLeft -= category.getPercentage();
            models.add(new InsightsCategory(index, category));
        }
        // Categories beyond the last colour slot are merged into one locked entry
        if (categories.size() > otherIndex) {
            models.add(new InsightsCategory(otherIndex, AppUtils.getStringRes(2131954526), percentageLeft));
        }
        return models;
    }

    void showEmpty() {
        CategoryDataUsageSummary summary = new CategoryDataUsageSummary();
        summary.setServiceId(Service.getServiceId());
        summary.setCategories(new ArrayList<>());
        postData(summary);
    }
}
