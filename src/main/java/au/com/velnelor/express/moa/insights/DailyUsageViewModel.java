/*
 * Fetches daily usage for the current service, either over a bill cycle's date range or through
 * the fixed-line request. It can also post an empty summary instead.
 */
package au.com.velnelor.express.moa.insights;

import android.util.Pair;

import api.ApiServiceLocator;
import insights.BillCycleUtils;

import au.com.velnelor.express.general.ui.BaseViewModel;
import au.com.velnelor.express.moa.util.Service;
import app.session2.ProfileCache;
import au.com.velnelor.portal.express.mobileapi.model.bigdata.DailyDataUsageSummary;
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService;

import java.sql.Date;
import java.util.ArrayList;

public class DailyUsageViewModel extends BaseViewModel<DailyDataUsageSummary> {

    protected void loadFixedLineUsages() {
        LinkedService linkedService = Service.getLinkedService();
        // With no linked service, nothing is fetched and neither data nor an error is posted.
        if (linkedService != null) {
            fetchData(ApiServiceLocator.provideNetworkService().dailyFixedUsages(Service.getServiceId(), linkedService.getNetworkTechnology(), ProfileCache.getContactId()));
        }
    }

    protected void loadUsages(Date cycleStartDate, BillCycle cycle, InsightsCategory category) {
        Pair<Date, Date> dateRange = BillCycleUtils.getCycleDateRange(cycleStartDate, cycle);
        // When no category was chosen, the name passed to the request is null.
        String categoryName = category != null ? category.getName() : null;
        fetchData(ApiServiceLocator.provideNetworkService().dailyUsages(Service.getServiceId(), dateRange.first, dateRange.second, categoryName));
    }

    /**
     * Posts a summary with an empty usage list, which the screen shows as unlimited.
     */
    void showEmpty() {
        DailyDataUsageSummary summary = new DailyDataUsageSummary();
        summary.setServiceId(Service.getServiceId());
        summary.setDailyUsages(new ArrayList<>());
        postData(summary);
    }
}
