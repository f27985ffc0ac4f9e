package au.com.velnelor.express.moa.subscription.plan

import android.os.Bundle
import api.ApiServiceLocator
import app.featureflags.FeatureFlags
import app.logging.Logger
import app.session2.ProfileCache
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.FileUtil
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.entertainment.EntertainmentViewModel
import au.com.velnelor.express.moa.plan.model.CTCArgs
import au.com.velnelor.express.moa.plan.model.PlanVariant
import au.com.velnelor.express.moa.subscription.model.PlanItem
import au.com.velnelor.express.moa.usage.UsageCaller
import au.com.velnelor.express.moa.usage.UsageManager
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage
import au.com.velnelor.portal.express.mobileapi.model.profile.ProfileContractDetails
import java.io.File

/**
 * View model class for the subscription plan screen.
 */
class SubscriptionPlanViewModel : EntertainmentViewModel() {
    /**
     * Method to boolean value of business connect primary variant
     */
    val isBusinessConnectPrimary: Boolean
        get() = planVariant == PlanVariant.BUSINESS_CONNECT_PRIMARY.name

    /**
     * Method to boolean value of business connect sim variant
     */
    val isBusinessConnectSim: Boolean
        get() = planVariant == PlanVariant.BUSINESS_CONNECT_SIM.name

    /**
     * Method to return boolean value for companion team variant
     */
    val isCompanionTeam: Boolean
        get() = planVariant == PlanVariant.COMPANION_TEAM.name

    /**
     * Method to return the plan type flags of the selected service as an argument
     */
    fun getCtcArgs(): CTCArgs = CTCArgs(
        isParent,
        isChild,
        isCompanion,
        isBusinessConnectPrimary,
        isBusinessConnectSim,
        isCompanionTeam
    )

    /**
     * Method to get list of plan items for a given contract details
     */
    fun getContractPlanItems(contractDetails: ProfileContractDetails): MutableList<PlanItem> {
        // Devices give either one DEVICES entry when there are two or more, or four per-device
        // rows when there is exactly one; a null or empty list adds nothing.
        val list: MutableList<PlanItem> = ArrayList()
        contractDetails.devices?.run {
            if (size > 1) {
                list.add(PlanItem.DEVICES)
            } else if (size == 1) {
                // With exactly one device, its name and term are read from index 0 into the row's
                // secondary text.
                list.add(PlanItem.DEVICE_DETAILS.apply { secondaryText = get(0).name })
                list.add(PlanItem.DEVICE_COST_TO_CANCEL)
                list.add(PlanItem.DEVICE_TERM.apply { secondaryText = get(0).term })
                list.add(PlanItem.INSURANCE)
            }
        }
        // Accessories always come after any device rows; a null or empty list adds no ACCESSORIES
        // entry.
        contractDetails.accessories?.run {
            if (isNotEmpty()) {
                list.add(PlanItem.ACCESSORIES)
            }
        }
        return list
    }

    /**
     * Method to get/download invoice as pdf
     */
    fun downloadInvoicePdf(onSuccess: (File) -> Unit) {
        //get the file name
        val filename = AppUtils.getStringRes(R.string.file_invoice_pdf, Service.getServiceId())
        val service = ApiServiceLocator.provideProfileService()
        //get the invoice in pdf format service call
        val pdf = service.postpaidCisPdf(
            Service.getBillingAccountNumber(),
            Service.getServiceId()
        )
        // The loading state is tied to the pdf call before the download starts; only the success
        // path calls hideLoading here.
        showLoadingFor(pdf)
        FileUtil.downloadFile(
            filename, pdf, {
                hideLoading()
                //on service success and result log for analytics
                logAnalyticsStatus(R.string.result_success)
                // Analytics is logged before the caller gets the file, so a failing onSuccess
                // still records a success status.
                onSuccess(it)
            }, {
                //on service failure log for analytics
                logAnalyticsStatus(R.string.result_failed)
                postError(it)
            }
        )
    }

    val isChild: Boolean
        get() = planVariant == PlanVariant.CHILD.name
    val isCompanion: Boolean
        get() = planVariant == PlanVariant.COMPANION.name
    val isParent: Boolean
        get() = planVariant == PlanVariant.PARENT.name

