/*
 * Shows the Wi-Fi Secure add-on detail screen. On view creation it requests offers, fills a
 * feature list from CMS text and wires the buttons; each result the view model delivers comes back
 * through showData. An AddOnOffers result stores the add-on's price in binding.label and its
 * linkageId in a field, and both are read later, so the order, compatibility and insights actions
 * depend on offers having arrived first. A compatibility response either continues to the order
 * screen or shows an unsupported-modem result, and a feature gate chooses whether insights open as
 * a real screen or as a placeholder result.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure

import alert.AlertHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.ImageViewUtils
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.entertainment.AddOnOffers
import au.com.velnelor.express.moa.entertainment.datapacks.tabdesign.LINE_BREAK_REGEX
import au.com.velnelor.express.moa.entertainment.wifisecure.model.ModemCompatibilityResponse
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum
import app.navigation.base.BaseNavFragment
import app.databinding.AddOnDetailBinding
import app.databinding.ImageLabelBinding
import app.featureflags.FeatureGates
import java.io.Serializable

class WifiSecureFragment : BaseNavFragment<Serializable, WifiSecureInsights, AddOnDetailBinding>() {

    private val args by navArgs<WifiSecureFragmentArgs>()

    /**
     * Set from the WIFI_SECURE add-on in each offers result; it stays null until offers arrive, or
     * when the add-on has no equipment info, and then insights navigation is skipped and the
     * compatibility check is sent null.
     */
    private var linkageId: String? = null

    /**
     * Limits the automatic jump to insights, requested through the navigation argument, to at most
     * once per fragment instance, even when showData runs again for later offers results.
     */
    private var insightsOpened = false

    private fun openInsights() {
        // With the gate on, navigation needs a linkageId, so a tap before offers supply one does
        // nothing; with the gate off, a success-style placeholder result is shown on the main
        // fragment instead.
        if (FeatureGates.isWifiSecureInsightsOn()) {
            linkageId?.let { navigate(WifiSecureFragmentDirections.actionMainToInsights(it)) }
        } else {
            navigateTo(
                R.id.mainFragment,
                ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.SUCCESS, R.string.title_wifi_secure_insights)
                    .withCustomIcon(R.drawable.ic_healthy)
                    .withContent(CMS.getValue(Key.ADDON_WIFI_SECURE_INSIGHTS_SOON))
                    .withScreenName(R.string.page_title_wifi_secure_insights_soon)
                    .withPrimaryButton(R.string.got_it)
                    .build2().arguments
            )
        }
    }

    private fun showFailure() {
        showFragment(
            ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.FAILURE, R.string.title_modem_not_supported)
                .withContent(R.string.content_modem_unsupported)
                .withScreenName(
                    String.format(
                        "%s | %s",
                        AppUtils.getStringRes(R.string.page_title_wifi_secure_not_supported),
                        AppUtils.getStringRes(R.string.title_modem_not_supported)
                    )
                )
                .withPrimaryButton(R.string.for_later)
                .withSecondaryButton(R.string.got_it)
                .build2()
        )
    }

    //<editor-fold desc="BaseNavFragment">
    override fun getDefaultMessage(): Int = R.string.page_title_wifi_secure_not_supported

    override fun getLayoutResId(): Int = R.layout.fragment_add_on_item

    override fun getLayoutId(): Int = R.string.page_title_wifi_secure_detail

    override fun showBackButton(): Boolean =
        true

    override fun showData(data: Serializable?) {
        when (data) {
            is ModemCompatibilityResponse -> {
                // Only a compatible value of "Yes", in any letter case, proceeds; any other value,
                // including null, shows the unsupported-modem result.
                if ("Yes".equals(data.compatible, ignoreCase = true)) {
                    // The order screen is opened with true here, whereas the primary button passes
                    // false; if no price has been loaded, nothing happens.
                    binding.label?.let { price ->
                        navigate(
                            WifiSecureFragmentDirections.actionMainToOrder(
                                price, true
                            )
                        )
                    }
                } else {
                    showFailure()
                }
            }

            is AddOnOffers -> {
                // Only the first add-on tagged WIFI_SECURE is used; if none exists, price and
                // linkageId both become null, which clears the label and makes the price-dependent
                // buttons do nothing.
                val addOn = data.addOns?.find { it.tag == AddOnTag.WIFI_SECURE }
                val price = addOn?.pricingInfo?.finalPrice
                binding.label = price
                // Applies the new label to the views now rather than waiting for the next frame.
                binding.executePendingBindings()
                linkageId = addOn?.equipmentInfo?.linkageId
                // Auto-opening needs an insights argument, an ACTIVE add-on and no earlier
                // auto-open; the flag is set before openInsights so a repeated showData cannot
                // navigate twice.
                if (!insightsOpened && args.insights != null && addOn?.status == AddonStatusEnum.ACTIVE) {
                    insightsOpened = true
                    openInsights()
                }
            }
        }
    }
    //</editor-fold>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The offers result arrives later through showData and supplies the price and linkageId
        // that the buttons below rely on.
        viewModel.fetchOffers()

        binding.addOn = args.addOn

        ImageViewUtils.scaleHeightOnLayout(getHostActivity(), binding.icon, R.dimen.imageview_wifi_secure)

        val inflater = LayoutInflater.from(activity)

        // Feature rows are added only when the CMS text is non-empty and the container is still
        // empty, so running this again while rows already exist adds none; each segment split on
        // LINE_BREAK_REGEX becomes one inflated image-label row attached to the container.
        CMS.getValue(Key.ADDON_WIFI_SECURE_SUMMARY2).let { summary ->
            if (summary.isNotEmpty() && binding.container.childCount == 0) {
                summary
            } else {
                null
            }
        }?.let { summary ->
            summary.split(LINE_BREAK_REGEX).forEach { feature ->
                val label = DataBindingUtil.inflate<ImageLabelBinding>(
                    inflater,
                    R.layout.layout_image_label,
                    binding.container,
                    true
                )
                label?.label = feature
            }
        }

        binding.primaryButton.setOnClickListener {
            BaseAnalytics.logEventWithLabel(
                R.string.category_entertainment,
                R.string.action_cta_click,
                String.format(
                    "%s | %s",
                    AppUtils.getStringRes(R.string.page_title_wifi_secure_detail),
                    AppUtils.getStringRes(R.string.button_activate_data)
                )
            )
            // Uses the price loaded from offers; before offers arrive, the tap only logs
            // analytics.
            binding.label?.let {
                navigate(WifiSecureFragmentDirections.actionMainToOrder(it, false))
            }
        }

        binding.labelView.setOnClickListener {
            safeContext?.let { context ->
                BaseAnalytics.logEventWithValues(
                    R.string.category_entertainment,
                    R.string.action_cta_click,
                    R.string.content_tc
                )
                AlertHelper
                    .AlertBuilder(context)
                    .setTitle(R.string.page_title_add_on_terms)
                    .setMessage(CMS.getValue(Key.ADDON_WIFI_SECURE_TERMS))
                    .setPositiveButton(R.string.ok)
                    .setAnalyticsCallback(BaseAnalytics.popupCallback(R.string.category_add_on))
                    .show()
            }
        }

        binding.secondaryButton.setOnClickListener {
            BaseAnalytics.logEventWithValues(
                R.string.category_entertainment,
                R.string.action_cta_click,
                R.string.content_verify_wifi_secure
            )
            // The response returns to showData as a ModemCompatibilityResponse; linkageId may
            // still be null here if offers have not loaded.
            viewModel.fetchModemCompatibility(linkageId)
        }

        binding.tertiaryButton.setOnClickListener {
            BaseAnalytics.logEventWithLabel(
                R.string.category_entertainment,
                R.string.action_cta_click,
                String.format(
                    "%s | %s",
                    AppUtils.getStringRes(R.string.page_title_wifi_secure_detail),
                    AppUtils.getStringRes(R.string.button_wifi_secure_insights)
                )
            )
            // Same path as the automatic open, but without the ACTIVE-status or insightsOpened
            // checks.
            openInsights()
        }
    }
}
