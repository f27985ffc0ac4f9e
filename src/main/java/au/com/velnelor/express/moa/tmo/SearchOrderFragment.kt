/*
 * Lets the user enter an order or tracking number for a track-my-order type, searches it through
 * the view model and reacts to the result or the error. The legacy fixed path is BROADBAND_AND_NBN
 * with the new fixed flow flag off. It searches by tracking number and expects a FixedOrderModel.
 * Every other case searches by order number, expects an OrderModel and keeps only the products of
 * the chosen type. tmoType is read in onCreateView, and every later method relies on it. Failures
 * are logged to analytics before an error is shown.
 */
package au.com.velnelor.express.moa.tmo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.tmo.SearchOrderViewModel.FixedError
import au.com.velnelor.express.moa.tmo.SearchOrderViewModel.TmoError
import au.com.velnelor.express.moa.tmo.SearchOrderViewModel.TmoError.ORDER_NOT_FOUND
import au.com.velnelor.express.moa.tmo.TrackMyOrderType.BROADBAND_AND_NBN
import au.com.velnelor.express.moa.tmo.TrackMyOrderType.FETCH
import au.com.velnelor.express.moa.tmo.TrackMyOrderType.MOBILE
import au.com.velnelor.express.moa.tmo.fixed.model.FixedOrderModel
import au.com.velnelor.express.moa.tmo.models.OrderModel
import au.com.velnelor.express.moa.tmo.models.ProductModel
import au.com.velnelor.express.moa.tmo.models.ServiceType
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.moa.util.Pref
import au.com.velnelor.express.views.binding.TextAttributeAdapter
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText
import app.databinding.FormFieldBinding2
import alert.AlertHelper
import app.featureflags.FeatureFlags
import app.navigation.base.BaseNavFragment
import validation.FieldChangeListener
import java.io.Serializable

class SearchOrderFragment : BaseNavFragment<Serializable, SearchOrderViewModel, FormFieldBinding2>(), FieldChangeListener {
    /**
     * Reads tmoEditText with the new fixed flow on and editText otherwise; the text is trimmed, so
     * an entry of " 123 " searches for "123".
     */
    val enteredOrderNumber: String
        get() = if (FeatureFlags.isTrackMyOrderShowNewFixedFlowOn()) binding.tmoEditText.text.toString().trim()
        else binding.editText.text.toString().trim()

    lateinit var tmoType: TrackMyOrderType
    lateinit var fixedOrder: FixedOrderModel
    /**
     * Set only by showData on the matching path, so the other of fixedOrder and tmoOrder stays
     * uninitialised.
     */
    lateinit var tmoOrder: OrderModel

    override fun getLayoutResId(): Int =
        R.layout.fragment_search_order

    override fun getMessagingQueueType(): MessagingQueueType =
        TmoOrderHelper.getMessagingQueueType(tmoType)

    /**
     * Chooses between two fixed resource ids: the first for BROADBAND_AND_NBN, the second for
     * every other type.
     */
    @StringRes
    override fun getLayoutId(): Int =
        if (tmoType === BROADBAND_AND_NBN) 2131957940 else 2131958387

    override fun usesInlineMessages() = true

    @StringRes
    override fun getMessageId(): Int =
        TmoOrderHelper.getTmoTitleRes(tmoType)

    @StringRes
    override fun getDefaultMessage(): Int =
        R.string.error_load_data

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        if (arguments != null) {
            tmoType = getSerializableArgument(DataView.Arg.FIRST) as TrackMyOrderType
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show confirmation dialog
        binding.iconView.setOnClickListener { showCancelDialog() }
        // Continue hides the keyboard, logs the tap and searches the entered number.
        binding.cancelButton.setOnClickListener { navigateNext() }
        // Both fields report to onFieldChanged, though enteredOrderNumber reads only one of them.
        binding.editText.setListener(this)
        binding.tmoEditText.setListener(this)

        // Hands the link to openUrlThen with a callback that logs the manual-position event
        // together with the number entered so far.
        binding.textAttribute = TextAttributeAdapter.OnLinkClickListener { _, url ->
            AppHelper.openUrlThen(activity, url) {
                Analytics.trackOrder(2131953485, R.string.tmo_enter_order_details,
                        AppUtils.getStringRes(R.string.tmo_manual_position), tmoType, enteredOrderNumber)
            }
        }

        binding.subtitleView.setOnClickListener {
            BaseAnalytics.logEventWithValues(R.string.tmo_button_selected, R.string.tmo_track_your_order,
                    R.string.tmo_nbn_campaign_entry_campaign)
            AppUtils.openUrlFromResource(requireContext(), R.string.tmo_fixed_campaign_url)
        }

        // Heading and prefill run only when arguments exist. A non-null second argument is written
        // to both fields, so it shows whichever field the flag selects.
        if (arguments != null) {
            updateHeading()
            val orderNumber = getSerializableArgument(DataView.Arg.SECOND) as String?
            if (orderNumber != null) {
                binding.editText.setText(orderNumber)
                binding.tmoEditText.setText(orderNumber)
            }
        }
    }

