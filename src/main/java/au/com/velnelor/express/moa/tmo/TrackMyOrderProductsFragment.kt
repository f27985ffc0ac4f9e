/*
 * Lists the products of one order and records which one the user picks. newInstance stores the
 * order type and the order. onViewCreated reads them back, binds the order and a ProductAdapter
 * over its products, and installs a selection callback. A pick stores the product at that
 * position, logs it with the order id and plan name, and then calls notifyWindowAttached.
 */
package au.com.velnelor.express.moa.tmo

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.databinding.OrderSummaryBinding
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.tmo.models.OrderModel
import au.com.velnelor.express.moa.tmo.models.ProductModel
import fragments.BaseFragment

class TrackMyOrderProductsFragment : BaseFragment<Void, BaseVoidPresenter, OrderSummaryBinding>() {
    lateinit var tmoType: TrackMyOrderType
    /**
     * order is set in onViewCreated, but selectedProduct is set only after the first pick, so
     * reading selectedProduct before then throws.
     */
    lateinit var order: OrderModel
    lateinit var selectedProduct: ProductModel

    override fun getMessagingQueueType(): MessagingQueueType =
        TmoOrderHelper.getMessagingQueueType(tmoType)

    val defaultTitleResId: Int
        get() = R.string.tmo_title_deliveries

    override fun getTitleResId(): Int =
        R.string.tmo_products_title

    override fun getSubtitleResId(): Int {
        return TmoOrderHelper.getTmoTitleRes(tmoType)
    }

    override fun getLayoutResId(): Int =
        R.layout.fragment_products

    private fun onProductSelected(parent: ViewGroup, view: View, position: Int) {
        // The position indexes order.products directly, which is the same list given to
        // ProductAdapter. For example, position 2 selects the third product.
        selectedProduct = order.products[position]
        // The analytics label is a string resource formatted with the order id and the selected
        // plan name.
        Analytics.trackOrder(R.string.anl_category_order, R.string.anl_action_navigate_next, AppUtils.getStringRes(R.string.cd_order_product_select, order.orderId, selectedProduct.planName), tmoType, null)
        // Runs only after selectedProduct is assigned, so the pick is already current during this
        // call.
        notifyWindowAttached()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            tmoType = getArgument(DataView.Arg.FIRST)
            order = getArgument(DataView.Arg.SECOND)
            binding.order = order
            binding.plan = ProductAdapter(requireContext(), order.products)
            // setState on the binding receives the product-selection callback with its parent,
            // view and position.
            binding.setState { parent, view, position ->
                onProductSelected(parent, view, position)
            }
        }
    }

    companion object {
        fun newInstance(tmoType: TrackMyOrderType, order: OrderModel): TrackMyOrderProductsFragment {
            return TrackMyOrderProductsFragment()
                .withArguments(tmoType, order)
        }
    }
}
