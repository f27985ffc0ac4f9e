package app.setupguide.troubleshooting

import app.databinding.PlaceholderBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.ui.BaseVoidPresenter

/**
 * A static step: a layout and a default message, with no click handling or notifications of its
 * own.
 */
class TroubleshootInfoFragment : BaseNavFragment<Void, BaseVoidPresenter, PlaceholderBinding>() {

    override fun getLayoutId(): Int {
        return 2131957655
    }

    protected override fun getLayoutResId(): Int {
        return 2131558686
    }

    override fun getDefaultMessage(): Int {
        return 2131954197
    }
}
