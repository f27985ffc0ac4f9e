/*
 * Shows the details screen for the Fetch add-on. The AddonInfo passed as the first argument is
 * bound to the layout with a fixed icon, and AddOnDetailsFragment, placed in fragment_container,
 * shows the rest. The activity itself is the TextLinkHandler given to the binding's text style.
 */
package au.com.velnelor.express.moa.entertainment

import android.os.Bundle
import app.databinding.AddOnDetailsBinding
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.ImageViewUtils
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo
import fragments.BaseDataViewActivity
import au.com.velnelor.express.moa.entertainment.details.AddOnDetailsFragment

class FetchActivity : BaseDataViewActivity<Void, BaseVoidPresenter, AddOnDetailsBinding>(), TextLinkHandler {

    override fun getDefaultMessage() : Int {
        return R.string.err_message
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_addon_details
    }

    override fun getLayoutId(): Int {
        return R.string.addon_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scale height of imageView to always be a fixed height
        ImageViewUtils.scaleHeightOnLayout(this, binding.iconView, R.dimen.addon_icon_height)

        // The cast throws if the first argument is missing or is not an AddonInfo.
        val addonInfo = getArgument(DataView.Arg.FIRST) as AddonInfo

        binding.addonInfo = addonInfo
        binding.setTextStyle(this)
        binding.iconView.setImageResource(R.drawable.fetch_icon)

        showFragment(R.id.fragment_container, AddOnDetailsFragment.newInstance(addonInfo));
    }
}
