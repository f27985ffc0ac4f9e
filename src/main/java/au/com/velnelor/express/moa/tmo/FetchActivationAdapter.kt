/*
 * Binds Fetch activation rows: the activation code becomes the heading and the STB serial number
 * the caption. The caption is shown only when the details report active, and a null row leaves it
 * hidden.
 */
package au.com.velnelor.express.moa.tmo

import android.content.Context
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.tmo.models.FetchActivationDetails
import app.databinding.SummaryBinding
import swipe.ActionListener

class FetchActivationAdapter(context: Context, activationCodeDetails: List<FetchActivationDetails>) :
        ActionListener<FetchActivationDetails, SummaryBinding>(context, activationCodeDetails) {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_fetch_activation_item
    }

    override fun bind(binding: SummaryBinding?, data: FetchActivationDetails?, position: Int) {
        binding?.apply {
            setHeading(data?.activationCode)
            setCaption(data?.stbSerialNumber)
            setShowCaption(data?.isActive() ?: false)
        }
    }
}
