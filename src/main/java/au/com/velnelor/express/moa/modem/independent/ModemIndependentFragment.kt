/*
 * Fragment for the independent modem screen: it supplies its title, the fragment_independent_modem
 * layout and a default message string, and carries no model, since its model type is Void.
 */
package au.com.velnelor.express.moa.modem.independent

import au.com.velnelor.express.R
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import app.databinding.FragmentContainerBinding
import app.navigation.base.BaseNavFragment

class ModemIndependentFragment: BaseNavFragment<Void, BaseVoidPresenter, FragmentContainerBinding>() {

    override fun getTitleResId(): Int = 2131957734

    override fun getLayoutResId(): Int = R.layout.fragment_independent_modem

    override fun getDefaultMessage(): Int = R.string.lyt_modem_independent_title

}
