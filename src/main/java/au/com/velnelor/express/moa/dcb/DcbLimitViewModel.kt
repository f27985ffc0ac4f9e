/*
 * Supplies the spend-limit choices and the default limit from CMS values, picked by whether the
 * service is postpaid, and holds the service's third-party content. That content is fetched once
 * and kept in a field unless a forced reload is requested, and refreshCache clears the request
 * cache for that same call. An update sends a request with a single entry. On success it patches
 * the cached content in place and sets refreshing, while a failure posts a DcbUpdateException.
 */
package au.com.velnelor.express.moa.dcb

import api.ApiServiceLocator
import au.com.velnelor.express.common.cache.CacheManager
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.billing.ThirdPartyContent
import au.com.velnelor.portal.express.mobileapi.model.billing.ThirdPartyEnum
import au.com.velnelor.portal.express.mobileapi.model.billing.ThirdPartyInfo
import java.io.Serializable

class DcbLimitViewModel : BaseViewModel<Serializable>() {
    private var thirdPartyContent: ThirdPartyContent? = null

    /**
     * Rebuilt on every access from a comma-separated CMS value. Each entry is trimmed, given a
     * leading dollar sign if it lacks one, and marked unselected: "5, $10" gives "$5" and "$10". A
     * missing value gives an empty list.
     */
    val dcbItems: MutableList<DcbLimitAdapter.DcbItem>
        get() = (CMS.getValue(if (Service.isPostpaid()) CmsKey.STRATEGIC_POSTPAID_PSMS_SELECTION_OPTIONS else CmsKey.STRATEGIC_PREPAID_PSMS_SELECTION_OPTIONS))
                ?.let {
                    it.split(",")
                        .map { value -> DcbLimitAdapter.DcbItem(if (value.trim().startsWith("$")) value.trim() else "\$${value.trim()}", false) }
                        .toMutableList()
                }
                ?: mutableListOf()

    val progressTheme: String
        get() {
            var value = CMS.getValue(if (Service.isPostpaid()) CmsKey.STRATEGIC_POSTPAID_PSMS_DEFAULT_LIMIT else CmsKey.STRATEGIC_PREPAID_PSMS_DEFAULT_LIMIT)
            // The default gets the same dollar prefix as the options, so "20" becomes "$20" and
            // can match an item's value.
            if (!value.startsWith("$")) value = "\$$value"

            return value
        }

    fun refreshCache() {
        CacheManager.getInstance().removeByRequests(ApiServiceLocator.provideBillService().getThirdPartyContent(Service.getServiceId()))
    }

    fun getThirdPartyContent(): ThirdPartyContent? {
        return thirdPartyContent
    }

    fun loadThirdPartyContent(forced: Boolean = false) {
        // A non-forced call does nothing once content is cached, so callers must pass forced to
        // see server changes.
        if (forced || thirdPartyContent == null) {
            fetchWithDefaults(ApiServiceLocator.provideBillService().getThirdPartyContent(Service.getServiceId()), {
                thirdPartyContent = it
                postData(it)
            }, false)
        }
    }

    fun updateThirdPartyInfo(premiumSMS: String, spendLimit: String?, status: Boolean) {
        val content = ThirdPartyContent()
        val info = ThirdPartyInfo()
        // valueOf throws IllegalArgumentException when premiumSMS is not an exact enum constant
        // name.
        content.thirdPartyInfoMap[ThirdPartyEnum.valueOf(premiumSMS)] = info
        info.isStatus = status
        info.spendLimit = spendLimit

        fetchWithHandlers(ApiServiceLocator.provideBillService().updateThirdPartyContent(Service.getServiceId(), content),
            {
                // Only already loaded content that holds this entry is updated; if there is no
                // such content or entry, nothing is patched.
                thirdPartyContent?.let { it.thirdPartyInfoMap[ThirdPartyEnum.valueOf(premiumSMS)] }?.apply {
                    this.isStatus = status
                    this.spendLimit = spendLimit
                }

                setRefreshing(true)
            },
            { postError(DcbUpdateException()) },
            BaseViewModel.noopCallback(),
            true
        )
    }
}
