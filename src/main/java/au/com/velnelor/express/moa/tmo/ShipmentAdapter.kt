/*
 * Lists a delivery's shipments by binding each ShipmentModel into the shipment item layout through
 * setShipment; a null binding is skipped and a null model is passed through as is.
 */
package au.com.velnelor.express.moa.tmo

import android.content.Context
import androidx.annotation.LayoutRes
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.tmo.models.ShipmentModel
import app.databinding.ShipmentBinding
import swipe.ActionListener

class ShipmentAdapter(context: Context, shipments: List<ShipmentModel>) : ActionListener<ShipmentModel, ShipmentBinding>(context, shipments) {

    @LayoutRes
    override fun getLayoutRes() = R.layout.fragment_delivery_shipment_item

    override fun bind(binding: ShipmentBinding?, data: ShipmentModel?, position: Int) {
        binding?.setShipment(data)
    }
}