    /**
     * With the new fixed flow on, the button follows the field's validation result. With it off,
     * validation is ignored and any non-empty text enables it, so even a single space does.
     */
    override fun onFieldChanged(editText: ValidatedEditText, isValid: Boolean) {
        var canContinue = isValid
        // Enable 'continue' button if text has been entered

        if (!FeatureFlags.isTrackMyOrderShowNewFixedFlowOn()) {
            canContinue = editText.text != null && editText.text!!.isNotEmpty()
        }

        binding.cancelButton.isEnabled = canContinue
    }

    /**
     * A null result is treated as order not found. Otherwise the same condition as in navigateNext
     * decides whether the data is cast to FixedOrderModel or OrderModel, pairing each cast with
     * the search call that path makes.
     */
    override fun showData(data: Serializable?) {
        super.showData(data)
        if (data != null) {
            if (tmoType === BROADBAND_AND_NBN && !FeatureFlags.isTrackMyOrderShowNewFixedFlowOn()) {
                fixedOrder = data as FixedOrderModel
                val fixedOrderNumber = fixedOrder.orderNumber
                saveOrderNumber(fixedOrderNumber)
                notifyWindowAttached()
            } else {
                tmoOrder = data as OrderModel
                filterProducts()
            }
        } else {
            trackOrderNotFound()
            showFailureResource(ORDER_NOT_FOUND.errorTitle, ORDER_NOT_FOUND.errorMessage)
        }
    }

    /**
     * Logs the leave tap under the event for the active path, then shows a confirmation alert with
     * BaseAnalytics.popupCallback attached.
     */
    private fun showCancelDialog() {
        if (tmoType === BROADBAND_AND_NBN && !FeatureFlags.isTrackMyOrderShowNewFixedFlowOn()) {
            Analytics.trackOrder(2131953485, R.string.tmo_enter_order_details,
                    AppUtils.getStringRes(R.string.tmo_cancel), tmoType, enteredOrderNumber)
        } else {
            Analytics.trackOrder(R.string.tmo_button_selected, R.string.tmo_order_not_found, getString(R.string.tmo_dialog_leave), tmoType, null)
        }

        AlertHelper.AlertBuilder(requireActivity())
                .setTitle(R.string.tmo_cancel_confirm)
                .setMessage(R.string.tmo_go_back)
                .setPositiveButton(R.string.leave)
                .setPopupCallback(BaseAnalytics.popupCallback(2131953485))
                .show()
    }

    /**
     * handleError logs analytics first for every error. A RestException then gets its title and
     * message from FixedError on the legacy fixed path or from TmoError otherwise. Any other
     * throwable falls back to the base handling.
     */
    override fun onError(throwable: Throwable?) {
        handleError(throwable)
        if (throwable is RestException) {
            @StringRes val titleResId: Int
            @StringRes val messageResId: Int
            if (tmoType === BROADBAND_AND_NBN && !FeatureFlags.isTrackMyOrderShowNewFixedFlowOn()) {
                titleResId = FixedError.getFixedErrorTitle(throwable)
                messageResId = FixedError.getFixedErrorMessage(throwable)
            } else {
                titleResId = TmoError.getTitleForException(throwable)
                messageResId = TmoError.getMessageForException(throwable)
            }
            showFailureResource(titleResId, messageResId)
        } else {
            super.onError(throwable)
        }
    }

    private fun handleError(error: Throwable?) {
        // Only a RestException with a non-empty status is checked: 404 logs the order-not-found
        // event and 400 the validation event, each returning early. Any other status, a missing
        // status or another exception type is logged with its localized message by trackError.
        if (error is RestException && !error.status.isNullOrEmpty()) {
            if (error.status.toInt() == 404) {
                trackOrderNotFound()
                return
            } else if (error.status.toInt() == 400) {
                Analytics.trackOrder(R.string.tmo_info, 2131953350,
                        getString(R.string.tmo_status_validation_error), tmoType, null)
                return
            }
        }
        trackError(error)
    }

