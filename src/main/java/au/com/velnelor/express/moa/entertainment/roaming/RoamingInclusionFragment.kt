/*
 * Shows the roaming inclusion add-on card and routes the user onward. It binds the add-on from the
 * nav args' first value. From the pack offer in second it shows one of two summaries: an active
 * one with its price and billing end date, or one of the packs not yet taken. Buttons lead to the
 * overview, the roaming terms, a roaming settings screen chosen by a feature flag, or the
 * inclusions list, which receives these same arguments.
 */
package au.com.velnelor.express.moa.entertainment.roaming

import au.com.velnelor.express.general.ui.BaseViewActivity
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.general.ui.BlankActivityCardViewModel
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.general.util.ImageViewUtils
import au.com.velnelor.express.moa.roaming.RoamXActivity
import au.com.velnelor.express.moa.settings.ServiceSettingsActivity
import au.com.velnelor.express.moa.settings.ServiceSettingsType
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum
import app.databinding.AddonDetailsBinding
import app.entertainment.datapack.DataPackFormatter
import app.featureflags.FeatureFlags
import app.navigation.base.BaseNavFragment

class RoamingInclusionFragment : BaseNavFragment<Void, BlankActivityCardViewModel, AddonDetailsBinding>() {

    val args by navArgs<RoamingInclusionFragmentArgs>()

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_roaming_inclusion
    }

    override fun getDefaultMessage(): Int {
        return R.string.default_error_message
    }

    override fun usesBinding(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val host = getHostActivity<BaseViewActivity<*, *, *>>()
        ImageViewUtils.scaleHeightOnLayout(host, binding.addonIcon, 2131427374)

        binding.title = CMS.getValue(Key.ENTERTAINMENT_ROAMING_BANNER_URL)
        val args = args
        binding.setAddon(args.first)

        val packOffer = args.second

        // Only an ACTIVE offer shows a price and end date; any other status summarizes the packs
        // whose status is NONE and sets only the subtitle.
        when {
            packOffer.status == AddonStatusEnum.ACTIVE -> {
                binding.label = packOffer.status.status
                val summary = DataPackFormatter.summarizePacks(packOffer.roamingInclusions) { it.status == AddonStatusEnum.ACTIVE }
                // summarizePacks must return at least two entries here, summary text then price,
                // or the indexing throws.
                binding.subtitle = summary[0]
                binding.price = summary[1]

                // The end date is optional; when getBillingEndDate returns null the description
                // stays unset. Otherwise the full date string is parsed and then reformatted for
                // display.
                MultiServiceUtil.getBillingEndDate(Service.getServiceId())?.let {
                    val date = DateUtil.formatDate(DateUtil.parseFull(it))
                    binding.description = date
                }
            }
            else -> {
                val summary = DataPackFormatter.summarizePacks(args.second.roamingInclusions) { it.status == AddonStatusEnum.NONE }
                binding.subtitle = summary[0]
            }
        }
        binding.setValueAppearance { view, s -> onRetryClick(view, s) }
        binding.valueText.setOnClickListener { onHelpClick(it) }
        binding.labelValueView.setOnClickListener({ onManageClick(it) })
        binding.actionButton.setOnClickListener({ onAddClick(it) })
    }

    private fun onRetryClick(view: View, s: String?) {
        navigateTo(R.id.action_global_overviewFragment)
    }

    private fun onHelpClick(view: View) {
        val host = safeContext
        // safeContext can be null, for example once the fragment is detached, and the tap is then
        // ignored.
        if (host != null) {
            DataPackFormatter.showRoamingTerms(host)
        }
    }

    private fun onManageClick(view: View) {
        val isRoamPassEnabled = FeatureFlags.isRoamPassEnabled()
        val host = getHostActivity<BaseViewActivity<*, *, *>>()
        // The flag picks the screen: RoamXActivity when enabled, otherwise ServiceSettingsActivity
        // with the legacy roaming type. A null host skips the launch.
        if (isRoamPassEnabled) {
            host?.startActivityWithArgs(RoamXActivity::class.java, 57069)
        } else {
            host?.startActivityWithArgs(ServiceSettingsActivity::class.java, ServiceSettingsType.ROAMING_LEGACY)
        }
    }

    private fun onAddClick(view: View) {
        // Forwards this fragment's own arguments, so the list fragment reads the same offer from
        // second.
        navigateTo(R.id.action_roamingIncFrag_to_roamingIncListFrag, args.toBundle())
    }
}
