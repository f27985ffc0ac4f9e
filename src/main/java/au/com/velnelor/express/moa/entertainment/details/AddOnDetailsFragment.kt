package au.com.velnelor.express.moa.entertainment.details

import android.os.Bundle
import android.view.View
import app.databinding.AddonDetailBinding
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.moa.R
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo
import fragments.BaseFragment

/**
 * The details of one add-on (FIRST), under an optional heading (SECOND); the screens that offer
 * an add-on show it in their details container.
 */
class AddOnDetailsFragment : BaseFragment<Void, BaseVoidPresenter, AddonDetailBinding>() {

    override fun getLayoutResId(): Int = R.layout.addon_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setAddonInfo(getArgument<AddonInfo>(DataView.Arg.FIRST))
        getArgument<String>(DataView.Arg.SECOND)?.let { binding.header.setTitle(it) }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(addonInfo: AddonInfo?, label: String? = null): AddOnDetailsFragment =
            AddOnDetailsFragment().withArguments(addonInfo, label)
    }
}
