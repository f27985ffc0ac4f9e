/*
 * Binds each NetworkOutageData into the network_outage layout through ActionListener, giving the
 * binding the outage item and a message built from its reformatted start and end dates.
 */
package app.outage.ui

import android.content.Context
import app.R
import app.databinding.NetworkOutageBinding
import app.logging.Logger
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.outage.model.NetworkOutageData
import java.text.ParseException
import swipe.ActionListener

/**
 * Network outage card adapter
 */
class OutageAdapter(context: Context, list: MutableList<NetworkOutageData>) :
        ActionListener<NetworkOutageData, NetworkOutageBinding>(context, list) {

    override fun getLayoutRes(): Int {
        return R.layout.network_outage
    }

    override fun bind(binding: NetworkOutageBinding, item: NetworkOutageData, position: Int) {
        binding.apply {
            // Set before the date parsing, so the item reaches the layout even when its dates are
            // malformed.
            setOutage(item)
            try {
                item.run {
                    val startDate = DateUtil.formatOutageDate(
                            DateUtil.parseOutageDate(outageStartDate)
                    )
                    val endDate = DateUtil.formatOutageDate(
                            DateUtil.parseOutageDate(outageEndDate)
                    )
                    setMessage("$startDate - $endDate")
                }
            } catch (e: ParseException) {
                // A ParseException from either date skips setMessage entirely, so no half-built
                // range is shown and only a warning is logged.
                Logger.logWarning("""Network outage date format parsing error""")
            }
        }
    }
}
