/*
 * Shows the deliveries for one order type and records which one the user taps. newInstance stores
 * the type and the delivery list as the first and second arguments, and onViewCreated reads them
 * back in that order. It then builds a DeliveryAdapter over the list and binds it to the layout.
 * Tapping an item logs an analytics event, stores the delivery in selectedDelivery and then calls
 * notifyFragmentVisible.
 */
package au.com.velnelor.express.moa.tmo

import android.os.Bundle
import android.view.View
import app.databinding.HeaderContentBinding
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.tmo.models.DeliveryModel
import au.com.velnelor.express.views.binding.TextAttributeAdapter
import fragments.BaseFragment

class DeliveriesFragment : BaseFragment<Void, BaseVoidPresenter, HeaderContentBinding>(), TextAttributeAdapter.OnLinkClickListener {
    /**
     * Set only in onViewCreated from the first argument. getMessagingQueueType, getSubtitleResId
     * and both click handlers read it, so calling any of them before it is set throws for an
     * uninitialised lateinit.
     */
    lateinit var tmoType: TrackMyOrderType

    override fun getMessagingQueueType(): MessagingQueueType =
        TmoOrderHelper.getMessagingQueueType(tmoType)

    val defaultTitleResId: Int
        get() = R.string.tmo_title_deliveries

    /**
     * Null until the user taps a delivery, and overwritten by each later tap.
     */
    var selectedDelivery: DeliveryModel? = null

    override fun getTitleResId(): Int =
        R.string.tmo_delivery_label

    override fun getSubtitleResId(): Int {
        return TmoOrderHelper.getTmoTitleRes(tmoType)
    }

    override fun getLayoutResId(): Int =
        R.layout.fragment_deliveries

    /**
     * The tapped URL is used both as the analytics label and as the address to open.
     */
    override fun onLinkClick(view: View, url: String) {
        Analytics.trackOrder(R.string.anl_category_order, R.string.anl_action_click, url, tmoType, null)
        AppUtils.openUrl(context, url)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is bound and tmoType stays unset.
        arguments?.let {
            tmoType = getArgument(DataView.Arg.FIRST)
            val deliveries = getArgument<ArrayList<DeliveryModel>>(DataView.Arg.SECOND)
            DeliveryAdapter(requireContext(), deliveries)
                .also {
                    // The delivery is stored before notifyFragmentVisible runs, so the new
                    // selection is already in place during that call.
                    it.listener = { delivery ->
                        Analytics.trackOrder(R.string.anl_category_order, R.string.anl_action_click_item, getString(R.string.cd_delivery_details), tmoType, null)
                        selectedDelivery = delivery
                        notifyFragmentVisible()
                    }
                }
                .also { binding?.tmoModel = it }
        }
    }

    companion object {
        fun newInstance(tmoType: TrackMyOrderType, deliveries: ArrayList<DeliveryModel>): DeliveriesFragment {
            return DeliveriesFragment()
                .withArguments(tmoType, deliveries)
        }
    }
}
