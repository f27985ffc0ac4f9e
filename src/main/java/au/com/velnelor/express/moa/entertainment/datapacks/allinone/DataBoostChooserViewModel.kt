/*
 * Backs the DataBoost chooser screen. It fetches the add-on offers once and turns them into a list
 * of selectable DataItem rows: bonus packs first, then the other packs, then the unlimited add-on.
 * The total LiveData listens to items and recounts the selected rows and their price on each
 * emission. From the current selection it builds the order request and the analytics purchase
 * summary. initialize must run before rebuildItemList, because rebuildItemList edits the list
 * already held in items instead of posting a new one.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.allinone

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import analytics.PurchaseItem
import analytics.PurchaseParams
import api.ApiServiceLocator
import app.entertainment.datapack.DataPackFormatter
import app.logging.NumberFormatUtils
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.entertainment.AddOnOffers
import au.com.velnelor.express.moa.entertainment.datapacks.allinone.model.DataItem
import au.com.velnelor.express.moa.usage.UsageCaller
import au.com.velnelor.express.moa.usage.UsageManager
import au.com.velnelor.express.moa.usage.model.PostpaidData
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonPacksChangeRequest
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPackConfig
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPackStatusEnum
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPacks
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataTopUpAddon

import java.io.Serializable
import java.util.ArrayList
import java.util.Comparator

/**
 * Results go out through fetch and postData, and failures through postError, so observers of the
 * base class receive offers, order results and usage in turn.
 */
class DataBoostChooserViewModel : BaseViewModel<Serializable>() {

    /**
     * Cached offers response, which stays null until the first successful loadOffers. It also
     * keeps initialize and loadOffers from running their setup twice.
     */
    private var offers: AddOnOffers? = null

    /**
     * Set by loadUnbilledUsage and used only in the bill-change text of buildOrderSummary, so it
     * stays null in that text if usage has not loaded.
     */
    var daysRemaining: Long? = null
    val items: MutableLiveData<ArrayList<DataItem>> = MutableLiveData()
    /**
     * Holds one Total instance that updateTotal changes in place and posts again, instead of
     * creating a new one each time.
     */
    val total: MediatorLiveData<Total> = MediatorLiveData()
    var uddName: String? = null
        private set
    /**
     * When true, hasMixedSelection always returns false, so data packs and unlimited data may be
     * chosen together.
     */
    var skipCombinedCheck: Boolean = false

    fun initialize(uddName: String?) {
        // Skipped once offers exist, so calling this again after loading keeps the built list and
        // the source already wired up.
        if (offers == null) {
            this.uddName = uddName
            items.postValue(ArrayList())
            total.postValue(Total())
            // addSource throws if the same source is already added with a different observer, so
            // the old source is removed before the new one is added.
            total.removeSource(items)
            total.addSource(items) {
                updateTotal()
            }
        }
    }

    /**
     * Load offers from API
     */
    fun loadOffers() {
        // After the first load, the cached offers are posted again without another network call.
        if (offers == null) {
            fetch(
                ApiServiceLocator.provideEntertainmentService().postpaidEntertainmentOffers(
                    Service.getServiceId(),
                    AddOnTag.DATABOOST.name.lowercase()
                )
            ) {
                offers = it
                // rebuildItemList fills the existing list without posting items, so the total only
                // updates once notifyItemsChanged or another post of items happens.
                rebuildItemList()
                postData(it)
            }
        } else {
            postData(offers)
        }
    }

    /**
     * Place an DataBoost order with selected data packs and optional Unlimited data
     */
    fun placeOrder() {
        fetch(
            ApiServiceLocator.provideEntertainmentService().orderDataBoost(
                Service.getServiceId(),
                buildChangeRequest()
            ),
            ::postData
        )
    }

    /**
     * Re-emit the current item list so observers refresh
     */
    fun notifyItemsChanged() {
        // Posts the same list instance again, which fires the mediator source and runs
        // updateTotal. Call it after toggling DataItem.selected in place.
        items.postValue(items.value)
    }

