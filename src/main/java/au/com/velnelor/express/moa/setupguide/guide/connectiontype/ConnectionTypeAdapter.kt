/*
 * Recycler adapter that renders each ConnectionTypeTech in the list as a
 * layout_connection_type_row and passes the tapped item to the caller's click callback through
 * BaseRecyclerAdapter.
 */
package au.com.velnelor.express.moa.setupguide.guide.connectiontype

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import au.com.velnelor.express.moa.R
import app.databinding.ConnectionTypeBinding2
import swipe.BaseRecyclerAdapter

class ConnectionTypeAdapter(
    context: Context?,
    list: List<ConnectionTypeTech>,
    onClickListener: (ConnectionTypeTech) -> Unit
) : BaseRecyclerAdapter<ConnectionTypeTech, ConnectionTypeBinding2, RecyclerView.ViewHolder>(
    context, list, { onClickListener(it) }
) {

    @LayoutRes
    override fun getLayoutId() = R.layout.layout_connection_type_row

    // Only the item is set on the row binding, so what each row shows is derived from that
    // ConnectionTypeTech.
    override fun bindItem(binding: ConnectionTypeBinding2, connectionType: ConnectionTypeTech, position: Int) {
        binding.setConnectionType(connectionType)
    }
}
