/*
 * Binds each FetchChannelPackDetails in the given list to a row by setting it as the row binding's
 * packDetails, with no click handling.
 */
package fetchtv

import android.content.Context
import app.databinding.ChannelPackDetailsBinding
import au.com.velnelor.portal.express.mobileapi.model.profile.FetchChannelPackDetails
import swipe.ActionListener

class ChannelPacksAdapter(context: Context, list: List<FetchChannelPackDetails>) :
    ActionListener<FetchChannelPackDetails, ChannelPackDetailsBinding>(context, list) {

    override fun getLayoutRes(): Int {
        return R.layout.parameter
    }

    override fun bind(binding: ChannelPackDetailsBinding, fetchChannelPackDetails: FetchChannelPackDetails, position: Int) {
        binding.packDetails = fetchChannelPackDetails
    }
}
