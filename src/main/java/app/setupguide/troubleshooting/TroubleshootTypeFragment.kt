/*
 * Shows every TroubleshootType value through TroubleshootTypeAdapter. When a row is tapped it
 * stores that type, logs its label and calls notifyWindowAttached.
 */
package app.setupguide.troubleshooting

import app.binding.ViewGroupBindings
import android.os.Bundle
import android.view.View
import app.databinding.AccountProfileBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.moa.setupguide.troubleshooting.TroubleshootType
import au.com.velnelor.express.moa.R

class TroubleshootTypeFragment : BaseNavFragment<Void, BaseVoidPresenter, AccountProfileBinding>() {

    /**
     * Null until the first row tap; a later tap overwrites the earlier choice.
     */
    private var troubleshootType: TroubleshootType? = null

    override fun getLayoutId(): Int {
        return 2131957945
    }

    protected override fun getLayoutResId(): Int {
        return R.layout.fragment_troubleshooting
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.profile = TroubleshootTypeAdapter(context, TroubleshootType.values().asList())
        binding.setAccount(ViewGroupBindings.ItemClickListener { _, _, position ->
            troubleshootType = TroubleshootType.values()[position]
            BaseAnalytics.logEventWithLabel(
                2131953488,
                2131953348,
                troubleshootType?.label
            )
            notifyWindowAttached()
        })
    }
}
