/*
 * Runs the Track My Order flow in one activity that swaps fragments in response to their lifecycle
 * notices: each visible, attached or detached callback checks the fragment's type and shows the
 * next screen or starts another activity. The order number is resolved in onCreate from a deep
 * link or a stored value, then replaced by whatever the search screen entered. Login and the setup
 * guide are started for a result, and onActivityResult sends their outcomes back, either saving
 * the order number or retrying the activation fetch.
 */
package au.com.velnelor.express.moa.tmo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.Marker2
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.Pref
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.model.DataValue
import au.com.velnelor.express.moa.setupguide.guide.BroadbandSetupGuidesActivity
import au.com.velnelor.express.moa.util.Pref as MoaPref
import app.featureflags.FeatureFlags
import fragments.AppBaseActivity
import app.order.OrderActivityFragment
import app.order.OrderDetailFragment

class TrackMyOrderActivity : AppBaseActivity(), Marker2 {

    companion object {
        private const val FIXI_ONBOARDING_REQUEST = 1
    }

    private var orderNumber: String? = null

    /**
     * Takes the order number from the deep link parameters, or else from the stored
     * order number while it is still valid and no initial number was passed.
     */
    private fun resolveOrderNumber(): String? {
        // Example: with no deep link parameters, a stored number "A1" that has not expired and no
        // initial number, the result is "A1". If an initial number was passed or the stored time
        // has expired, the stored value is cleared and the result is null.
        val initialNumber = getExtra(DataView.Arg.FIRST) as String?
        val deepLinkParams = getExtra(DataView.Arg.SECOND) as HashMap<String, *>?

        val number = if (deepLinkParams.isNullOrEmpty()) {
            if (TmoOrderHelper.hasStoredOrderNumber()) {
                val storedOrder: DataValue<String, Long> =
                    TmoOrderHelper.getStoredOrderNumber() ?: return null

                if ((!initialNumber.isNullOrEmpty()) || TmoOrderHelper.isStoredTimeExpired(storedOrder.second)) {
                    TmoOrderHelper.clearStoredOrderNumber()
                    return null
                } else {
                    storedOrder.first
                }
            } else {
                return null
            }
        } else {
            // A deep link without a "number" entry yields null here, and the stored value is then
            // left untouched.
            deepLinkParams["number"] as String?
        }

        return number
    }

    override fun getTitleResId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a non-empty resolved number is stored again, so a null result never overwrites the
        // stored value.
        orderNumber = resolveOrderNumber()

        if (!orderNumber.isNullOrEmpty()) {
            TmoOrderHelper.storeOrderNumber(orderNumber!!)
        }

