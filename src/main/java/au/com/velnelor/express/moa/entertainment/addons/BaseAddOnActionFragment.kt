/*
 * Base for add-on action screens that show an add-on's details and run an action once the user can
 * pay. onCreate reads the AddonInfo, AddOn and label arguments. onViewCreated scales the banner,
 * embeds an AddOnDetailsFragment and binds the add-on data. Subclasses supply performAction, which
 * requireLogin runs directly when payment is enabled, or after LoginActivity returns through
 * onActivityResult. The AddonTagInfo enum maps an add-on tag to its title, screen-name and banner
 * resources, which feed the default message, the layout id and the banner.
 */
package au.com.velnelor.express.moa.entertainment.addons

import android.content.Intent
import android.os.Bundle
import android.view.View
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.ImageViewUtils
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.entertainment.details.AddOnDetailsFragment
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo
import app.databinding.AddOnDetailsBinding
import fragments.BaseFragment
import kotlin.jvm.JvmStatic

abstract class BaseAddOnActionFragment :
    BaseFragment<Void, AddOnChanger, AddOnDetailsBinding>() {

    /**
     * OTHER has a null tag and zero title and screen-name resources, so it is reached only as the
     * fromTag fallback, and getDefaultMessage and getLayoutId return 0 for it.
     */
    enum class AddonTagInfo(private val tag: AddOnTag?, private val title: Int,
                            private val screenName: Int, private val banner: Int) {
        APPLE_MUSIC(AddOnTag.APPLE_MUSIC, R.string.apple_music_subscription_title, R.string.apple_music_screen, R.drawable.tv_art_apple_music),
        MUSIC(AddOnTag.MUSIC, R.string.add_on_music_title, R.string.add_on_music_screen, 2131230973),
        OTHER(null, 0, 0, R.drawable.tv_art_laptop),
        SVOD(AddOnTag.SVOD,  R.string.add_on_svod_title, R.string.tvplayer_label,  R.drawable.tv_art_laptop);

        fun getTag(): AddOnTag? {
            return tag
        }

        fun getTitleRes(): Int {
            return title
        }

        fun getScreenNameRes(): Int {
            return screenName
        }

        fun getBannerRes(): Int {
            return banner
        }

        companion object {
            @JvmStatic
            fun fromTag(tag: AddOnTag): AddonTagInfo {
                return values().find {
                    it.getTag() == tag
                } ?: OTHER
            }
        }

    }

    private var addonInfo: AddonInfo? = null
    private var addOn: AddOn? = null
    private var label: String? = null

    /**
     * Request code 1 here must match the branch in onActivityResult that reruns performAction.
     */
    fun requireLogin() {
        if (!MyAccountAuth.isPaymentEnabled()) {
            hostActivity?.startActivityForResultWithArgs(1, LoginActivity::class.java)
        } else {
            performAction()
        }
    }

    protected fun addOn(): AddOn?{
        return addOn
    }

    protected fun addonInfo(): AddonInfo?{
        return addonInfo
    }

    override fun usesInlineMessages(): Boolean {
        return true
    }

    override fun getDefaultMessage(): Int {
        // Without add-on info there is no title, so 0 is returned.
        return addonInfo?.let{ AddonTagInfo.fromTag(it.tag).getTitleRes() } ?: 0
    }

    abstract fun performAction()

    /**
     * Any data delivery, which carries nothing for this Void type, closes the screen by popping
     * the back stack.
     */
    override fun showData(data: Void?) {
        popBackStack()
    }

    override fun getLayoutResId(): Int {
        return R.layout.add_on_details
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 ->                 // if login was successful, then we can perform the action, which triggered login
                if (resultCode == 101) {
                    performAction()
                    return
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addonInfo = getArgument(DataView.Arg.FIRST)
        addOn = getArgument(DataView.Arg.SECOND)
        label = getArgument(DataView.Arg.THIRD)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ImageViewUtils.scaleHeightOnLayout(hostActivity, binding.iconView, R.dimen.detail_banner_scale)
        // An AddOnDetailsFragment already among the children is reused instead of building a new
        // one with the summary label.
        val fragment = findChildFragment(AddOnDetailsFragment::class.java) ?:
            AddOnDetailsFragment.newInstance(addonInfo(), AppUtils.getStringRes(
                R.string.add_on_summary_label))
        addFragment(R.id.details_content, fragment)
        binding.addonInfo = addonInfo()
        binding.addOn = addOn()
        // The banner resource for the tag goes into the binding's position variable.
        addonInfo()?.let { binding.position = AddonTagInfo.fromTag(it.tag).getBannerRes() }

    }

    protected fun getLabel(): String? {
        return label
    }

    override fun getLayoutId(): Int {
        // Uses the tag's screen-name resource, or 0 when there is no add-on info or the tag falls
        // back to OTHER.
        return addonInfo?.let { AddonTagInfo.fromTag(it.tag).getScreenNameRes() } ?: 0
    }
}
