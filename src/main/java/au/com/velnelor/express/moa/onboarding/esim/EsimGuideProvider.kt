/*
 * Loads pending eSIM services and builds the pages of the activation guide. Fetched profiles are
 * posted to observers and also stored in EsimUtil.activationProfiles, shared state that
 * EsimActivity clears. The guide list depends only on whether the flow came from a deep link, and
 * EsimGuideAdapter turns it into views.
 */
package au.com.velnelor.express.moa.onboarding.esim

import api.ApiServiceLocator
import au.com.velnelor.express.moa.onboarding.esim.model.EsimActivationProfile
import au.com.velnelor.express.moa.onboarding.esim.model.EsimGuideData
import au.com.velnelor.express.moa.onboarding.esim.model.EsimPendingServiceRequest
import au.com.velnelor.express.moa.onboarding.esim.util.EsimUtil
import au.com.velnelor.express.general.util.AppUtils

/**
 * View model class to fetch pending services and provide the activation guide data list.
 */
class EsimGuideProvider : EsimBaseActivationViewModel(){

    fun fetchPendingServices(contactId : String, customerIdList : String, id : String) {
        // The request carries contactId, customerIdList and id, with null for its third and fourth
        // fields.
        fetch(ApiServiceLocator.provideEsimService().getPendingServiceList(EsimPendingServiceRequest(contactId,customerIdList,null,null,id))) {
            pendingServiceList -> onPendingServicesLoaded(pendingServiceList)
        }
    }

    private fun onPendingServicesLoaded(pendingServiceList : ArrayList<EsimActivationProfile>){
        // Observers get the list first, then the shared EsimUtil copy is replaced with the same
        // list.
        postData(pendingServiceList)
        EsimUtil.activationProfiles = pendingServiceList
    }

    /**
     * The welcome page is always first and explicitly type 0. For example, a deep link produces
     * five pages (welcome, scan, code, notify, ready), and any other entry produces four without
     * the scan page.
     */
    fun buildGuideList(isDeeplink: Boolean): List<EsimGuideData> {
        val guideList = mutableListOf(
            EsimGuideData(type = 0, showBack = false, buttonColor = R.color.yellowNormal, subTitleRes = R.string.ensure_conditions_note, screenName = AppUtils.getStringRes(R.string.screen_name_esim_intro_welcome), bottomColour = R.color.yellowLight),
        )

        if (isDeeplink) {
            guideList.add(
                EsimGuideData(
                    animFile = R.raw.esim_qr,
                    title = R.string.esim_scan_profile_guide_title,
                    body = R.string.esim_scan_profile_guide_box,
                    screenName = AppUtils.getStringRes(R.string.screen_name_esim_intro_identity)
                )
            )
        }

        // The code page is added whether or not a deep link added the scan page, so its "or" title
        // follows the scan page only on deep links.
        guideList.add(
            EsimGuideData(
                animFile = R.raw.esim_code,
                title = R.string.or,
                body = R.string.esim_enter_confirmation_code_box,
                screenName = AppUtils.getStringRes(R.string.screen_name_esim_intro_download))
        )
        guideList.add(
            EsimGuideData(
                animFile = R.raw.esim_notify,
                title = R.string.install_guide_title,
                body = R.string.install_guide_description,
                linkText = AppUtils.getStringRes(R.string.download_guide),
                screenName = AppUtils.getStringRes(R.string.screen_name_esim_intro_notify))
        )
        guideList.add(
            EsimGuideData(
                animFile = R.raw.esim_ready,
                title = R.string.what_should_i_do_next,
                body = R.string.esim_ready_description,
                subTitleRes = R.string.what_should_i_do_next_details,
                moreInfoText = R.string.how_to_use_esim,
                screenName = AppUtils.getStringRes(R.string.screen_name_esim_intro_ready))
        )
        return guideList
    }


}
