/*
 * Shows a fixed-line order's details from an OrderModel passed in as the fragment's first
 * argument, filling OrderDetailsBinding with the order, an appointment list, a delivery section
 * and click handlers. Picking an appointment stores it and asks the view model for an order token.
 * When that token arrives in showData, the stored appointment decides whether the reschedule URL
 * is opened. The delivery section is chosen by selectDeliveryBinding from the flags of the first
 * product's first delivery.
 */
package au.com.velnelor.express.moa.tmo

import android.os.Bundle
import android.view.View
import app.databinding.OrderDetailsBinding
import app.navigation.base.BaseNavFragment
import app.order.OrderTokenPresenter
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.sandbox.SandBox
import au.com.velnelor.express.moa.setupguide.guide.BroadbandSetupGuidesActivity
import au.com.velnelor.express.moa.tmo.fixed.model.OrderNumberToken
import au.com.velnelor.express.moa.tmo.models.AppointmentModel
import au.com.velnelor.express.moa.tmo.models.DeliveryModel
import au.com.velnelor.express.moa.tmo.models.OrderModel

class TmoFixedDetailsFragment :
    BaseNavFragment<OrderNumberToken, OrderTokenPresenter, OrderDetailsBinding>() {
    /**
     * Assigned in onViewCreated; reading it before then throws, because the property is lateinit.
     */
    lateinit var orderModel: OrderModel
    /**
     * Set by the appointment callback; showData does nothing while this is still null.
     */
    private var selectedAppointment: AppointmentModel? = null

    companion object TmoFixedDetailsFragmentCompanion {
        /**
         * onViewCreated reads the order back as the DataView.Arg.FIRST serializable argument, so
         * it must be passed here.
         */
        fun newInstance(order: OrderModel): TmoFixedDetailsFragment =
            TmoFixedDetailsFragment()
                .withArguments(order) as TmoFixedDetailsFragment
    }

    override fun getLayoutResId() = R.layout.fragment_tmo_fixed_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        orderModel = getSerializableArgument(DataView.Arg.FIRST) as OrderModel
        with(binding) {
            setOrder(orderModel)

            // If getOrderStage() returns null, then null == false is false, so the appointment
            // list and delivery section are both skipped.
            if (orderModel.getOrderStage()?.isHighlighted == false) {
                if (orderModel.appointmentsScheduled != null) {
                    plan = AppointmentAdapter(
                        requireContext(), orderModel.getOrderStage(), orderModel.appointmentsScheduled
                            ?: listOf()
                    ) {

                        // An item whose system is neither name leaves appointment null. Only the
                        // analytics event is skipped; the selection below is still stored.
                        val appointment = TmoFixedAppointment.fromItemName(it.system)
                        appointment?.let {
                            BaseAnalytics.logEventWithLabel(
                                R.string.events_fixedTmo,
                                R.string.eventName_contact, it.analyticsLabel
                            )
                        }
                        selectedAppointment = it

                        // get order redirect token when button clicked
                        if (orderModel.getOrderStage() != DeliveryLabel.PlacedLabel)
                            // For a placed order the selection is stored but no token is
                            // requested, so showData is not reached from this click.
                            viewModel.fetchOrderToken(orderModel.orderId)
                    }
                }
                // The returned binding is not used; the call only fills the delivery section.
                selectDeliveryBinding()
            }

            // Primary action is only set once the delivery is no longer being prepared
            if (orderModel.products.isNotEmpty() && orderModel.products[0].deliveries.isNotEmpty()
                && !orderModel.products[0].deliveries[0].isPreparing
            ) clickListener = View.OnClickListener(
                onPrimaryActionClicked()
            )
            // These three listeners are attached whatever the order stage.
            amountText.setOnClickListener(onSetupGuideClicked())
            rowOneText.setOnClickListener(onRetryClicked())
            dateText.setOnClickListener(onContactClicked())
        }
    }

    /**
     * Branches are tried in order and the first match wins. For example, a delivery with shipments
     * that is both pending and completed binds as pending, one with no shipments that is not
     * preparing falls to the default, and no products or deliveries binds the empty state.
     */
    private fun selectDeliveryBinding(): OrderDetailsBinding {
        if (orderModel.products.isNotEmpty() && orderModel.products[0].deliveries.isNotEmpty()) {
            val delivery = orderModel.products[0].deliveries[0]
            return when {
                delivery.shipments.isEmpty() && delivery.isPreparing -> bindPendingDetails(
                    delivery
                )
                delivery.isDeliveryPending && delivery.shipments.isNotEmpty() -> bindPendingDetails(
                    delivery
                )
                delivery.isDeliveryCompleted && delivery.shipments.isNotEmpty() -> bindScheduledDetails(
                    delivery
                )
                delivery.isDeliveryDelayed && delivery.shipments.isNotEmpty() -> bindCompletedDetails(
                    delivery
                )
                else -> bindDefaultDetails(delivery)
            }
        }
        return bindEmptyDetails()
    }

    /**
     * Pending and scheduled deliveries set a subheadline, whereas the completed binder sets a
     * headline.
     */
    private fun bindPendingDetails(order: DeliveryModel) = binding.apply {
        setShowDelivery(false)
        setDetail(order.getModemName())
        setShowPrice(order.isUltraWifiModem)
        setSubheadline(order.getDeliveryStatusText())
    }

    private fun bindDefaultDetails(order: DeliveryModel) = binding.apply {
        setShowDelivery(true)
        setLabel(AppUtils.getStringRes(R.string.shipments))
        setDetail(order.getModemName())
        setShowPrice(order.isUltraWifiModem)
    }

    private fun bindCompletedDetails(order: DeliveryModel) = binding.apply {
        setShowDelivery(false)
        setDetail(order.getModemName())
        setShowPrice(order.isUltraWifiModem)
        setHeadline(order.getDeliveryStatusText())
        // Only the delayed branch calls this binder, so isDeliveryDelayed is already true here and
        // the stage alone decides visibility. The cancel event is logged every time the view is
        // bound this way.
        val isVisible =
            order.isDeliveryDelayed && orderModel.getOrderStage() != DeliveryLabel.PlacedLabel
        setShowCancel(isVisible)
        if (isVisible)
            BaseAnalytics.logEventWithValues(
                R.string.events_fixedTmo,
                R.string.eventName_cancel, R.string.eventLabel_delayedDelivery
            )
    }

    private fun bindScheduledDetails(order: DeliveryModel) = binding.apply {
        setShowDelivery(false)
        setDetail(order.getModemName())
        setShowPrice(order.isUltraWifiModem)
        setSubheadline(order.getDeliveryStatusText())
    }

    private fun bindEmptyDetails() = binding.apply {
        setShowDelivery(false)
    }

    private fun onSetupGuideClicked(): (view: View) -> Unit {
        return {
            BaseAnalytics.logEventWithValues(
                R.string.events_fixedTmo,
                R.string.eventName_setupGuide, R.string.eventLabel_setupGuide
            )
            baseActivity?.startActivityWithArgs(BroadbandSetupGuidesActivity::class.java)
        }
    }

    private fun onRetryClicked() =
        { _: View -> viewModel.refresh3() }

    /**
     * Logs the first delivery's modem name, then sends the default message given by
     * getDefaultMessage.
     */
    private fun onPrimaryActionClicked() = { _: View ->
        BaseAnalytics.logEventWithLabel(
            R.string.events_fixedTmo, R.string.eventName_reschedule,
            orderModel.products[0].deliveries[0].getModemName()
        )
        sendDefaultMessage()
    }

    private fun onContactClicked(): (view: View) -> Unit {
        return {
            BaseAnalytics.logEventWithValues(
                R.string.events_fixedTmo,
                R.string.eventName_contact, R.string.eventLabel_contactUs
            )
            AppUtils.openUrlFromResource(this.requireContext(), R.string.disconnectAppointmentContactURL)
        }
    }

    /**
     * Runs when the presenter delivers a token, acting only if an appointment was picked first. If
     * the system name is unknown, the analytics label is formatted with a null argument. The
     * sandbox URL is used as a format string, with the token as its only argument.
     */
    override fun showData(data: OrderNumberToken) {
        selectedAppointment?.let {
            BaseAnalytics.logEventWithLabel(
                R.string.events_fixedTmo, R.string.eventName_cancel,
                AppUtils.getStringRes(
                    R.string.eventLabel_scheduleNewAppointment,
                    TmoFixedAppointment.fromItemName(it.system)?.analyticsLabel
                )
            )
            AppUtils.openUrl(
                this.requireContext(),
                String.format(
                    SandBox.getProperty(SandBox.Key.TMO_APPOINTMENT_RESCHEDULE_URL),
                    data.token
                )
            )
        }
    }

    override fun getDefaultMessage() = R.string.fixedSorry
}
