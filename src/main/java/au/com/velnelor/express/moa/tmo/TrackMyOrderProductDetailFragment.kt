/*
 * Shows the detail view of one product within an order by binding both to the layout. newInstance
 * stores the order and the product as the first and second arguments, and onViewCreated reads them
 * back in that order into the binding.
 */
package au.com.velnelor.express.moa.tmo

import android.os.Bundle
import android.view.View
import app.databinding.OrderProductBinding
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.moa.tmo.models.OrderModel
import au.com.velnelor.express.moa.tmo.models.ProductModel
import fragments.BaseFragment

class TrackMyOrderProductDetailFragment : BaseFragment<Void, BaseVoidPresenter, OrderProductBinding>() {

    override fun getTitleResId(): Int =
        0

    override fun getLayoutResId(): Int =
        R.layout.fragment_order_detail_product

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, neither model is set on the binding.
        arguments?.let {
            binding.order = getArgument<OrderModel>(DataView.Arg.FIRST)
            binding.product = getArgument<ProductModel>(DataView.Arg.SECOND)
        }
    }

    companion object {
        fun newInstance(order: OrderModel, selectedProduct: ProductModel): TrackMyOrderProductDetailFragment {
            return TrackMyOrderProductDetailFragment()
                .withArguments(order, selectedProduct)
        }
    }
}
