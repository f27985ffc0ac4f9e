/*
 * Static screen with no presenter data or listeners; it only gives BaseNavFragment a fixed layout
 * id, the fragment_ethernet_connection_guide layout and a fixed default message id.
 */
package app.setupguide.troubleshooting

import app.databinding.PlaceholderBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.moa.R

class TroubleshootInfoFragment : BaseNavFragment<Void, BaseVoidPresenter, PlaceholderBinding>() {

    override fun getLayoutId(): Int {
        return 2131957655
    }

    protected override fun getLayoutResId(): Int {
        return R.layout.fragment_ethernet_connection_guide
    }

    override fun getDefaultMessage(): Int {
        return 2131954197
    }
}
