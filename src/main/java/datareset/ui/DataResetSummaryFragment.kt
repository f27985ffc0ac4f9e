/*
 * Shows details of a data reset add-on: its info, a subtitle with free resets or price, and three
 * tap targets. Tapping the title logs a change and sends the add-on list message on the fixed
 * general queue. Tapping the description opens a terms dialog whose OK button only logs a tap.
 * Tapping the button logs a tap labelled from CMS and notifies the host window. Each path logs
 * analytics before it acts.
 */
package datareset.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.databinding.AddonInfoBinding4
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.ImageViewUtils
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataTopUpAddon
import fragments.BaseFragment
import alert.AlertHelper
import kotlin.jvm.JvmStatic

class DataResetSummaryFragment : BaseFragment<Void, BaseVoidPresenter, AddonInfoBinding4>() {
    override fun getLayoutResId(): Int =
            R.layout.addon_info

    override fun getMessagingQueueType(): MessagingQueueType {
        return MessagingQueueType.FIXED_GENERAL
    }

    override fun getLayoutId(): Int {
        return 2131957747
    }

    override fun getMessageId(): Int {
        return 2131955623
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImageViewUtils.scaleHeightOnLayout(getHostActivity(), binding.icon, R.dimen.addon_icon_scale)
        // addonInfo is cast as non-null, so a null first argument fails the cast, while the top-up
        // add-on may be absent.
        val addonInfo = getSerializableArgument(DataView.Arg.FIRST) as AddonInfo
        val addon = getSerializableArgument(DataView.Arg.SECOND) as DataTopUpAddon?

        binding.addon = addonInfo
        val name = addonInfo.name
        // The host subtitle falls back to the loading text when the add-on has no name.
        setHostSubtitle(name ?: AppUtils.getStringRes(R.string.loading_default))
        binding.title.setOnClickListener { view1: View -> this.onChangeClick(view1) }
        binding.description.setOnClickListener { view1: View -> this.onTermsClick(view1) }

        // Shows the remaining free resets, or the price once none are left
        var subtitle: String? = null
        // Both fields must be set, even for the free-reset case, or the subtitle stays null; e.g.
        // 2 free resets with a final price gives DATA_TOPUP_INFO formatted with 2, while 0 gives
        // the final price text itself.
        if (addon?.noOfFreeResetsAvailable != null && addon.pricingInfo?.finalPrice != null) {
            subtitle = if (addon.noOfFreeResetsAvailable == 0) {
                addon.pricingInfo?.finalPrice
            } else {
                String.format(CMS.getValue(Key.DATA_TOPUP_INFO), addon.noOfFreeResetsAvailable)
            }
        }

        binding.subtitle = subtitle
        binding.button.setOnClickListener { view1: View -> this.onServiceClick(view1) }
    }

    private fun onTermsClick(view: View) {
        BaseAnalytics.logEventWithValues(
            R.string.screen_entertainment,
            R.string.category_dialog,
            R.string.action_about
        )
        // No dialog opens without a context, though the analytics event above is already logged.
        val context = getSafeContext() ?: return

        // Title and body come from CMS; the positive button only logs the OK tap, and popup
        // analytics are attached through the callback.
        AlertHelper.Builder(context)
            .setTitle(CMS.getValue(Key.DATA_RESET_TERMS_TITLE))
            .setMessage(CMS.getValue(Key.DATA_RESET_TERMS_BODY))
            .setPositiveButton(
                R.string.action_okay,
                { dialogInterface: DialogInterface?, i: Int -> this.onTermsDismissClick(dialogInterface, i) })
            .setAnalyticsCallback(BaseAnalytics.popupCallback(R.string.screen_entertainment))
            .show()
    }

    private fun onTermsDismissClick(dialogInterface: DialogInterface?, i: Int) {
        BaseAnalytics.logEventWithValues(
            R.string.screen_entertainment,
            R.string.category_tap,
            R.string.action_okay
        )
    }

    private fun onChangeClick(view: View) {
        BaseAnalytics.logEventWithValues(
            R.string.screen_entertainment,
            R.string.category_dialog,
            R.string.action_change
        )
        sendMessageType(R.id.message_add_on_list, MessagingQueueType.FIXED_GENERAL)
    }

    private fun onServiceClick(view: View) {
        BaseAnalytics.logEventWithLabel(
            R.string.screen_entertainment,
            R.string.category_tap,
            CMS.getValue(Key.DATA_TOPUP_SERVICE_BUTTON)
        )
        // Unlike the confirmation screen, no add-on is changed here; the host window is only
        // notified.
        notifyWindowAttached()
    }

    companion object {
        @JvmStatic
        fun newInstance(addonInfo: AddonInfo, topUpAddon: DataTopUpAddon?): DataResetSummaryFragment {
            return DataResetSummaryFragment().withArguments(addonInfo, topUpAddon)
        }
    }
}
