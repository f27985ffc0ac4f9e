/*
 * ActionListener subclass that fills rows from layout_troubleshoot_type_row with TroubleshootType
 * items by assigning each item to TroubleshootBinding in bind; the position is ignored.
 */
package app.setupguide.troubleshooting

import android.content.Context
import app.databinding.TroubleshootBinding
import au.com.velnelor.express.moa.setupguide.troubleshooting.TroubleshootType
import swipe.ActionListener
import au.com.velnelor.express.moa.R

class TroubleshootTypeAdapter : ActionListener<TroubleshootType, TroubleshootBinding> {

    override fun bind(binding: TroubleshootBinding,
                          troubleshootType: TroubleshootType, position: Int) {
        binding.troubleshootType = troubleshootType
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_troubleshoot_type_row
    }

    /**
     * Context and list pass unchanged to the ActionListener constructor.
     */
    constructor(context: Context?, list: List<TroubleshootType>) : super(context, list)
}
