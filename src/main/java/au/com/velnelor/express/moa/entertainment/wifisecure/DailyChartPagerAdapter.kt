/*
 * Builds one chart page per day in the supplied Events list and marks only the final page as the
 * last one, so the page count always equals the list size.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure

import androidx.fragment.app.FragmentManager
import app.ui.tabs.PrimaryFragmentPagerAdapter
import au.com.velnelor.express.moa.entertainment.wifisecure.model.Events

class DailyChartPagerAdapter(
    private val dailyInsights: List<Events>,
    fragmentManager: FragmentManager) : PrimaryFragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): WifiSecureDailyChartPageFragment {
        // The last flag is true only for the final index; with seven days, position 6 gets true
        // and positions 0 to 5 get false.
        return WifiSecureDailyChartPageFragment.create(dailyInsights.get(position).maliciousActivityList, dailyInsights.get(position).date, position==(count-1))
    }

    override fun getCount(): Int {
        return dailyInsights.size
    }
}
