/*
 * Declares the modem trouble-connecting screen only through the base navigation fragment's hooks:
 * its layout, its default message and its title string. It has no click handling or presenter
 * logic of its own.
 */
package au.com.velnelor.express.moa.modem

import au.com.velnelor.express.R
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import app.databinding.EmptyLayoutBinding
import app.navigation.base.BaseNavFragment

class TroubleConnectingFragment:
    BaseNavFragment<Void, BaseVoidPresenter, EmptyLayoutBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_modem_trouble_connecting

    override fun getDefaultMessage(): Int =
        R.string.modem_in_use

    override fun getLayoutId(): Int =
        R.string.trouble_connecting_title
}
