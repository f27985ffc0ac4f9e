/*
 * Holds the user's international talk and text choices for one service: add-on offers that are
 * fetched once and cached, packs newly selected, and active add-ons marked pending for removal.
 * After reset, summary observes both selection lists and recomputes country count, pack count and
 * price whenever either list is reassigned. Offer items are split into zones by category, and
 * items without a category fall into the country zone. Each count and the price is the existing
 * active items plus the selections minus the pendings.
 */
package au.com.velnelor.express.moa.entertainment.intltalktext

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import api.ApiServiceLocator
import app.logging.NumberFormatUtils
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.FileUtil
import au.com.velnelor.express.moa.entertainment.AddOnOffers
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonPacks
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum
import java.io.File
import java.io.Serializable

class IntlTalkTextSelectorViewModel() : BaseViewModel<Serializable>() {

    /**
     * Maps each zone to the category string carried by offer items.
     */
    enum class ZONE(private val value: String) {
        PACK("zone1"),
        COUNTRY("zone2");

        fun getValue(): String {
            return value
        }
    }

    val selectedPacks = MutableLiveData<ArrayList<AddonPacks>?>()
    val pendingPacks = MutableLiveData<ArrayList<AddonPacks>?>()

    /**
     * Stays null until reset assigns it, and updateSummary only changes an existing value.
     */
    val summary = MediatorLiveData<PackCountryPrice?>()

    private var addOnOffers: AddOnOffers? = null

    /**
     * Sums the parsed priceWithGST of each item as a Double before narrowing to Float. A null list
     * gives 0. For example, items that parse to 10 and 5.5 give 15.5F.
     */
    private fun sumPrices(items: List<AddonPacks>?): Float =
            items?.sumByDouble { NumberFormatUtils.parseAmount(it.priceWithGST).toDouble() }?.toFloat()
                    ?: 0F

    private fun countCountryItems(): Int {
        val zone2Item = getPacksForZone(ZONE.COUNTRY)
        val existing = zone2Item?.count { it.status == AddonStatusEnum.ACTIVE } ?: 0
        val selected = selectedPacks.value?.count {
            // A selection counts as a country when its category is the country zone or its
            // description is null. For example, 2 active country add-ons, 1 new selection and 1
            // pending removal give 2 + 1 - 1 = 2.
            it.category == ZONE.COUNTRY.getValue() || it.description == null
        } ?: 0
        val pending = pendingPacks.value?.count {
            it.category == ZONE.COUNTRY.getValue() || it.description == null
        } ?: 0
        return existing + selected - pending
    }

    private fun countPackItems(): Int {
        val zone1Item = getPacksForZone(ZONE.PACK)
        val existing = zone1Item?.count { it.status == AddonStatusEnum.ACTIVE } ?: 0
        val selected = selectedPacks.value?.count {
            it.category == ZONE.PACK.getValue()
        } ?: 0
        val pending = pendingPacks.value?.count {
            it.category == ZONE.PACK.getValue()
        } ?: 0
        return existing + selected - pending
    }

    private fun totalPrice(): Float {
        val zone2Active = getPacksForZone(ZONE.COUNTRY)?.filter { it.status == AddonStatusEnum.ACTIVE }
        val zone1Active = getPacksForZone(ZONE.PACK)?.filter { it.status == AddonStatusEnum.ACTIVE }

        return sumPrices(zone2Active) + sumPrices(zone1Active) + sumPrices(selectedPacks.value) -
                sumPrices(pendingPacks.value)
    }

    /**
     * Mutates the current summary and reassigns it so that observers are notified. It does nothing
     * while summary is null, so reset must run first.
     */
    private fun updateSummary() {
        summary.value?.apply {
            countries = countCountryItems()
            pack = countPackItems()
            price = totalPrice()
            summary.value = this
        }
    }

    fun getActivePack(): AddonPacks? {
        val zone1Item = getPacksForZone(ZONE.PACK)
        return zone1Item?.firstOrNull { it.status == AddonStatusEnum.ACTIVE }
    }

