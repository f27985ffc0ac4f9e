/*
 * Binds each SupportedModem to a fragment_supported_modems_row row. The brand goes into the title
 * text, the model name into the value text and the drawable into the icon, with the strings
 * resolved through AppUtils at bind time.
 */
package au.com.velnelor.express.moa.modem

import swipe.ActionListener
import android.content.Context
import au.com.velnelor.express.R
import au.com.velnelor.express.general.util.AppUtils
import app.databinding.LabelPairBinding

class SupportedModemAdapter(context: Context?, list: List<SupportedModem>):
    ActionListener<SupportedModem, LabelPairBinding>(context, list) {

    override fun getLayoutRes() = R.layout.fragment_supported_modems_row

    override fun bind(binding: LabelPairBinding, data: SupportedModem, position: Int) {
        binding.titleText.text = AppUtils.getStringRes(data.brandResId)
        binding.valueText.text = AppUtils.getStringRes(data.nameResId)
        binding.iconView.setImageDrawable(data.imageDrawable)
    }
}