    /**
     * Build the order summary parameters
     */
    fun buildOrderSummary(transactionId: String?): PurchaseParams {
        val list = mutableListOf<PurchaseItem>()
        // A row with neither a pack nor an unlimited add-on returns null from the when and is
        // skipped through return@forEach.
        getSelectedItems()?.forEach {
            list.add(
                when {
                    it.dataLimited != null -> {
                        PurchaseItem(
                            it.dataLimited.specID,
                            it.dataLimited.name,
                            1,
                            AppUtils.getStringRes(R.string.data_boost_bottom_nav_data),
                            AppUtils.getStringRes(R.string.data_boost_confirmation_category),
                            AppUtils.getStringRes(R.string.mds_plan_name),
                            AppUtils.getStringRes(if (isSubscription()) R.string.data_boost_confirmation_recurring_monthly else R.string.data_boost_confirmation_recurring_oneoff),
                            null,
                            AppUtils.getStringRes(R.string.data_boost_confirmation_bill_change, daysRemaining),
                            NumberFormatUtils.parseAmount(it.dataLimited.priceWithGST).toDouble()
                        )
                    }
                    it.dataUnlimited != null -> {
                        PurchaseItem(
                            it.dataUnlimited.addOnId,
                            AppUtils.getStringRes(R.string.data_boost_item_name_udd),
                            1,
                            AppUtils.getStringRes(R.string.data_boost_bottom_nav_data),
                            AppUtils.getStringRes(R.string.data_boost_confirmation_category),
                            AppUtils.getStringRes(R.string.data_boost_confirmation_unlimited),
                            AppUtils.getStringRes(if (isSubscription()) R.string.data_boost_confirmation_recurring_monthly else R.string.data_boost_confirmation_recurring_oneoff),
                            null,
                            AppUtils.getStringRes(R.string.data_boost_confirmation_bill_change, daysRemaining),
                            NumberFormatUtils.parseAmount(it.dataUnlimited.pricingInfo?.finalPrice).toDouble()
                        )
                    }
                    else -> null
                } ?: return@forEach
            )
        }
        // The order value comes from the last value computed by updateTotal, not from a fresh sum,
        // so it lags if the selection changed after the last post to items.
        val order = total.value?.price ?: 0f
        return PurchaseParams(order.toDouble(), transactionId, ArrayList(list))
    }

    /**
     * Return a list of selected items.
     */
    fun getSelectedItems(): List<DataItem>? {
        // Null only when items has no list yet. An empty list gives an empty result.
        return items.value?.filter { it.selected }
    }

    /**
     * Total price of selected items
     */
    fun getSelectedTotal(): Float {
        // Each price string is parsed and summed as Double, then converted to Float. An empty
        // selection sums to 0, and a missing list falls through to 0f.
        return getSelectedItems()?.sumOf {
            NumberFormatUtils.parseAmount(
                when {
                    it.dataLimited != null -> {
                        it.dataLimited.priceWithGST
                    }
                    it.dataUnlimited != null -> {
                        it.dataUnlimited.pricingInfo?.finalPrice
                    }
                    else -> "$0.00"
                }
            ).toDouble()
        }?.toFloat() ?: 0f
    }

    /**
     * Checks if user is on a subscription plan
     */
    fun isSubscription(): Boolean {
        return offers?.isSubscriptionPlan ?: false
    }

    /**
     * User cannot select both Unlimited data and data packs at the same time, unless the
     * combined check is skipped.
     */
    fun hasMixedSelection(): Boolean {
        // True only when the check is not skipped and at least one data pack and at least one
        // unlimited row are both selected.
        return !skipCombinedCheck && getSelectedItems()?.any { it.dataLimited != null } == true &&
                getSelectedItems()?.any { it.dataUnlimited != null } == true
    }

    /**
     * Has at least one unlimited data addon selected
     */
    fun hasUnlimitedSelected(): Boolean {
        return getSelectedItems()?.any { it.dataUnlimited != null } == true
    }

    /**
     * Exactly one item is selected and it is the unlimited data addon
     */
    fun isSingleUnlimitedSelected(): Boolean {
        // singleOrNull gives null for zero or several selected rows, so this is false unless
        // exactly one row is selected and it is the unlimited one.
        return getSelectedItems()?.singleOrNull()?.dataUnlimited != null
    }

    /**
     * Build the change request for API call
     */
    fun buildChangeRequest(): AddonPacksChangeRequest {
        val packs = mutableListOf<DataPackConfig>()
        var unlimited = false
        getSelectedItems()?.forEach {
            when {
                // Each selected pack becomes its own DataPackConfig marked ADDED.
                it.dataLimited != null -> {
                    packs.add(DataPackConfig().apply {
                        specID = it.dataLimited.specID
                        status = DataPackStatusEnum.ADDED
                    })
                }
                // Any number of selected unlimited rows collapse into a single uddActivation flag.
                it.dataUnlimited != null -> {
                    unlimited = true
                }
            }
        }
        return AddonPacksChangeRequest().apply {
            uddActivation = unlimited
            serviceId = Service.getServiceId()
            addonPacks = packs
        }
    }

