/*
 * Loads entertainment add-on content and its matching status for the current service, then sorts
 * the add-ons into lists for display. getEntertainment first checks for a pending roaming order.
 * Only when none is pending does it batch the content and status requests, and it posts an
 * EntertainmentModel when neither request failed. populateAddons and the filtering methods then
 * read that model, matching add-ons to status entries by tag. A pending order instead drops the
 * cached entertainment responses and posts an EntertainmentPendingException.
 */
package au.com.velnelor.express.moa.entertainment

import api.ApiServiceLocator
import app.featureflags.FeatureFlags
import app.featureflags.FeatureGates
import app.request.RequestData
import au.com.velnelor.express.common.cache.CacheManager
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper2
import au.com.velnelor.express.moa.model.AddonEnum
import au.com.velnelor.express.moa.model.DataAddOn
import au.com.velnelor.express.moa.model.EntertainmentAddon
import au.com.velnelor.express.moa.usage.UsageCaller
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum
import au.com.velnelor.portal.express.mobileapi.model.entertainment.EntertainmentContentV2
import au.com.velnelor.portal.express.mobileapi.model.entertainment.EntertainmentStatus
import au.com.velnelor.portal.express.mobileapi.model.profile.CheckPendingOrderStatus
import retrofit2.Call
import java.io.Serializable

open class EntertainmentViewModel : BaseViewModel<Serializable>() {

    /**
     * Rebuilt by populateAddons, which clears these lists first through resetLists, so each call
     * replaces the entries rather than adding to them.
     */
    val activeAddons = ArrayList<EntertainmentAddon>()
    val inactiveAddons = ArrayList<EntertainmentAddon>()
    val datapackAddons = ArrayList<EntertainmentAddon>()
    val cancelAddons = ArrayList<EntertainmentAddon>()
    /**
     * Gathers the data add-ons during one populateAddons pass. Its udd and datapacks are nulled in
     * resetLists so that a later pass starts empty.
     */
    private val dataAddOn = DataAddOn()

    companion object {
        @JvmStatic
        fun statusCall(model: EntertainmentViewModel, refresh: Boolean) : Call<EntertainmentStatus> {
            return model.getEntertainmentStatusCall(refresh)
        }

        @JvmStatic
        fun onRoamingPendingOrderResponse(action: () -> Unit, model: EntertainmentViewModel, orderResponse: CheckPendingOrderStatus) {
            // A true isStatus means an order is pending. The action is skipped, the cached
            // entertainment responses are dropped so the next load does not reuse them, and the
            // pending error is posted.
            if (!orderResponse.isStatus) {
                action()
            } else {
                model.fetchAllStatuses()
                model.postError(EntertainmentPendingException())
            }
        }
    }

    // Drops the cached responses of every entertainment related request
    private fun fetchAllStatuses() {
        CacheManager.getInstance().removeByRequests(
            ApiServiceLocator.provideSettingsService().roamingPendingOrder(Service.getServiceId()),
            ApiServiceLocator.provideEntertainmentService().entertainmentContentV2(AddOnHelper.getServiceTypeKey()),
            ApiServiceLocator.provideEntertainmentService().entertainmentStatus(Service.getServiceId()),
            ApiServiceLocator.provideEntertainmentService().addOnsStatus(Service.getServiceId()),
            ApiServiceLocator.provideEntertainmentService().prepaidEntertainmentStatus(Service.getServiceId()),
            ApiServiceLocator.provideEntertainmentService().getFixedEntertainmentStatus(Service.getServiceId())
        )
    }

    private fun getEntertainmentStatusCall(refresh: Boolean): Call<EntertainmentStatus> {
        // Prepaid is checked before postpaid, and any other service type falls through to the
        // fixed endpoint. The refresh flag is passed on with the service id.
        return when {
            Service.isPrepaid() -> ApiServiceLocator.provideEntertainmentService().prepaidEntertainmentStatus(Service.getServiceId(), refresh)
            Service.isPostpaid() -> ApiServiceLocator.provideEntertainmentService().entertainmentStatus(Service.getServiceId(), refresh)
            else -> ApiServiceLocator.provideEntertainmentService().getFixedEntertainmentStatus(Service.getServiceId(), refresh)
        }
    }

    fun populateAddons(entertainmentModel: EntertainmentModel) {

        // Clears earlier results so that repeated calls do not duplicate entries.
        resetLists()

        val status = entertainmentModel.entertainmentStatus
        val content = entertainmentModel.entertainmentContentV2

        content?.addonInfos?.forEach { addonInfo: AddonInfo ->
            val addOn = status?.addOns?.firstOrNull { it.tag == addonInfo.tag }

            // Data add-ons are folded into the single dataAddOn instead of being listed one by
            // one.
            if (AddOnHelper2.isDataAddOn(addonInfo)) {
                val addon = EntertainmentAddon(AddonEnum.CONTENT, addonInfo, addOn)
                val isSubscriptionPlan = status?.isSubscriptionPlan ?: false
                dataAddOn.update(addon, isSubscriptionPlan)
            } else {
                // The split uses the add-on's own status (see isActive), so a null status lands in
                // inactiveAddons.
                if (isActive(addonInfo)) {
                    activeAddons.add(EntertainmentAddon(AddonEnum.CONTENT, addonInfo, addOn))
                } else {
                    inactiveAddons.add(EntertainmentAddon(AddonEnum.CONTENT, addonInfo, addOn))
                }
            }
        }

        // Adds at most one datapack entry, and it stands for every data add-on gathered above.
        if (dataAddOn.udd != null || dataAddOn.datapacks != null) {
            datapackAddons.add(EntertainmentAddon(AddonEnum.CONTENT, null, null, dataAddOn))
        }

        // A cancel entry needs recurring data packs plus either the consolidation flag or a
        // subscription plan. For example, two recurring packs with the flag off on a
        // non-subscription plan give no cancel entry.
        if (dataAddOn.datapacks?.addon?.recurringDataPacks?.isNotEmpty() == true && (FeatureFlags.isDataAddonConsolidationOn() || dataAddOn.isSubscriptionPlan)) {
            cancelAddons.add(EntertainmentAddon(AddonEnum.CANCEL_DATA, null, null, dataAddOn))
        }
    }

