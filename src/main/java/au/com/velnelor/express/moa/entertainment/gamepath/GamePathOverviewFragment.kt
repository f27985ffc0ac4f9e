/*
 * Shows the details of the pass add-on and leads to its confirmation step. onViewCreated binds the
 * add-on, its info and its status, swaps in a CMS price for active passes, works out the remaining
 * trial months for a pass in trial, and builds one label per line of a CMS paragraph. Both action
 * buttons log an analytics label and navigate to the confirmation with the add-on, its name and
 * the trial months. The alert icon and text open a CMS link, and the terms text shows a CMS
 * dialog.
 */
package au.com.velnelor.express.moa.entertainment.gamepath

import java.util.Date
import kotlin.math.roundToInt
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.databinding.DataTopUpAddonBinding
import app.databinding.ImageLabelBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.general.util.ImageViewUtils
import au.com.velnelor.express.moa.entertainment.datapacks.tabdesign.LINE_BREAK_REGEX
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataTopUpAddon
import alert.AlertHelper

class GamePathOverviewFragment : BaseNavFragment<Void, BaseVoidPresenter, DataTopUpAddonBinding>() {

    private val navArgs by navArgs<GamePathOverviewFragmentArgs>()
    /**
     * Set only for a pass in trial whose expiry is in the future; it stays null otherwise and is
     * passed on as the confirmation's trial months.
     */
    private var monthsDiff: Int? = null

    override fun getLayoutId(): Int {
        return when (navArgs.status) {
            GamePathStatus.TRIAL_INACTIVE -> R.string.screen_game_pass_overview_trial
            GamePathStatus.INACTIVE -> R.string.screen_game_pass_overview_inactive
            else -> R.string.screen_game_pass_overview_active
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_toolbar_alert_and_addon_detail
    }

    override fun usesBinding(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImageViewUtils.scaleHeightOnLayout(getHostActivity(), binding.iconView, R.dimen.addon_header_icon_height)

        val status = navArgs.status
        val addOn = navArgs.addonDetails
        // The CMS price overrides the add-on price only for active passes
        val finalPrice = CMS.getValue(Key.GAME_PATH_PRICE).takeIf { status == GamePathStatus.ACTIVE && !it.isNullOrBlank() }

        // Writes the CMS price into the add-on's own pricing info, so both the binding below and
        // the add-on sent to the confirmation carry it.
        finalPrice?.let { addOn.pricingInfo?.setFinalPrice(it) }
        binding.addonInfo = navArgs.addonInfo
        binding.dataTopUpAddon = addOn
        binding.gamePathStatus = status

        if (status == GamePathStatus.TRIAL_INACTIVE) {
            val today = Date()
            val date = addOn.trialInfo?.expiryDate?.let { DateUtil.parseMidDate(it) }
            val diff = DateUtil.daysBetween(today, date)
            // If the expiry is today or in the past, diff isn't positive, so no title is set and
            // monthsDiff stays null.
            if (diff > 0) {
                // Converts days to months by dividing by 30 and rounding. For example, 45 days
                // gives 1.5, which rounds to 2, while 14 days gives about 0.47, which rounds to 0.
                monthsDiff = (diff/30.toDouble()).roundToInt()
                binding.title = monthsDiff.toString()
            }
        }

        // The paragraph is used only if it isn't empty and the container has no children yet, so
        // running this again over the same layout doesn't add a second copy of the labels.
        val sequence = CMS.getValue(Key.GAME_PATH_OVERVIEW_PARA1).takeIf { it.length>0 && binding.rootLayout.childCount == 0 }

        sequence?.let {
            // Each line becomes its own label, inflated straight into rootLayout because
            // attachToParent is true.
            LINE_BREAK_REGEX.split(it).forEach { line ->
                DataBindingUtil.inflate<ImageLabelBinding>(
                    LayoutInflater.from(activity),
                    R.layout.text_label_linear,
                    binding.rootLayout,
                    true
                ).apply {
                    label = line
                }
            }
        }

        binding.imageContent.setClickable(false, ::onAlertClick)
        binding.labelValue.setOnClickListener(::onAlertTextClick)
        binding.firstButton.setOnClickListener { onPrimaryActionClick(addOn, binding, it) }
        binding.secondButton.setOnClickListener { onDetailsClick(addOn, binding, it) }
        binding.messageText.setOnClickListener(::onTermsClick)
    }

    /**
     * Uses the same confirmation path as the primary button; only the analytics label differs.
     */
    private fun onDetailsClick(addOn: DataTopUpAddon, binding: DataTopUpAddonBinding, view: View) {
        navigateToAction(addOn, binding.addonInfo?.name, R.string.deactivate)
    }

    private fun onTermsClick(view: View) {
        safeContext?.let {
            AlertHelper.AlertBuilder(it)
                .setTitle(CMS.getValue(Key.GAME_PATH_TERMS_TITLE))
                .setMessage(CMS.getValue(Key.GAME_PATH_TERMS_BODY))
                .setPositiveButton(R.string.ok)
                .setAnalyticsCallback(BaseAnalytics.popupCallback(R.string.lbl_game_pass))
                .setCancelable(false)
                .show()
        }
    }

    private fun onAlertClick(view: View) {
        openAlertLink()
    }

    private fun onAlertTextClick(view: View) {
        openAlertLink()
    }

    /**
     * The label chosen from the status only feeds analytics; the navigation is the same for every
     * status.
     */
    private fun onPrimaryActionClick(addOn: DataTopUpAddon, binding: DataTopUpAddonBinding, view: View) {
        navigateToAction(
            addOn,
            binding.addonInfo?.name,
            if (binding.gamePathStatus == GamePathStatus.INACTIVE) R.string.activate_game_pass else R.string.deactivate_game_pass
        )
    }

    private fun navigateToAction(data: DataTopUpAddon, title: String?, label: Int) {
        BaseAnalytics.logEventWithValues(R.string.lbl_game_pass, R.string.action_button_click, label)
        navigate(
            GamePathOverviewFragmentDirections.actionGamePathOverviewToConfirmation(
                data,
                title,
                monthsDiff?.toString()
            )
        )
    }

    private fun openAlertLink() {
        BaseAnalytics.logEventWithValues(
            R.string.lbl_game_pass,
            R.string.action_push_notification,
            R.string.action_find_out_more
        )
        safeContext?.let {
            AppUtils.openUrl(
                it,
                CMS.getValue(Key.GAME_PATH_OVERVIEW_ALERT_LINK_URL)
            )
        }
    }
}
