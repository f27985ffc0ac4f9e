/*
 * Binds each tip to an item_tip row by handing the whole tip object to the binding; this adapter
 * adds no filtering or click handling.
 */
package au.com.velnelor.express.moa.mids

import swipe.ActionListener
import android.content.Context
import au.com.velnelor.express.moa.mids.service.model.MastercardTip
import app.databinding.MastercardTipBinding
import java.util.ArrayList

/**
 * Adapter listing Mastercard tips
 */
class MastercardTipAdapter(context: Context, tips: ArrayList<MastercardTip>)
    : ActionListener<MastercardTip, MastercardTipBinding>(context, tips) {

    override fun getLayoutRes(): Int = R.layout.item_tip

    override fun bind(binding: MastercardTipBinding, data: MastercardTip, position: Int) {
        binding.setMastercardTip(data)
    }
}
