/*
 * Fills the donate-data information screen from CMS text, picking the prepaid or postpaid key set
 * by service type, and wires two tappable views to host callbacks. Every text is set once in
 * onViewCreated after the base class has built the view and binding, so a later change of service
 * type shows only when the view is rebuilt.
 */
package app.donate

import android.os.Bundle
import android.view.View
import app.databinding.GuideStepBinding
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BlankActivityCardViewModel
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.moa.util.Service
import fragments.BaseFragment

class DonateInfoFragment : BaseFragment<Void, BlankActivityCardViewModel, GuideStepBinding>() {

    override fun getTitleResId(): Int {
        return R.string.title_activity_accounts
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_donate_info
    }

    override fun getSubtitleResId(): Int {
        return R.string.nav_id_header_help
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first so that the binding used by the rest of this method is ready.
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The banner title is the same for both account types; only the texts below depend on
            // Service.isPrepaid().
            title = CMS.getValue(CmsKey.DONATE_DATA_INFO_BANNER)
            // Both branches fill the same eight slots from parallel prepaid and postpaid keys, in
            // a slightly different order; the partner image key goes to setBody and its
            // description to setSubtitle.
            if (Service.isPrepaid()) {
                setHint(CMS.getValue(CmsKey.DONATE_DATA_PREPAID_BODY_1))
                setCaption(CMS.getValue(CmsKey.DONATE_DATA_PREPAID_BODY_2))
                setButtonText(CMS.getValue(CmsKey.DONATE_DATA_PREPAID_HEADING_2))
                setFootnote(CMS.getValue(CmsKey.DONATE_DATA_PREPAID_HEADING_4))
                setSecondaryLabel(CMS.getValue(CmsKey.DONATE_DATA_PREPAID_BUTTON_TEXT))
                setBody(CMS.getValue(CmsKey.DONATE_DATA_PREPAID_CHARITY_PARTNER_IMG))
                setSubtitle(CMS.getValue(CmsKey.DONATE_DATA_PREPAID_CHARITY_PARTNER_IMG_DESCRIPTION))
                // the prepaid set has no button title: the button reads what its tap does (the binding clears a layout's word)
                setPrimaryLabel(getString(R.string.word_donate_data))
            } else {
                setHint(CMS.getValue(CmsKey.DONATE_DATA_POSTPAID_BODY_1))
                setCaption(CMS.getValue(CmsKey.DONATE_DATA_POSTPAID_BODY_2))
                setButtonText(CMS.getValue(CmsKey.DONATE_DATA_POSTPAID_HEADING_2))
                setFootnote(CMS.getValue(CmsKey.DONATE_DATA_POSTPAID_HEADING_4))
                setSecondaryLabel(CMS.getValue(CmsKey.DONATE_DATA_POSTPAID_BUTTON_TEXT))
                // The postpaid set gives the button's title.
                setPrimaryLabel(CMS.getValue(CmsKey.DONATE_DATA_POSTPAID_BUTTON_TITLE))
                setBody(CMS.getValue(CmsKey.DONATE_DATA_POSTPAID_CHARITY_PARTNER_IMG))
                setSubtitle(CMS.getValue(CmsKey.DONATE_DATA_POSTPAID_CHARITY_PARTNER_IMG_DESCRIPTION))
            }
            actionButton.apply {
                setOnClickListener {
                    // The analytics event is logged before the host is notified, with navigation,
                    // action and label string resources as its three values.
                    BaseAnalytics.logEventWithValues(R.string.nav_donate_sharing_data, R.string.action_select_payment_method, R.string.label_name_error_general)
                    notifyWindowAttached()
                }
            }
            descriptionText.apply {
                setOnClickListener {
                    // Tapping the description calls notifyFragmentVisible, a different host
                    // notification from the action button's notifyWindowAttached.
                    notifyFragmentVisible()
                }
            }
        }
    }

    /**
     * Returns the same generic error string resource as DonateErrorFragment.
     */
    override fun getDefaultMessage(): Int {
        return R.string.label_default_generic_error
    }
}