    /**
     * Build list of items to display
     */
    fun rebuildItemList() {
        // Strips all whitespace and splits the CMS value on commas, so "A1, B2" becomes A1 and B2
        // to match against productId.
        val bonusList = CMS.getValue(Key.DATA_BOOSTS_BONUS_PRODUCT_IDS).replace("\\s".toRegex(), "").split(',')
        items.value?.clear()
        getSortedDataPacks()?.forEach {
            // Only a false flag is replaced with CMS membership. Because the change is written
            // onto the cached offer objects, hasActiveBonusPack and hasActiveNonBonusPack see it
            // later.
            if (it.bonusOffer == false) {
                it.bonusOffer = bonusList.contains(it.productId)
            }
            items.value?.add(DataItem(
                dataLimited = it,
                dataUnlimited = null
            ))
        }
        // Rows whose bonusOffer is null match neither filter, so they are not added back after the
        // clear below.
        val bonuses = items.value?.filter { it.dataLimited?.bonusOffer == true }?.sortedWith(
            BonusPackPriceComparator()
        )
        val nonBonuses = items.value?.filter { it.dataLimited?.bonusOffer == false }?.sortedWith(
            NonBonusPackPriceComparator()
        )
        items.value?.clear()
        bonuses?.let { items.value?.addAll(it) }
        nonBonuses?.let { items.value?.addAll(it) }
        findUnlimitedAddon()?.let {
            // Unlimited data always go last
            it.name = uddName ?: ""
            items.value?.add(DataItem(
                dataLimited = null,
                dataUnlimited = it
            ))
        }
    }

    /**
     * Simple total summary of selected items
     */
    data class Total(
        var count: Int = 0,
        var price: Float = 0f
    )

    /**
     * Sort data packs by the amount in their name
     */
    class PackNameComparator : Comparator<DataPacks> {
        /**
         * compareValues puts a null amount before any non-null amount, so packs whose names give
         * no amount sort first.
         */
        override fun compare(o1: DataPacks?, o2: DataPacks?): Int {
            return compareValues(
                DataPackFormatter.parseAmount(o1?.name),
                DataPackFormatter.parseAmount(o2?.name)
            )
        }
    }

    /**
     * Sort bonus packs by the amount in their name
     */
    class BonusPackPriceComparator : Comparator<DataItem> {
        override fun compare(o1: DataItem?, o2: DataItem?): Int {
            return compareValues(
                DataPackFormatter.parseAmount(o1?.dataLimited?.name),
                DataPackFormatter.parseAmount(o2?.dataLimited?.name)
            )
        }
    }

    /**
     * Sort non bonus packs by the amount in their name
     */
    class NonBonusPackPriceComparator : Comparator<DataItem> {
        override fun compare(o1: DataItem?, o2: DataItem?): Int {
            return compareValues(
                DataPackFormatter.parseAmount(o1?.dataLimited?.name),
                DataPackFormatter.parseAmount(o2?.dataLimited?.name)
            )
        }
    }

    /**
     * Check if user has any active bonus data pack
     */
    fun hasActiveBonusPack(): Boolean {
        // Reads bonusOffer after any CMS override applied by rebuildItemList, so the answer can
        // change once the list has been built.
        return getSortedDataPacks()?.any { it.status == AddonStatusEnum.ACTIVE && it.bonusOffer == true } == true
    }

    /**
     * Check if user has any active non-bonus data pack
     */
    fun hasActiveNonBonusPack(): Boolean {
        return getSortedDataPacks()?.any { it.status == AddonStatusEnum.ACTIVE && it.bonusOffer == false } == true
    }

    /**
     * Check if user has an active AllInOne Unlimited addon
     */
    fun isUnlimitedActive(): Boolean {
        return findUnlimitedAddon()?.status == AddonStatusEnum.ACTIVE
    }

    /**
     * Get the data packs for the current plan type, sorted by the amount in their name
     * Sort order: Asc
     */
    fun getSortedDataPacks(): List<DataPacks>? {
        // Returns null when the offers have no DATA add-on. Subscription plans read
        // subscriptionAddons, and other plans read onceOffDataPacks.
        val dataAddon = offers?.addOns?.find { it.tag == AddOnTag.DATA } ?: return null
        return (if (isSubscription()) dataAddon.subscriptionAddons else dataAddon.onceOffDataPacks)
            ?.sortedWith(PackNameComparator())
    }

    /**
     * Get a single unlimited addon
     */
    fun findUnlimitedAddon(): DataTopUpAddon? {
        return offers?.addOns?.find { it.tag == AddOnTag.UNLIMITED_DATA }
    }

    /**
     * Load data usage
     */
    fun loadUnbilledUsage() {
        // The loading indicator is hidden only when an UnbilledUsage result arrives. Results of
        // any other type are ignored here.
        showLoading(R.string.data_boost_loading)
        UsageManager.requestUsage(
            Service.getServiceId(),
            UsageCaller.APP,
            {
                if (it is UnbilledUsage) {
                    hideLoading()

                    // Stored for the bill-change text that buildOrderSummary builds later.
                    daysRemaining = PostpaidData(it).daysRemaining
                    postData(it)
                }
            },
            {
                // The failure goes out through postError, and hideLoading is not called on this
                // path.
                postError(it)
            }
        )
    }

    /**
     * Update total when an item is changed
     */
    private fun updateTotal() {
        // Does nothing until initialize has posted a Total. Otherwise it changes that instance and
        // posts it again, so observers of total are notified.
        total.value?.let {
            it.price = getSelectedTotal()
            it.count = getSelectedItems()?.size ?: 0

            total.postValue(it)
        }
    }
}
