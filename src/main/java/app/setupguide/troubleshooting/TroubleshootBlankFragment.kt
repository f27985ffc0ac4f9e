/*
 * Fragment with no presenter data and no listeners of its own; it only supplies a fixed layout id
 * and the fragment_vpn_guide layout to BaseNavFragment.
 */
package app.setupguide.troubleshooting

import app.databinding.PlaceholderBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.moa.R

class TroubleshootBlankFragment : BaseNavFragment<Void, BaseVoidPresenter, PlaceholderBinding>() {

    override fun getLayoutId(): Int {
        return 2131957672
    }

    protected override fun getLayoutResId(): Int {
        return R.layout.fragment_vpn_guide
    }
}
