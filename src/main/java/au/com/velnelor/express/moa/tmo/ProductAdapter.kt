/*
 * Binds each ProductModel into the products item layout by handing it to setProduct; a null
 * binding is skipped and a null model is passed through as is.
 */
package au.com.velnelor.express.moa.tmo

import android.content.Context
import androidx.annotation.LayoutRes
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.tmo.models.ProductModel
import app.databinding.ProductBinding
import swipe.ActionListener

class ProductAdapter(context: Context, products: List<ProductModel>) : ActionListener<ProductModel, ProductBinding>(context, products) {

    @LayoutRes
    override fun getLayoutRes() = R.layout.fragment_products_item

    override fun bind(binding: ProductBinding?, data: ProductModel?, position: Int) {
        binding?.setProduct(data)
    }
}
