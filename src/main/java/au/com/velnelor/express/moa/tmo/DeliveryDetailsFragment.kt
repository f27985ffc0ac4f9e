/*
 * Shows the delivery details for one order. onViewCreated reads an order number and a
 * DeliveryModel from the fragment arguments, logs tracking analytics chosen by the delivery's
 * shipment flags, passes both values to the binding and wires three click targets. Build the
 * fragment with create, because create stores the two values in the argument slots FIRST and
 * SECOND that onViewCreated reads back in that order. Each click handler logs an analytics event,
 * then copies to the clipboard or opens a web page.
 */
package au.com.velnelor.express.moa.tmo

import android.os.Bundle
import android.view.View
import app.databinding.DeliveryBinding2
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.R
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.tmo.models.DeliveryModel

class DeliveryDetailsFragment : BaseNavFragment<Void, BaseVoidPresenter, DeliveryBinding2>() {

    override fun getLayoutResId() = R.layout.fragment_tmo_fixed_delivery_details

    override fun getDefaultMessage() = R.string.tmo_delivery_text

    /**
     * Copies the order number to the clipboard under the label resource, confirms with a snackbar
     * on the binding's root view, and logs one analytics event before the copy and another after
     * it.
     */
    private fun copyOrderNumber(
        orderNumber: String, deliveryBinding: DeliveryBinding2, it : View
    ) {
        BaseAnalytics.logEventWithValues(
            R.string.velnelor_moa_event_post_placement_track_orders,
            R.string.moa_event_return_flow_copied,
            R.string.event_action_select
        )
        AppUtils.copyToClipboard(R.string.tmo_delivery_order_number_text, orderNumber)
        SnackbarHelper.Builder(deliveryBinding.root, 0, R.string.action_copied).show()
        BaseAnalytics.logEventWithValues(
            R.string.velnelor_moa_event_post_placement_track_orders,
            R.string.moa_event_category_btn_copy_clicked,
            R.string.event_action_copy
        )
    }

    /**
     * Resolves the support contact URL from a string resource before opening it; requireContext
     * throws if the fragment is not attached.
     */
    private fun contactSupport(
        fragment: DeliveryDetailsFragment, it: View
    ) {
        BaseAnalytics.logEventWithValues(
            R.string.velnelor_moa_event_post_placement_track_orders,
            R.string.moa_event_category_btn_contact_support_clicked,
            R.string.event_action_contact_support
        )
        AppUtils.openUrl(
            fragment.requireContext(),
            AppUtils.getStringRes(R.string.url_support_contact)
        )
    }

    /**
     * Unlike contactSupport, this passes the resource id itself to openUrlFromResource rather than
     * a resolved string.
     */
    private fun openFaq(
        fragment: DeliveryDetailsFragment, it: View
    ) {
        BaseAnalytics.logEventWithValues(
            R.string.velnelor_moa_event_post_placement_track_orders,
            R.string.moa_event_category_btn_contact_support_clicked,
            R.string.event_action_see_faq
        )
        AppUtils.openUrlFromResource(
            fragment.requireContext(),
            R.string.url_support_delivery_tracking
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val orderNumber = getSerializableArgument(DataView.Arg.FIRST) as String
        val delivery = getSerializableArgument(DataView.Arg.SECOND) as DeliveryModel
        // The two checks cannot both fire, because isPreparing needs dispatched false and the
        // other two states need it true; a null shipment status fires neither.
        if (delivery.isPreparing) {
            BaseAnalytics.logEventWithValues(
                R.string.velnelor_moa_event_post_placement_track_orders,
                R.string.moa_event_track_order_orders,
                R.string.moa_event_preparing_for_shipment
            )
        }
        if (delivery.isDeliveryPending || delivery.isDeliveryCompleted) {
            BaseAnalytics.logEventWithValues(
                R.string.velnelor_moa_event_post_placement_track_orders,
                R.string.moa_event_track_order_orders,
                R.string.moa_event_shipment_progress
            )
        }
        // Inside apply, this is the binding, so the handlers use this@DeliveryDetailsFragment to
        // reach the fragment.
        binding.apply {
            setDescription(orderNumber)
            setDelivery(delivery)
            iconThree.setOnClickListener {
                copyOrderNumber(orderNumber, this, it)
            }
            labelThree.setOnClickListener {
                contactSupport(this@DeliveryDetailsFragment, it)
            }
            labelTwo.setOnClickListener {
                openFaq(this@DeliveryDetailsFragment, it)
            }
        }


    }

    companion object {
        fun create(orderNumber: String, delivery: DeliveryModel): DeliveryDetailsFragment {
            return DeliveryDetailsFragment()
                .withArguments(orderNumber, delivery)
        }
    }

}
