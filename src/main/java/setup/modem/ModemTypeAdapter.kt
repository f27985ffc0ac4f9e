/*
 * Binds a list of modem types to rows built from layout_modem_type_row. Each row's data-binding
 * variable modemType is set to its item.
 */
package setup.modem

import android.content.Context
import app.databinding.ModemTypeBinding7 as ModemTypeBinding
import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType
import swipe.ActionListener

class ModemTypeAdapter(context: Context?, list: List<ModemType>) :
    ActionListener<ModemType, ModemTypeBinding>(context, list) {
    override fun getLayoutRes(): Int {
        return R.layout.layout_modem_type_row
    }

    /**
     * Only the item is used; position is ignored.
     */
    override fun bind(binding: ModemTypeBinding, modemType: ModemType, position: Int) {
        binding.modemType = modemType
    }
}
