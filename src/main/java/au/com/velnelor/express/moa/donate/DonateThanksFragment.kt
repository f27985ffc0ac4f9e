/*
 * Shows the thank-you screen after a donation. It reads the donated value, the remaining data and
 * the remaining day count from its arguments and binds them into the layout's text fields. It also
 * picks a footer subtitle by matching the donated value against the ToolTipSubtitle entries. Each
 * of the three buttons logs an analytics event before calling its own notify method, and a survey
 * is triggered once the view is built.
 */
package au.com.velnelor.express.moa.donate

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import app.databinding.LottieButtonsBinding
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.analytics.WalkMeSurvey
import au.com.velnelor.express.general.util.CmsKey
import fragments.BaseFragment
import kotlin.jvm.JvmStatic

class DonateThanksFragment : BaseFragment<Void, BaseVoidPresenter, LottieButtonsBinding>() {
    override fun getLayoutResId() = R.layout.fragment_donate_thanks
    override fun getMessageId() = R.string.donate_thanks_message
    override fun getDefaultMessage() = R.string.donate_thanks_default_message
    override fun getTitleResId() = R.string.donate_thanks_title

    companion object {

        /**
         * The three values are stored as arguments; onViewCreated reads them back as the FIRST,
         * SECOND and THIRD arguments, so their order must stay in step with that method.
         */
        @JvmStatic
        fun newInstance(donatedValue: String, dataRemaining: String, daysRemaining: Int) = DonateThanksFragment().withArguments(donatedValue, dataRemaining, daysRemaining) as DonateThanksFragment
    }

    /**
     * Kept readable after onViewCreated; it stays empty until the view is built, and it is also
     * empty when the argument is missing.
     */
    var donatedValue = ""
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the toolbar colour
        baseActivity?.toolbar?.background = ColorDrawable(AppUtils.getColor(R.color.navy_light_50))

        with(binding) {
            donatedValue = getSerializableArgument<String>(DataView.Arg.FIRST) ?: ""

            tertiaryText = donatedValue
            secondaryText = getSerializableArgument(DataView.Arg.SECOND) ?: ""

            // A missing day count becomes 0, so the plural text still formats. For example, 12 is
            // passed as both the plural quantity and the format argument, giving the "12 days"
            // form.
            val daysRemaining: Int = getSerializableArgument(DataView.Arg.THIRD) ?: 0
            primaryText = AppUtils.getStringRes(R.string.donate_thanks_contribution, AppUtils.getQuantityString(R.plurals.donate_days_remaining, daysRemaining, daysRemaining))

            // An unmatched or empty value falls back to the 5GB-plus subtitle.
            footerText = ToolTipSubtitle.subtitleForValue(donatedValue)

            // The label is a fixed string resource here, while the other two buttons log their CMS
            // text as the label.
            firstButton.setOnClickListener {
                BaseAnalytics.logEventWithValues(R.string.event_action_donate_button, R.string.event_category_donate_flow, R.string.event_label_continue)
                notifyWindowAttached()
            }
            secondButton.setOnClickListener {
                BaseAnalytics.logEventWithLabel(R.string.event_action_donate_button, R.string.event_category_donate_flow, CMS.getValue(CmsKey.DONATE_DATA_VIDEO_LINK_TEXT))
                notifyFragmentVisible()
            }
            thirdButton.setOnClickListener {
                BaseAnalytics.logEventWithLabel(R.string.event_action_donate_button, R.string.event_category_donate_flow, CMS.getValue(CmsKey.DONATE_DATA_SET_REMINDER))
                notifyFragmentDetached()
            }
        }

        WalkMeSurvey.triggerSurveys(WalkMeSurvey.Type.DYD)
    }


    /**
     * The constructor arguments are read from string resources and CMS once, when the enum is
     * first used. Values that change later are not picked up by entries that already exist.
     */
    enum class ToolTipSubtitle(val donationValue: String, val subtitle: String) {
        ONE_GB(AppUtils.getStringRes(R.string.donate_tooltip_1GB), CMS.getValue(CmsKey.DONATE_DATA_CONFIRMATION_SUBTITLE_1GB)),
        TWO_GB(AppUtils.getStringRes(R.string.donate_tooltip_2GB), CMS.getValue(CmsKey.DONATE_DATA_CONFIRMATION_SUBTITLE_2GB)),
        THREE_GB(AppUtils.getStringRes(R.string.donate_tooltip_3GB), CMS.getValue(CmsKey.DONATE_DATA_CONFIRMATION_SUBTITLE_3GB)),
        FOUR_GB(AppUtils.getStringRes(R.string.donate_tooltip_4GB), CMS.getValue(CmsKey.DONATE_DATA_CONFIRMATION_SUBTITLE_4GB)),
        FIVE_PLUS_GB(AppUtils.getStringRes(R.string.donate_tooltip_5GB), CMS.getValue(CmsKey.DONATE_DATA_CONFIRMATION_SUBTITLE_5GB_PLUS));

        companion object {
            /**
             * Compares the value with the exact text of each resource string. For example, a value
             * equal to the 2GB tooltip string returns TWO_GB's subtitle, and null or any other
             * text returns FIVE_PLUS_GB's subtitle.
             */
            fun subtitleForValue(value: String?) =
                    values().find { it.donationValue == value }?.subtitle ?: FIVE_PLUS_GB.subtitle
        }
    }
}