        // The menu receives the raw initial number extra, not the resolved one.
        showFragment(TrackMyOrderMenuFragment.newInstance(getExtra(DataView.Arg.FIRST) as String?))
    }

    private fun showTmoFragment(tmoType: TrackMyOrderType) {
        logAnalyticsEvent(tmoType)
        showFragment(SearchOrderFragment.newInstance(tmoType, orderNumber))
    }

    private fun logAnalyticsEvent(tmoType: TrackMyOrderType) {
        Analytics.trackOrder(
            R.string.ga_category_order,
            R.string.ga_action_view,
            tmoType.tmoName,
            tmoType,
            null
        )
    }

    override fun onFragmentVisible(fragment: Fragment) {
        when (fragment) {
            is TrackMyOrderMenuFragment -> showTmoFragment(TrackMyOrderType.FETCH)
            is TrackMyOrderDetailsFragment -> startActivityForResultWithArgs(106, LoginActivity::class.java)
            is OrderActivityFragment -> startActivityForResultWithArgs(
                FIXI_ONBOARDING_REQUEST,
                BroadbandSetupGuidesActivity::class.java
            )
            is DeliveriesFragment -> showFragment(
                DeliveryFragment.newInstance(
                    tmoType = fragment.tmoType,
                    delivery = fragment.selectedDelivery,
                    isFromDeliveryList = true
                )
            )
            else -> super.onFragmentVisible(fragment)
        }
    }

    override fun onFragmentAttached(fragment: Fragment) {
        when (fragment) {
            is TrackMyOrderMenuFragment -> showTmoFragment(TrackMyOrderType.MOBILE)
            is SearchOrderFragment -> {
                // The number typed into the search replaces the resolved one, so a later setup
                // guide result saves this number.
                orderNumber = fragment.enteredOrderNumber
                showFragment(
                    when {
                        // Broadband orders go to the new or old fixed details screen depending on
                        // the feature flag. Other orders with two or more products open the
                        // product list, and an order with exactly one product opens its details
                        // directly with products[0].
                        fragment.tmoType == TrackMyOrderType.BROADBAND_AND_NBN -> {
                            when {
                                FeatureFlags.isTrackMyOrderShowNewFixedFlowOn() -> TmoFixedDetailsFragment.newInstance(
                                    fragment.tmoOrder!!
                                )
                                else -> OrderDetailFragment.newInstance(fragment.fixedOrder!!)
                            }
                        }
                        fragment.tmoOrder!!.products.size > 1 -> TrackMyOrderProductsFragment.newInstance(
                            fragment.tmoType,
                            fragment.tmoOrder!!
                        )
                        else -> TrackMyOrderDetailsFragment.newInstance(
                            fragment.tmoType,
                            fragment.tmoOrder!!,
                            fragment.tmoOrder!!.products[0]
                        )
                    }
                )
            }
            is TrackMyOrderProductsFragment ->
                showFragment(
                    TrackMyOrderDetailsFragment.newInstance(
                        fragment.tmoType,
                        fragment.order!!,
                        fragment.selectedProduct!!
                    )
                )
            is TrackMyOrderStatusDetailFragment -> {
                val product = fragment.selectedProduct
                val deliveries = product.deliveries
                showFragment(
                    when {
                        // Example: no deliveries, or one delivery that lacks a tracking number or
                        // shipments, gives a plain DeliveryFragment. One complete delivery is
                        // passed to DeliveryFragment, and two or more open the DeliveriesFragment
                        // list.
                        deliveries.isNullOrEmpty() -> DeliveryFragment.newInstance(fragment.tmoType)
                        deliveries.size == 1 && (deliveries[0].trackNumber.isNullOrEmpty() || deliveries[0].shipments.isNullOrEmpty()) ->
                            DeliveryFragment.newInstance(fragment.tmoType)
                        deliveries.size == 1 -> DeliveryFragment.newInstance(
                            fragment.tmoType,
                            deliveries[0]
                        )
                        else -> DeliveriesFragment.newInstance(fragment.tmoType, deliveries)
                    }
                )
            }
            is TmoFixedDetailsFragment -> {
                // Only the first delivery of the first product is shown.
                val orderModel = fragment.orderModel
                showFragment(
                    DeliveryDetailsFragment.create(
                        orderNumber = orderModel.orderId,
                        delivery = orderModel.products[0].deliveries[0]
                    )
                )
            }
            is OrderDetailFragment ->
                showFragment(
                    OrderActivityFragment.newInstance(
                        fragment.orderNumber,
                        fragment.selectedActivity
                    )
                )

            is ResultFragment ->
                onBackPressed()

            else -> super.onFragmentAttached(fragment)
        }
    }

    override fun onFragmentDetached(fragment: Fragment) {
        when (fragment) {
            is TrackMyOrderMenuFragment -> showTmoFragment(TrackMyOrderType.BROADBAND_AND_NBN)
            is TrackMyOrderDetailsFragment ->
                showFragment(
                    FetchActivationFragment.newInstance(
                        fragment.fetchActivation
                    )
                )
            else -> super.onFragmentDetached(fragment)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // A successful setup guide run records the current order number under the
            // FIXI_ONBOARDING preference key.
            requestCode == FIXI_ONBOARDING_REQUEST && resultCode == Activity.RESULT_OK ->
                Pref.setString(
                    MoaPref.Key.FIXI_ONBOARDING,
                    orderNumber
                )
            // The retry runs only if login returned 101 and the details fragment is still current.
            requestCode == 106 && resultCode == 101 && getCurrentFragment() is TrackMyOrderDetailsFragment -> (getCurrentFragment() as TrackMyOrderDetailsFragment).retryAfterLogin()
        }
    }

    override fun onBackPressed() {
        when {
            // Back on the menu closes the activity instead of popping the menu fragment.
            getCurrentFragment() is TrackMyOrderMenuFragment -> finish()
            else -> super.onBackPressed()
        }
    }
}
