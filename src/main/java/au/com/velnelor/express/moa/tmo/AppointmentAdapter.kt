/*
 * Binds each appointment row: the model's system name goes through
 * TmoFixedAppointment.fromItemName into the layout. When an order status was supplied, the row is
 * marked selected only for the placed label. The click callback is handed to the base adapter
 * inside a lambda.
 */
package au.com.velnelor.express.moa.tmo

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.tmo.models.AppointmentModel
import app.databinding.AppointmentBinding
import swipe.BaseRecyclerAdapter

class AppointmentAdapter(context: Context,
                         val orderStatus: DeliveryLabel?,
                         appointments: List<AppointmentModel>,
                         onClickItem: (model: AppointmentModel) -> Unit
) : BaseRecyclerAdapter<AppointmentModel, AppointmentBinding, RecyclerView.ViewHolder>(context, appointments, { item -> onClickItem(item) }
) {
    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_tmo_fixed_appointment_row

    override fun bindItem(binding: AppointmentBinding?, data: AppointmentModel?, position: Int) {
        if (data == null || binding == null) return

        binding.apply {
            setAppointment(TmoFixedAppointment.fromItemName(data.system))
            // A null orderStatus never touches selected, so every row keeps the layout's default.
            orderStatus?.let { selected = it == DeliveryLabel.PlacedLabel }
        }
    }
}
