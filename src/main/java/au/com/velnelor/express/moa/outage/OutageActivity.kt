/*
 * Shows the network outages passed in as a fragment argument and lets the user open related links.
 * onCreate hands the argument list to the view model and wires the link and button clicks.
 * showData later receives a list, drops entries whose status maps to OutageStatus.UNKNOWN and
 * binds the rest through an OutageAdapter. Both click paths end in openUrl, which opens the URL
 * through AppUtils and passes trackOutageEvent as the callback.
 */
package au.com.velnelor.express.moa.outage

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.RefreshableFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.outage.model.NetworkOutageData
import au.com.velnelor.express.general.util.CmsKey
import app.databinding.NetworkOutageBinding3
import app.outage.ui.OutageAdapter
import app.outage.ui.OutageListViewModel
import java.util.ArrayList

class OutageActivity : RefreshableFragment<java.util.ArrayList<NetworkOutageData>, OutageListViewModel, NetworkOutageBinding3>() {

    override fun getLayoutId(): Int = 2131957753

    override fun getLayoutResId(): Int = R.layout.activity_outage

    override fun handleUnknownError(throwable: Throwable?) {
        showResourceMessage(Result.ResultType.WARNING, 2131956317, 2131956316)
    }

    override fun getDefaultMessage(): Int = R.string.default_network_outage_fail_message

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // There is no null check here; loadOutages gets whatever the argument holds, null
        // included.
        val outages: java.util.ArrayList<NetworkOutageData>? = getArgument(DataView.Arg.FIRST)
        showInfo(R.string.default_network_outage_done_message)
        viewModel.loadOutages(outages)
        binding.setAttributeAdapter { view, s -> onLinkClicked(view, s)}
        binding.statusText.setOnClickListener { view -> onButtonClicked(view) }
    }

    override fun showData(data: java.util.ArrayList<NetworkOutageData>?) {
        // A null or empty list leaves the binding untouched, so no new adapter is set.
        if (data != null && !data.isEmpty()) {
            //removing unknown status
            val filteredList = ArrayList<NetworkOutageData>()
            data.forEach {
                // Status text goes through OutageStatus.fromName, so "In progress" is kept as
                // INPROGRESS, while an unrecognised status maps to UNKNOWN and is dropped.
                // Identity comparison works because each enum constant is a single instance.
                if (OutageStatus.fromName(it.status) !== OutageStatus.UNKNOWN) filteredList.add(it)
            }

            binding.setDetailModel(OutageAdapter(this, filteredList))
        }
    }

    private fun onLinkClicked(view: View?, s: String) {
        openUrl(s)
    }

    /**
     * Button clicked, open URL
     */
    private fun onButtonClicked(view: View){
        // The button's target comes from CMS under the outage button key, not from the outage
        // data.
        val urlButton = CMS.getValue(CmsKey.NETWORK_OUTAGE_SCREEN_BUTTON_URL)
        openUrl(urlButton)
    }

    private fun openUrl(url: String) = AppUtils.openUrlWithCallback(this, url) { trackOutageEvent() }

    private fun trackOutageEvent() {
        BaseAnalytics.logEventWithValues(R.string.ua_event_action_track_outage_interaction, R.string.ua_event_tracking_interaction, R.string.ua_event_value_learn_more)
    }
}
