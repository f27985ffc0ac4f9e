/*
 * Shows one delivery's details for a track-my-order type, with its shipments listed through
 * ShipmentAdapter. A tap copies the tracking number to the clipboard, and links are logged and
 * then opened. newInstance packs the type, the optional delivery and the delivery-list flag as the
 * first, second and third arguments, and onViewCreated reads them back in that order before
 * filling the binding. tmoType is set only there, so the queue type and message id must not be
 * requested earlier.
 */
package au.com.velnelor.express.moa.tmo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.tmo.models.DeliveryModel
import au.com.velnelor.express.views.binding.TextAttributeAdapter
import com.google.android.material.snackbar.Snackbar
import app.databinding.DeliveryBinding
import fragments.BaseFragment

class DeliveryFragment : BaseFragment<Void, BaseVoidPresenter, DeliveryBinding>(),
        TextAttributeAdapter.OnLinkClickListener {

    private var deliveryModel: DeliveryModel? = null
    /**
     * Assigned only in onViewCreated when arguments exist; reading it before then throws.
     */
    lateinit var tmoType: TrackMyOrderType

    // Whether the selected delivery is part of a delivery list
    private var isFromDeliveryList = false

    /**
     * Chooses between two fixed resource ids by isFromDeliveryList, which stays false until
     * onViewCreated has read the arguments.
     */
    @StringRes
    override fun getLayoutId(): Int = if (isFromDeliveryList) 2131958383 else 2131958382

    override fun getLayoutResId(): Int = R.layout.fragment_delivery

    override fun getMessagingQueueType() = TmoOrderHelper.getMessagingQueueType(tmoType)


    @StringRes
    override fun getMessageId() = TmoOrderHelper.getTmoTitleRes(tmoType)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            tmoType = getSerializableArgument(DataView.Arg.FIRST) as TrackMyOrderType
            deliveryModel = getSerializableArgument(DataView.Arg.SECOND) as DeliveryModel?
            isFromDeliveryList = getSerializableArgument(DataView.Arg.THIRD) as Boolean
            val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipboardLabel = AppUtils.getStringRes(R.string.tmo_delivery_tracking_number)
            // The clip is built once here, so a copy always uses the tracking number present at
            // view creation; with no delivery the clip text is null.
            val clipboardText = ClipData.newPlainText(clipboardLabel, deliveryModel?.trackNumber) // for copying the field

            // A missing delivery is logged as the not-now case, and the binding is still filled
            // with a null model.
            if (deliveryModel == null) {
                Analytics.trackOrder(R.string.tmo_button_selected, R.string.tmo_delivery_detail,
                        getString(R.string.tmo_delivery_not_now), tmoType, null)
            }

            binding.apply {
                delivery = deliveryModel
                highlighted = isFromDeliveryList

                // Falls back to an empty list, so the adapter always gets a list even without a
                // delivery.
                option = ShipmentAdapter(requireContext(), delivery?.shipments ?: arrayListOf())
                clickListener = View.OnClickListener { copyToClipboard(clipboardManager, clipboardText, this, it) }
                style = this@DeliveryFragment
            }
        }
    }

    @StringRes
    override fun getDefaultMessage() = R.string.error_load_data

    override fun onLinkClick(view: View, url: String) {
        Analytics.trackOrder(R.string.tmo_button_selected, R.string.tmo_track_your_order, url, tmoType, null)
        AppUtils.openUrl(context, url)
    }

    companion object Factory {

        fun newInstance(tmoType: TrackMyOrderType, delivery: DeliveryModel? = null, isFromDeliveryList: Boolean = false): DeliveryFragment {
            return DeliveryFragment().withArguments(tmoType, delivery, isFromDeliveryList)
        }

        /**
         * Puts the prepared clip on the clipboard and confirms with a long snackbar anchored to
         * the binding's root view.
         */
        private fun copyToClipboard(clipboard: ClipboardManager, textToCopy: ClipData, binding: DeliveryBinding, view: View) {
            clipboard.setPrimaryClip(textToCopy)
            SnackbarHelper.Builder(binding.root, Snackbar.LENGTH_LONG, R.string.tmo_tracking_number_copied).show()
        }
    }

}