    /**
     * Keeps only products whose service type matches tmoType: FIXED_BROADBAND for
     * BROADBAND_AND_NBN, MOBILE for MOBILE and TV for FETCH; any other type keeps none. For
     * example, a FETCH search on an order with two mobile products and one TV product keeps only
     * the TV one and continues.
     */
    private fun filterProducts() {
        // The order id is stored before filtering, so it is saved even when no product matches,
        // and the order's product list is then replaced by the filtered one.
        saveOrderNumber(tmoOrder.orderId)
        val productServices: MutableList<ProductModel> = ArrayList()

        if (tmoType === BROADBAND_AND_NBN) {
            for (productModel in tmoOrder.products) {
                if (productModel.serviceType === ServiceType.FIXED_BROADBAND) {
                    productServices.add(productModel)
                }
            }
        } else if (tmoType === MOBILE) {
            for (productModel in tmoOrder.products) {
                if (productModel.serviceType === ServiceType.MOBILE) {
                    productServices.add(productModel)
                }
            }
        } else if (tmoType === FETCH) {
            for (productModel in tmoOrder.products) {
                if (productModel.serviceType === ServiceType.TV) {
                    productServices.add(productModel)
                }
            }
        }

        tmoOrder.products = productServices
        // Show the not-found error when no matching products remain
        if (tmoOrder.products.isNotEmpty()) {
            notifyWindowAttached()
        } else {
            trackOrderNotFound()
            showFailureResource(ORDER_NOT_FOUND.errorTitle, ORDER_NOT_FOUND.errorMessage)
        }
    }

    private fun trackError(error: Throwable?) {
        Analytics.trackOrder(R.string.tmo_info, 2131953350,
                error?.localizedMessage, tmoType, null)
    }

    private fun trackOrderNotFound() {
        Analytics.trackOrder(R.string.tmo_info, 2131953350,
                getString(R.string.tmo_order_not_found_type_validation_error), tmoType, null)
    }

    private fun updateHeading() {
        // Each type sets a flag-dependent heading and a fixed subheading. The when has no else, so
        // any other type leaves both views as laid out.
        when (tmoType) {
            BROADBAND_AND_NBN -> {
                binding.errorView.setText(if (FeatureFlags.isTrackMyOrderShowNewFixedFlowOn()) R.string.tmo_fixed_heading_msg else R.string.tmo_fixed_heading)
                binding.helperView.setText(R.string.tmo_fixed_subheading)
            }
            MOBILE -> {
                binding.errorView.setText(if (FeatureFlags.isTrackMyOrderShowNewFixedFlowOn()) R.string.tmo_mobile_heading_msg else R.string.tmo_mobile_heading)
                binding.helperView.setText(R.string.tmo_mobile_subheading)
            }
            FETCH -> {
                binding.errorView.setText(if (FeatureFlags.isTrackMyOrderShowNewFixedFlowOn()) R.string.tmo_fetch_heading_msg else R.string.tmo_fetch_heading)
                binding.helperView.setText(R.string.tmo_fetch_subheading)
            }
        }
    }

    private fun saveOrderNumber(orderNumber: String) {
        TmoOrderHelper.storeOrderNumber(orderNumber)
        // Reset the onboarding state when a different order number is entered
        val storedOrderNumber = au.com.velnelor.express.general.util.Pref.getString(Pref.Key.FIXI_ONBOARDING)
        // The stored value is compared with the new number. Stored "A" and new "B" clears it, and
        // the same number keeps it. With nothing stored, the removal still runs.
        if (orderNumber != storedOrderNumber) {
            au.com.velnelor.express.general.util.Pref.remove(Pref.Key.FIXI_ONBOARDING)
        }
    }

    /**
     * The legacy fixed path logs the continue tap with the entered number and searches by tracking
     * number. Every other case logs a product-not-found event without the number and searches by
     * order number.
     */
    private fun navigateNext() {
        AppUtils.hideKeyboard(activity)
        val eventId = R.string.tmo_product_not_found
        if (tmoType === BROADBAND_AND_NBN && !FeatureFlags.isTrackMyOrderShowNewFixedFlowOn()) {
            Analytics.trackOrder(2131953485, R.string.tmo_enter_order_details,
                    AppUtils.getStringRes(R.string.tmo_continue), tmoType, enteredOrderNumber)
            viewModel.searchByTrackingNumber(enteredOrderNumber)
        } else {
            Analytics.trackOrder(R.string.tmo_button_selected, eventId,
                    getString(R.string.tmo_dialog_error_options), tmoType, null)
            viewModel.searchByOrderNumber(enteredOrderNumber)
        }
    }

    companion object {

        /**
         * type and orderNumber become the first and second arguments, read in onCreateView and
         * onViewCreated; a null orderNumber leaves both fields unfilled.
         */
        fun newInstance(type: TrackMyOrderType, orderNumber: String?): SearchOrderFragment {
            return SearchOrderFragment().withArguments(type, orderNumber)
        }
    }
}