    fun checkPendingOrder(action: () -> Unit, showLoading: Boolean, force: Boolean) {
        fetchWithDefaults(
            ApiServiceLocator.provideSettingsService().roamingPendingOrder(Service.getServiceId(), force),
            { orderResponse -> onRoamingPendingOrderResponse(action, this, orderResponse) },
            showLoading)
    }

    /**
     * Returns a new model that holds only the filtered content and the original status. Returns
     * null when the status is missing or when nothing survives filtering.
     */
    fun withFilteredAddons(data: EntertainmentModel): EntertainmentModel? {

        val status = data.entertainmentStatus

        val filteredAddons = status?.let { getFilteredAddonInfos(data) }

        if (filteredAddons != null && filteredAddons.isNotEmpty()) {
            val clonedModel = EntertainmentModel()
            val addonInfos = EntertainmentContentV2()
            addonInfos.addonInfos = filteredAddons
            clonedModel.entertainmentContentV2 = addonInfos
            clonedModel.entertainmentStatus = status
            return clonedModel
        }

        return null
    }

    fun getFilteredAddonInfos(model: EntertainmentModel): List<AddonInfo>? {
        val entitledAddons = model.entertainmentStatus?.addOns
        val availableAddons = model.entertainmentContentV2?.addonInfos

        // FETCH is kept even without an entitlement, while other tags need a status add-on with
        // the same tag. GAME_PATH and WIFI_SECURE also need their flags on. Example: content
        // [FETCH, GAME_PATH, X] with entitlements [X] and game path off gives [FETCH, X].
        return availableAddons
            ?.filter { it.tag === AddOnTag.FETCH || entitledAddons?.any { addOn -> it.tag == addOn.tag} == true }
            ?.filter { if (it.tag === AddOnTag.GAME_PATH) FeatureFlags.isGamePathOn() else true }
            ?.filter { if (it.tag === AddOnTag.WIFI_SECURE) FeatureGates.isWifiSecureOn() else true }
            ?.map {
                val tag = it.tag
                val entitledAddOn = entitledAddons?.firstOrNull { entitledAddon -> tag == entitledAddon.tag }
                // Writes the entitled status onto the same AddonInfo object, so the source model's
                // content sees the change too. A FETCH add-on with no entitlement gets null.
                it.status = entitledAddOn?.status
                it
            }
    }

    fun getEntertainment(force: Boolean = false) {
        // force reaches the pending-order, content and status requests. The pending-order check
        // runs without a loading indicator.
        checkPendingOrder(
            action = {
                val model = EntertainmentModel()
                RequestBatch(
                    RequestData(ApiServiceLocator.provideEntertainmentService().entertainmentContentV2(AddOnHelper.getServiceTypeKey(), force),
                        { v2 -> model.entertainmentContentV2 = v2 },
                        { error -> model.entertainmentContentError = error }),
                    RequestData(statusCall(this@EntertainmentViewModel, force),
                        { status ->
                            model.entertainmentStatus = status
                            // The status is saved as soon as it arrives, even if the content
                            // request later turns out to have failed.
                            AddOnHelper.saveEntertainmentStatus(status)
                        },
                        { error -> model.entertainmentStatusError = error }))
                    .setLoadingTextId(R.string.loading_body_text)
                    .setOnLoaded(Runnable {
                        // The content error is reported first. Because handleError returns Unit,
                        // the elvis chain stops there, so the status error and the data are
                        // reached only when no earlier case applied.
                        model.entertainmentContentError?.let { handleError(it) } ?:
                        model.entertainmentStatusError?.let { handleError(it) }?: run {
                            if (Service.isPrepaid()) {
                                // For prepaid services the balance is fetched and merged into the
                                // model before it is posted.
                                val prepaidBalanceResponse = Factory.execute(ApiServiceLocator.provideUsageService().prepaidOffline(Service.getServiceId(), UsageCaller.APP))
                                AddOnHelper.applyPrepaidBalance(model, prepaidBalanceResponse)
                            }
                            postData(model)
                        }
                    })
                    .execute2()
            },
            showLoading = false,
            force = force
        )
    }

    /**
     * REST failures are logged and replaced by a generic EntertainmentException. Any other
     * throwable is posted unchanged.
     */
    fun handleError(throwable: Throwable) {
        var error = throwable
        if (error is RestException) {
            ErrorHandler.logRestError(throwable)
            error = EntertainmentException()
        }
        postError(error)
    }

    /**
     * All trial states count as active, including IN_TRIAL_AND_INACTIVE. Any other status, or
     * null, counts as inactive.
     */
    fun isActive(addonInfo: AddonInfo): Boolean {
        return addonInfo.status == AddonStatusEnum.ACTIVE ||
                addonInfo.status === AddonStatusEnum.IN_TRIAL_AND_ACTIVE ||
                addonInfo.status === AddonStatusEnum.IN_TRIAL ||
                addonInfo.status === AddonStatusEnum.IN_TRIAL_AND_INACTIVE
    }

    fun resetLists() {
        activeAddons.clear()
        inactiveAddons.clear()
        datapackAddons.clear()
        cancelAddons.clear()
        dataAddOn.datapacks = null
        dataAddOn.udd = null
    }
}
