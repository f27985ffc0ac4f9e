/*
 * Shows the supported-modems screen through a presenter-less base navigation fragment, supplying
 * its layout, subtitle and title resources. After the base view setup it gives the binding an
 * adapter over every SupportedModem constant.
 */
package au.com.velnelor.express.moa.modem

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.R
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import app.databinding.ModemBinding2
import app.navigation.base.BaseNavFragment

class SupportedModemsFragment:
    BaseNavFragment<Void, BaseVoidPresenter, ModemBinding2>() {

    override fun getLayoutResId(): Int = R.layout.fragment_supported_modems

    override fun getDefaultMessage(): Int =
        R.string.supported_modems_subtitle

    override fun getLayoutId(): Int =
        R.string.supported_modems_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // values() returns the constants in declaration order, so the 5366TN row comes before the
        // 5366LTE row.
        binding.setModemInfo(SupportedModemAdapter(context, SupportedModem.values().toList()))
    }
}