    fun selectPack(pack: AddonPacks) {
        if (!isPackSelected(pack)) {
            val packs = selectedPacks.value ?: ArrayList()
            packs.add(pack)
            // The list is changed in place, and reassigning it to value is what triggers summary's
            // source observer.
            selectedPacks.value = packs
        }
    }

    fun addPending(pack: AddonPacks) {
        if (!isPendingSelected(pack)) {
            val packs = pendingPacks.value ?: ArrayList()
            packs.add(pack)
            pendingPacks.value = packs
        }
    }

    fun hasCountryWithoutDescription(): Boolean {
        val zone2 = getPacksForZone(ZONE.COUNTRY)
        return zone2?.firstOrNull { it.description == null } != null
    }

    fun downloadPdf(onSuccess: (File) -> Unit) {
        val fileName = AppUtils.getStringRes(R.string.int_talk_txt_title, Service.getServiceId())
        val call = ApiServiceLocator.provideProfileService()
                .postpaidCisPdf(Service.getBillingAccountNumber(), Service.getServiceId())
        showLoadingFor(call)
        FileUtil.downloadFile(fileName, call, { file ->
            hideLoading()
            onSuccess(file)
        }) { e -> postError(e) }
    }

    /**
     * True when offers are not loaded, when the add-on list is empty, or when the first add-on has
     * no inclusions or an empty list of them.
     */
    fun hasNoIntlMinutes() =
        addOnOffers?.let {
            !(it.addOns?.isNotEmpty() ?: false)
        } ?: true ||
                (addOnOffers?.addOns?.get(0)?.intlMinutesInclusions?.isEmpty() ?: true)

    /**
     * Uses the cached offers when present. Otherwise it fetches offers tagged INTL_MINUTES, caches
     * them, posts them and refreshes the summary.
     */
    fun loadOffers() {
        addOnOffers?.let {
            postData(it)
            updateSummary()
        } ?: fetchWithDefaults(
                ApiServiceLocator.provideEntertainmentService()
                        .postpaidEntertainmentOffers(Service.getServiceId(),
                                AddOnTag.INTL_MINUTES.name),
                {
                    addOnOffers = it
                    postData(it)
                    updateSummary()
                },
                true
        )
    }

    /**
     * Only the first add-on's inclusions are considered. Returns null instead of an empty list
     * when offers are absent or no item matches.
     */
    fun getPacksForZone(zone: ZONE): MutableList<AddonPacks>? =
            addOnOffers?.let {
                if (it.addOns?.isNotEmpty() == true) {
                    it.addOns!![0]?.intlMinutesInclusions?.filter { item ->
                        item.category == zone.getValue() || (item.category.isNullOrEmpty() && zone == ZONE.COUNTRY)
                    }?.toMutableList()
                } else {
                    null
                }
            }?.takeIf { it.isNotEmpty() }

    /**
     * Clears both lists in place and re-registers the summary sources. Removing each source first
     * matters because every call passes a new lambda, and MediatorLiveData rejects adding the same
     * source with a different observer.
     */
    fun reset() {
        selectedPacks.value?.clear()
        pendingPacks.value?.clear()
        summary.value = PackCountryPrice()

        summary.removeSource(selectedPacks)
        summary.addSource(selectedPacks) { updateSummary() }

        summary.removeSource(pendingPacks)
        summary.addSource(pendingPacks) { updateSummary() }
    }

    /**
     * Matches by specID, not by object equality.
     */
    fun isPackSelected(pack: AddonPacks) =
            selectedPacks.value?.firstOrNull {
                pack.specID == it.specID
            } != null

    fun hasActivePack() = getActivePack() != null

    fun isPendingSelected(pack: AddonPacks) =
            pendingPacks.value?.firstOrNull {
                pack.specID == it.specID
            } != null

    fun deselectPack(pack: AddonPacks) {
        if (isPackSelected(pack)) {
            val packs = selectedPacks.value ?: ArrayList()
            packs.remove(pack)
            selectedPacks.value = packs
        }
    }

    fun removePending(pack: AddonPacks) {
        if (isPendingSelected(pack)) {
            val packs = pendingPacks.value ?: ArrayList()
            packs.remove(pack)
            pendingPacks.value = packs
        }
    }
}
