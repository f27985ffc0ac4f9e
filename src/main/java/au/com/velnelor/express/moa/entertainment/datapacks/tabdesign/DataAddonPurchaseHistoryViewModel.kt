/*
 * Shows loading, then requests usage for the current service id. The response handler hides
 * loading and posts the once-off data usage list as this view model's data, which the history
 * fragment's showData receives.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.tabdesign

import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.usage.UsageCaller
import au.com.velnelor.express.moa.usage.UsageManager
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage
import au.com.velnelor.portal.express.mobileapi.model.usage.OnceOffDataUsage
import java.io.Serializable

class DataAddonPurchaseHistoryViewModel : BaseViewModel<Set<OnceOffDataUsage>>() {


    fun loadHistory() {
        showLoading(R.string.fap_add_once_off_data_packs)

        // Any answer hides loading; only an UnbilledUsage result posts data (a prepaid balance
        // has no history).
        UsageManager.requestUsage(Service.getServiceId(), UsageCaller.APP, { it: Serializable ->
            hideLoading()
            if (it is UnbilledUsage) {
                postData(it.onceOffDataUsage)
            }
        })
    }
}