    /**
     * Method to get the plan variant title based on the given plan variant
     */
    val variantTitleResId: Int
        get() = when {
            // Business connect primary shares the parent title, but getMyServiceItems still adds
            // FAMILY_SIMS only for isParent.
            isParent || isBusinessConnectPrimary -> R.string.plan_parent
            isBusinessConnectSim -> R.string.plan_bc_sim
            isCompanionTeam -> R.string.plan_companion_team
            isChild -> R.string.plan_child
            isCompanion -> R.string.plan_companion
            else -> 0
        }

    /**
     * Method to get the service contract details service call
     */
    fun loadContractDetails() {

        // A stale response is posted through postOutcome rather than postData, so observers can
        // tell it from fresh data.
        fetchWith(
            ApiServiceLocator.provideProfileService()
                .getContractDetails(
                    Service.getServiceId(),
                    ProfileCache.getContactId(),
                    FeatureFlags.isOfflineModeActivated(),
                ),
            { postData(it) },
            {
                Logger.logInfo("Received stale response for getContractDetails()")
                postOutcome(it)
            },
            this::postError,
            {},
            true
        )
    }

    fun loadDeviceInsurance() {
        fetch(ApiServiceLocator.provideProfileService().getDeviceInsurance(Service.getServiceId()), this::postData)
    }

    /**
     * This is null when no linked service is selected, which makes every is* flag false.
     */
    val planVariant: String?
        get() = MultiServiceUtil.getSelectedLinkedService()?.planVariant

    /**
     * Method to updating the log events for the analytics then logging with a bundle
     * based on the result parameter
     */
    private fun logAnalyticsStatus(result: Int) {
        // The status value is the resolved string for the result id, e.g. the text of
        // R.string.result_success.
        val analyticsBundle = Bundle()
        analyticsBundle.putString(
            AppUtils.getStringRes(R.string.key_status),
            AppUtils.getStringRes(result)
        )
        BaseAnalytics.logEventById(R.string.event_invoice_download_list_view, analyticsBundle)
    }

    /**
     * Method to get the service product type
     */
    fun getServiceProductType(): String? = if (Service.isMobileBroadband()) {
        // Only mobile broadband reads the linked service's product type, which may be null; every
        // other service reports the fixed mobile string.
        MultiServiceUtil.getSelectedLinkedService()?.productType
    } else AppUtils.getStringRes(R.string.product_type_mobile)

    fun getMyServiceItems(): MutableList<PlanItem> {
        val list: MutableList<PlanItem> = ArrayList()
        // A variantTitleResId of 0 means no variant matched, including a null planVariant, so the
        // plain MY_SERVICE row is used.
        if (0 != variantTitleResId) {
            list.add(
                PlanItem.MY_SERVICE_FAMILY.apply {
                    primaryTextAppearance = R.style.TextAppearance_Des_H8MP
                    secondaryText = AppUtils.getStringRes(variantTitleResId)
                    tertiaryText = Service.getServiceId()
                }
            )
        } else {
            list.add(
                PlanItem.MY_SERVICE.apply {
                    secondaryText = Service.getServiceId()
                    primaryTextAppearance = R.style.TextAppearance_Des_H8MP
                    secondaryTextAppearance = R.style.TextAppearance_Des_H6R
                }
            )
        }
        // FAMILY_SIMS is added only for the parent variant, not for business connect primary.
        if (isParent) {
            list.add(PlanItem.FAMILY_SIMS)
        }
        return list
    }

    val subtitleResId: Int
        get() = when {
            // Business customers never get a subtitle, whatever their variant, because this check
            // comes first.
            Service.isBusinessCustomer() -> 0
            isParent || isChild -> R.string.family_tiles_subtitle
            isCompanion -> R.string.companion_tiles_subtitle
            else -> 0
        }

    /**
     * Method to observe the usage to get the respective usage details
     */
    fun observeUsage() {
        UsageManager.requestUsage(
            Service.getServiceId(), UsageCaller.APP, onUsage = {
                if (it is UnbilledUsage) {
                    postData(it)
                }
            }
        )
    }
}
