/*
 * Binds each FetchActivationDetails item to a row, with the shared productType as the row title,
 * and hands row taps to the ItemClickListener the caller supplies, so tap handling lives outside
 * the adapter.
 */
package fetchtv

import android.content.Context
import app.databinding.FetchActivationBinding3
import au.com.velnelor.express.moa.fetchtv.model.FetchActivationDetails
import swipe.ActionListener

class ActivationDetailAdapter(
    context: Context, private val productType: String?, list: List<FetchActivationDetails>,
    private val itemClickListener: ItemClickListener
) :
    ActionListener<FetchActivationDetails, FetchActivationBinding3>(context, list) {

    override fun getLayoutRes(): Int {
        return R.layout.icon
    }

    override fun bind(
        binding: FetchActivationBinding3,
        fetchActivationDetails: FetchActivationDetails,
        position: Int
    ) {
        binding.activationDetails = fetchActivationDetails
        binding.title = productType
        // The tapped item is fetched again from list at the position captured when the row was
        // bound, not taken from the bind argument.
        binding.root.setOnClickListener {
            val fetchActivationDetails = list[position]
            itemClickListener.onItemClicked(fetchActivationDetails, position)
        }
    }

    interface ItemClickListener {
        fun onItemClicked(fetchActivationDetails: FetchActivationDetails, position: Int)
    }
}
