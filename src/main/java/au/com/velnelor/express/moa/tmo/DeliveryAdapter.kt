/*
 * Binds delivery rows in a list. Each row shows the delivery's tracking number as its header, a
 * copy action puts that number on the clipboard and confirms with a snackbar, and a tap on the
 * row's summary text passes the delivery to the owner's listener callback. The adapter keeps no
 * per-row state, so every action reads the DeliveryModel given to bind.
 */
package au.com.velnelor.express.moa.tmo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.tmo.models.DeliveryModel
import app.databinding.HeaderBinding2
import swipe.ActionListener

class DeliveryAdapter(context: Context, deliveries: ArrayList<DeliveryModel>) : ActionListener<DeliveryModel, HeaderBinding2>(context, deliveries) {

    private val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    /**
     * Set by the owner to receive the delivery whose summary was tapped; while it is null, taps do
     * nothing.
     */
    var listener: ((delivery: DeliveryModel) -> Unit)? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_delivery_item
    }

    override fun bind(binding: HeaderBinding2?, data: DeliveryModel?, position: Int) {
        binding?.apply {
            setHeaderText(data?.trackNumber)
            clickHandler = View.OnClickListener {
                onCopyClicked(data, binding, it)
            }
            // The summary view is looked up inside the header, and if it is absent the row simply
            // gets no info action.
            header.findViewById<TextView>(R.id.item_summary)?.setOnClickListener {
                onInfoClicked(data, it)
            }
        }
    }

    private fun onCopyClicked(
        data: DeliveryModel?,
        binding: HeaderBinding2,
        view: View
    ) {
        // The clip label comes from a string resource and the clip text is the tracking number,
        // which is null when the row has no data.
        val clipData = ClipData.newPlainText(AppUtils.getStringRes(R.string.tracking_number),
            data?.trackNumber)
        clipboardManager.setPrimaryClip(clipData)
        SnackbarHelper.Builder(binding.root, 0, R.string.tracking_number_copied).show()
    }

    private fun onInfoClicked(data: DeliveryModel?, view: View) {
        data?.let {
            listener?.invoke(it)
        }
    }
}
