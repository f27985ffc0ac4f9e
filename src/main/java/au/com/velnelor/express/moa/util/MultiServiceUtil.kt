/*
 * Builds the grouped service list for the service switcher from the cached multi-service profile,
 * and keeps selection and per-service state. buildServiceWrappers strips excluded categories from
 * the profile in place. It then makes one wrapper per billing account, plus a prepaid wrapper and
 * a pending wrapper when they have services, and reorders them from a saved JSON order or, without
 * one, by the current service. switchToService turns a LinkedService into a Customer and hands it
 * to finishSwitch, which stores it through Service and posts true to serviceChanged or
 * accountChanged when the service id or billing account number differs. Per-service names, labels,
 * product ids and dates live in a private SharedPreferences file. The selected service and the
 * last customer are JSON in the current user's data in Auth.
 */
package au.com.velnelor.express.moa.util

import app.session.AppSession
import app.session2.AnalyticsTokenManager
import app.session2.ProfileCache
import app.logging.JsonUtils
import app.featureflags.FeatureFlags

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.CustomerCache
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.general.util.TextFormatter
import au.com.velnelor.express.moa.bill.MultiServiceCategory
import au.com.velnelor.express.moa.common.UserDataKey
import au.com.velnelor.express.moa.model.MultiServiceStore
import au.com.velnelor.express.moa.model.MultiServiceWrapper
import au.com.velnelor.express.moa.onboarding.NetworkTechnology
import au.com.velnelor.express.moa.onboarding.ServiceTechnology
import au.com.velnelor.express.moa.serviceswitcher.ServiceSelectionUtil
import au.com.velnelor.portal.express.mobileapi.model.common.Customer
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceType
import au.com.velnelor.portal.express.mobileapi.model.common.SourceSystem
import au.com.velnelor.portal.express.mobileapi.model.profile.BillingAccount
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import reflect.GsonTypeToken

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.util.ArrayList
import java.util.Comparator
import java.util.HashMap
import java.util.Locale

object MultiServiceUtil {

    /**
     * Created on first use; only isEsimCompleted reads through it, while the writers build a new
     * Gson from GsonBuilder on each call.
     */
    private val gson: Gson by lazy { Gson() }
    /**
     * Private preferences file named "<package>.names". Service names are keyed by the raw service
     * id; labels, billing end dates, donate check dates and product ids are keyed by the id passed
     * through TextFormatter.toInternationalNumber plus a suffix.
     */
    private val preferences: SharedPreferences = AppUtils.getContext()
        .getSharedPreferences(
            String.format(
                "%s.%s",
                AppUtils.getContext().applicationInfo.packageName,
                "names"
            ), Context.MODE_PRIVATE
        )
    /**
     * Event-style signals: clearSelection and finishSwitch only ever post true, so observers react
     * to each post rather than to the value.
     */
    val serviceChanged = MutableLiveData<Boolean>()
    val accountChanged = MutableLiveData<Boolean>()
    private val phoneNumberCategories: List<ServiceCategory> by lazy {
        listOf(
            ServiceCategory.MOBILE_BROADBAND,
            ServiceCategory.MOBILE_SERVICE,
            ServiceCategory.SIM_CARD,
            ServiceCategory.FIXED_LINE
        )
    }

    private val serviceCategoryComparator = Comparator<ServiceCategory> { first, second ->
        compareCategories(first, second)
    }

    /**
     * Defaults to true and is only read or written through isEnabled() and setEnabled().
     */
    private var isEnabled = true

    /**
     * Rebuilt on every access, so a change to the feature flag takes effect on the next call.
     * FETCH_TV is excluded only while the flag is off. The null entry makes services with no
     * category count as excluded too.
     */
    val excludedCategories: List<ServiceCategory?>
        get() = when {
            FeatureFlags.isFetchTvEnabledOn() -> {
                listOf(
                    ServiceCategory.UNKNOWN,
                    ServiceCategory.EQUIPMENT,
                    ServiceCategory.EMAIL,
                    null
                )
            }

            else -> {
                listOf(
                    ServiceCategory.UNKNOWN,
                    ServiceCategory.EQUIPMENT,
                    ServiceCategory.FETCH_TV,
                    ServiceCategory.EMAIL,
                    null
                )
            }
        }

    // Synchronized because the profile's linked accounts are modified in place.
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun buildServiceWrappers(
        profile: MultiServiceProfile? = ProfileCache.multiServiceProfile
    ): List<MultiServiceWrapper> {

        // A missing profile yields an empty list and leaves the saved order untouched.
        if (profile == null) return emptyList()

        // This map is the cached profile's own map, so the removals below change the profile
        // itself for every later reader.
        val linkedAccounts = profile.linkedAccounts.linkedBillingAccounts
        val excluded = excludedCategories

        // 1. Remove excluded services from linked accounts
        linkedAccounts.entries.toList().forEach { entry ->
            entry.value.removeAll { service ->
                service?.serviceCategory in excluded
            }
            // The loop walks a toList copy of the entries, so an account whose services were all
            // excluded can be removed from the map without disturbing the iteration.
            if (entry.value.isEmpty()) {
                linkedAccounts.remove(entry.key)
            }
        }

        // 2. Filter excluded services from prepaid
        val prepaidServices = profile.prepaidServices
        // Prepaid and pending lists are filtered into new lists, leaving the profile's own prepaid
        // and pending lists unchanged.
        val prepaid = prepaidServices.filter { it.serviceCategory !in excluded }

        // Decides both whether a prepaid wrapper is built and the capacity reserved for it.
        val hasPrepaid = prepaid.isNotEmpty()

        // 3. Filter excluded services from pending
        val pending = profile.pendingServices
            ?.takeIf { it.isNotEmpty() }
            ?.filter { it.serviceCategory !in excluded }
            .orEmpty()

        // Pre-size the output list
        val capacity = linkedAccounts.size + (if (hasPrepaid) 1 else 0) + pending.size
        // Example: two accounts, some prepaid services and three pending services reserve 2 + 1 +
        // 3 = 6 slots.
        val accountWrappers = ArrayList<MultiServiceWrapper>(capacity)

        // Build all wrappers
        buildWrappers(linkedAccounts, accountWrappers, profile, hasPrepaid, prepaid, pending)
        // Must run after all wrappers are added, because it may reorder both the wrappers and the
        // services inside each one.
        applySavedOrder(accountWrappers)

        return accountWrappers
    }

    @JvmStatic
    fun clearSelection() {
        ProfileCache.clearProfileCache()
        Service.setCustomer(null)
        Service.setLinkedService(null)
        setLastSelectedCustomer(null)
        if (CustomerCache.hasCustomer()) {
            serviceChanged.postValue(true)
            accountChanged.postValue(true)
        }
    }


    private fun buildWrappers(
        linkedAccounts: Map<String, List<LinkedService>>,
        accountWrappers: ArrayList<MultiServiceWrapper>,
        profile: MultiServiceProfile,
        hasPrepaid: Boolean,
        prepaid: List<LinkedService>,
        pending: List<LinkedService>
    ) {
        // Account wrappers come first, in the map's iteration order, named from a string resource
        // formatted with the account id. Within each wrapper the current service comes first, then
        // services sort by category.
        linkedAccounts.forEach { (accountId, services) ->
            accountWrappers.add(
                MultiServiceWrapper(
                    ServiceSelectionUtil.ServiceGroup.ACCOUNT,
                    AppUtils.getStringRes(2131952297, accountId),
                    services.sortedWith { first, second ->
                        compareServices(first, second)
                    },
                    profile.linkedAccounts.billingAccounts?.get(accountId)
                )
            )
        }

        // Prepaid and pending services are sorted with a stable sortedBy on nonCurrentServiceRank,
        // so only the current service moves to the front and the rest keep their incoming order.
        if (hasPrepaid) {
            accountWrappers.add(
                MultiServiceWrapper(
                    ServiceSelectionUtil.ServiceGroup.PREPAID,
                    ServiceSelectionUtil.ServiceGroup.PREPAID.name,
                    prepaid.sortedBy { it.nonCurrentServiceRank() }
                )
            )
        }

        // The pending list was already stripped of excluded categories; filterPendingServices then
        // drops or merges broadband orders before sorting.
        if (pending.isNotEmpty()) {
            accountWrappers.add(
                MultiServiceWrapper(
                    ServiceSelectionUtil.ServiceGroup.PENDING,
                    ServiceSelectionUtil.ServiceGroup.PENDING.name,
                    filterPendingServices(pending)!!.sortedBy { it.nonCurrentServiceRank() }
                )
            )
        }
    }


    @JvmStatic
    fun getSelectedLinkedService(): LinkedService? {
        // The service is stored as JSON under the current user's data, so each signed-in user
        // keeps a separate selection.
        val jsonString = Auth.getCurrentUserData(UserDataKey.SELECTED_LINKED_SERVICE)
        return if (jsonString == null) null else JsonUtils.fromJsonOrNull(jsonString, LinkedService::class.java)
    }

    @JvmStatic
    fun setSelectedLinkedService(linkedService: LinkedService?) {
        // Gson writes a null service as the text "null" rather than clearing the entry.
        Auth.setCurrentUserData(
            UserDataKey.SELECTED_LINKED_SERVICE,
            GsonBuilder().create().toJson(linkedService)
        )
    }

    // The user's current service comes first, then services are ordered by category.
    private fun compareServices(a: LinkedService, b: LinkedService): Int {
        return when {
            a.serviceId == CustomerCache.getServiceId() -> -1
            b.serviceId == CustomerCache.getServiceId() -> 1
            else -> {
                val categoryA = a.serviceCategory
                val categoryB = b.serviceCategory
                // The arguments are swapped here, and compareCategories swaps them again. The net
                // order is MultiServiceCategory ascending, for example a.category before
                // b.category when its MultiServiceCategory compares lower.
                serviceCategoryComparator.compare(categoryB, categoryA)
            }
        }
    }

    /**
     * Maps both categories to MultiServiceCategory and compares second to first, giving descending
     * order. getServiceCategoryComparator hands this descending comparator to callers unchanged.
     */
    private fun compareCategories(first: ServiceCategory, second: ServiceCategory): Int {
        val multiServiceCategoryA = MultiServiceCategory.fromServiceCategory(first)
        val multiServiceCategoryB = MultiServiceCategory.fromServiceCategory(second)

        return multiServiceCategoryB.compareTo(multiServiceCategoryA)
    }


    // The wrapper holding the user's current service ranks first; prepaid never does.
    private fun simSortRank(wrapper: MultiServiceWrapper): Int {
        // Used with a stable sortBy, so only the wrapper holding the current service moves to the
        // front and all others keep their order. A prepaid wrapper scores 1 even when it holds the
        // current service.
        if (wrapper.serviceGroup == ServiceSelectionUtil.ServiceGroup.PREPAID) {
            return 1
        } else {
            for (service in wrapper.services) {
                if (service.serviceId == CustomerCache.getServiceId()) {
                    return 0
                }
            }
            return 1
        }
    }

    /**
     * Returns 0 for the current service and 1 for every other service, so an ascending sort puts
     * the current service first.
     */
    private fun LinkedService.nonCurrentServiceRank(): Int =
        if (serviceId != CustomerCache.getServiceId()) 1 else 0

    fun deduplicateByOrder(pendingServices: List<LinkedService>): List<LinkedService> {
        // Keeps only pending services with an order id and a network technology that contains a
        // broadband label and none of the labels checked by isHfcOrResale.
        val withOrderAndTechnology = pendingServices.filter { service ->
            service.networkTechnology != null &&
                    service.orderId != null &&
                    !isHfcOrResale(service.networkTechnology) &&
                    isBroadbandTechnology(service.networkTechnology)
        }

        // Example: services with order ids A, A and B form two groups, so two services are
        // returned.
        val grouped = withOrderAndTechnology.groupBy { service -> service.orderId }

        return grouped.mapValues { (_, services) ->
            if (services.size > 1) {
                // Shared order: the first service's productType is overwritten in place on the
                // original object with a string resource. isPendingBroadbandBundle later matches
                // the same resource id.
                services.first().productType = AppUtils.getStringRes(2131955965)
            }
            services.first()
        }.values.toList()
    }

    /**
     * Returns null only for a null input. Services with no technology or that are not eligible are
     * kept as they are. Eligible services come back only through deduplicateByOrder, so an
     * eligible mobile service without a broadband technology, or one without an order id, is
     * dropped. The union is a set, so a service present in both parts appears once, ineligible
     * ones first.
     */
    fun filterPendingServices(
        pendingServices: List<LinkedService>? = ProfileCache.multiServiceProfile?.pendingServices
    ): List<LinkedService>? =
        pendingServices?.let {
            (it.filter { service ->
                !(service.networkTechnology?.let { technology ->
                    isEligibleService(
                        technology,
                        service.serviceCategory.name
                    )
                } ?: false)
            }.union(deduplicateByOrder(it))).toList()
        }

    /**
     * Builds the preferences key used by getServiceLabel and setServiceLabel.
     */
    fun getServiceId2Label(serviceId: String): String {
        return String.format("%s.Service", TextFormatter.toInternationalNumber(serviceId))
    }

    @JvmStatic
    fun getServiceCategoryComparator(): Comparator<ServiceCategory> {
        return serviceCategoryComparator
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return isEnabled
    }

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    /**
     * The isWidget flag keeps the selected linked service and the stored customer unchanged, but
     * the switch broadcast and the serviceChanged check still run.
     */
    @JvmStatic
    fun switchToService(linkedService: LinkedService, isWidget: Boolean) {
        // Log event
        val oldService = Service.getLinkedService()
        // The switch is logged to analytics only when a service was already selected; the label is
        // formatted from the old and new product types.
        if (oldService != null) {
            BaseAnalytics.logEventWithLabel(
                2131953431,
                2131953348,
                AppUtils.getStringRes(
                    2131953782,
                    oldService.productType,
                    linkedService.productType
                )
            )
        }

        // The Customer is built only from the linked service and the cached profile, marked as
        // linked to the account and tagged with the BCC source system.
        val customer = Customer()
        customer.serviceId = linkedService.serviceId
        customer.billingAccountNumber = linkedService.billingAccountNumber
        customer.sourceSystem = SourceSystem.BCC
        customer.serviceType = getServiceType(linkedService).name
        customer.setLinkedToAccount(true)
        customer.linkedToAccountPid = ProfileCache.getPid()
        customer.serviceCategory = linkedService.serviceCategory
        customer.contactId = ProfileCache.getContactId()
        customer.customerNumber = linkedService.customerId
        customer.setSubscriptionCustomer(linkedService.isSubscriptionCustomer)
        // The segment comes from the current cached customer when there is one, otherwise from the
        // profile's market segment.
        customer.segment = if (CustomerCache.hasCustomer()) CustomerCache.getCustomer().segment
        else
            ProfileCache.getMarketSegment()
        customer.productEligibilityMap = linkedService.productEligibilityMap

        if (!isWidget) {
            Service.setLinkedService(linkedService)
        }
        finishSwitch(customer, isWidget)
    }

    /**
     * Sends a local broadcast, stores the customer (unless isWidget) and posts change signals, in
     * that order.
     */
    private fun finishSwitch(toSwitch: Customer, isWidget: Boolean) {
        val previousContext = AppSession.getContext()
        LocalBroadcastManager.getInstance(previousContext)
            .sendBroadcast(Intent("android.intent.action.switchfinish"))

        // Read before setCustomer runs below; otherwise the comparison with the new service id
        // would always see the new id.
        val oldServiceId = Service.getServiceId()

        if (!isWidget) {
            // A missing previous number is treated as "" so it can be compared with the new one.
            val previousCid = Service.getBillingAccountNumber() ?: ""
            Service.setCustomer(toSwitch)
            if (previousCid != toSwitch.billingAccountNumber) {
                // No signal when both numbers are empty. Example: previous "" and new null differ
                // by !=, but TextUtils treats both as empty, so accountChanged is not posted.
                if (!TextUtils.isEmpty(toSwitch.billingAccountNumber) || !TextUtils.isEmpty(
                        previousCid
                    )
                ) {
                    accountChanged.postValue(true)
                }
            }
        }

        // For a widget switch the stored customer is unchanged, so this compares against the
        // service that stays selected.
        if (toSwitch.serviceId != oldServiceId) {
            serviceChanged.postValue(true)
        }
    }

    // region Local Storage
    @JvmStatic
    fun setLastSelectedCustomer(customer: Customer?) {
        // Passing null stores the JSON text "null"; clearSelection uses this to reset the last
        // customer.
        Auth.setCurrentUserData(UserDataKey.LAST_SELECTED_SERVICE, GsonBuilder().create().toJson(customer))
    }

    @JvmStatic
    fun getLastSelectedCustomer(): Customer? {
        val jsonString = Auth.getCurrentUserData(UserDataKey.LAST_SELECTED_SERVICE)
        // An absent or empty string yields null without parsing; anything else goes to
        // JsonUtils.fromJsonOrNull.
        return if (jsonString.isNullOrEmpty()) null else JsonUtils.fromJsonOrNull(jsonString, Customer::class.java)
    }

    @JvmStatic
    fun getBillingEndDate(serviceId: String): String? {
        // Returns null when no end date has been saved for this service.
        return preferences.getString(billingEndDateKey(serviceId), null)
    }

    private fun billingEndDateKey(serviceId: String): String {
        return String.format("%s.BillingEndDate", TextFormatter.toInternationalNumber(serviceId))
    }

    @JvmStatic
    fun setBillingEndDate(serviceId: String, name: String) {
        // apply() writes asynchronously; the in-memory preferences see the value at once.
        preferences.edit().putString(billingEndDateKey(serviceId), name).apply()
    }

    private fun donateCheckDateKey(serviceId: String): String {
        return String.format("%s.DonateCheckDate", TextFormatter.toInternationalNumber(serviceId))
    }

    @JvmStatic
    fun setServiceName(serviceId: String?, name: String) {
        if (!serviceId.isNullOrEmpty()) {
            // The name is stored under the raw service id, unlike the other per-service keys.
            // Listeners get a local name-change broadcast only when an id was given.
            preferences.edit().putString(serviceId, name).apply()
            LocalBroadcastManager.getInstance(AppUtils.getContext())
                .sendBroadcast(Intent("android.intent.action.namechange"))
        }
    }

    private fun productIdKey(serviceId: String): String {
        return String.format("%s.productId", TextFormatter.toInternationalNumber(serviceId))
    }

    @JvmStatic
    fun getProductId(serviceId: String?): String? {
        // An empty or null id returns null without touching preferences, which makes the !! below
        // hold.
        return if (TextUtils.isEmpty(serviceId)) null else preferences.getString(productIdKey(serviceId!!), null)
    }

    @JvmStatic
    fun setProductId(serviceId: String, name: String) {
        preferences.edit().putString(productIdKey(serviceId), name).apply()
    }

    @JvmStatic
    fun getDonateCheckDate(serviceId: String): Long {
        // Returns 0 when no check date has been saved for this service.
        return preferences.getLong(donateCheckDateKey(serviceId), 0L)
    }

    @JvmStatic
    fun setDonateCheckDate(serviceId: String, checkDate: Long) {
        preferences.edit().putLong(donateCheckDateKey(serviceId), checkDate).apply()
    }
    // endregion

    @JvmStatic
    fun getFormattedBillingEndDate(): String? {
        val billingEndDate = getBillingEndDate(Service.getServiceId())
        // Uses the stored customer's service id. It returns null when no date was saved; otherwise
        // the stored text is parsed with parseFull and reformatted.
        return if (billingEndDate == null) null else DateUtil.formatDate(DateUtil.parseFull(billingEndDate))
    }

    // A profile is incomplete without a contact id, or when it has no linked or billing
    // accounts, no prepaid services and no pending eSIM plan.
    @JvmStatic
    @JvmOverloads
    fun isProfileIncomplete(profile: MultiServiceProfile? = ProfileCache.multiServiceProfile): Boolean {
        val contactId = profile?.contactId

        if (contactId.isNullOrEmpty()) {
            return true
        }

        // Each emptiness test needs a non-null list: a null linkedBillingAccounts or
        // prepaidServices makes this condition false, so such a profile with a contact id counts
        // as complete.
        if (profile?.linkedAccounts?.linkedBillingAccounts != null && profile.linkedAccounts.linkedBillingAccounts.isEmpty()
            && profile.linkedAccounts.billingAccounts.isNullOrEmpty()
            && profile.prepaidServices != null && profile.prepaidServices.isEmpty()
            && profile.pendingServices?.any { service ->
                isEsimPlan(
                    service
                )
            } != true
        ) {
            return true
        }

        return false
    }

    //Cached eSIM check
    @JvmStatic
    fun isEsimCompleted(linkedService: LinkedService?): Boolean {
        if (linkedService == null) return false

        // The preference holds a JSON array of service ids; a missing preference is passed to Gson
        // as an empty string.
        val completedList: ArrayList<String>? = gson.fromJson(
            au.com.velnelor.express.general.util.Pref.getString(Pref.Key.ESIM_COMPLETED_SERVICES)
                ?: "",
            object : GsonTypeToken<ArrayList<String>>() {}.getType()
        )
        // False when the list is null or empty, or when it lacks this service's id.
        return !completedList.isNullOrEmpty() && completedList.contains(linkedService.serviceId)
    }

    @JvmStatic
    fun isEsimPlan(linkedService: LinkedService?): Boolean =
        linkedService?.planType == "ESIM_PLAN"

    @JvmStatic
    fun getServiceLabel(serviceId: String): String? {
        return preferences.getString(getServiceId2Label(serviceId), null)
    }

    @JvmStatic
    fun setServiceLabel(serviceId: String, name: String) {
        preferences.edit().putString(getServiceId2Label(serviceId), name).apply()
    }

    /**
     * Services missing from the saved order rank 0, so they tie with the first saved service, and
     * the stable sort keeps their relative order.
     */
    private fun compareSavedServiceOrder(
        savedOrder: HashMap<String, Int>,
        lhs: LinkedService,
        rhs: LinkedService,
    ) = (savedOrder[lhs.serviceId] ?: 0)
        .compareTo(savedOrder[rhs.serviceId] ?: 0)

    /**
     * Wrappers are matched by name, the account text or the PREPAID/PENDING group name. Unsaved
     * names rank 0.
     */
    private fun compareSavedAccountOrder(
        savedAccountOrder: HashMap<String, Int>,
        lhs: MultiServiceWrapper,
        rhs: MultiServiceWrapper,
    ) = (savedAccountOrder[lhs.name] ?: 0)
        .compareTo(savedAccountOrder[rhs.name] ?: 0)

    @JvmStatic
    fun saveMultiServiceOrder(serviceWrappers: List<MultiServiceWrapper>) {
        // Stores the whole wrapper list, with each wrapper's service order, as JSON for
        // applySavedOrder to read back.
        au.com.velnelor.express.general.util.Pref.setString(
            Pref.Key.MULTI_SERVICE_ORDER,
            GsonBuilder().create().toJson(MultiServiceStore(serviceWrappers))
        )
    }

    //Preferred order
    private fun applySavedOrder(accounts: ArrayList<MultiServiceWrapper>) {
        // A stored order that fails to parse is treated the same as no stored order.
        val store = au.com.velnelor.express.general.util.Pref.getString(Pref.Key.MULTI_SERVICE_ORDER)
            ?.let { JsonUtils.fromJsonOrNull(it, MultiServiceStore::class.java) }
        if (store == null) {
            // Without a saved order, only the wrapper holding the current service is moved to the
            // front.
            if (accounts.size > 1) {
                accounts.sortBy { simSortRank(it) }
            }
            return
        }
        val list = store.list
        // Each saved wrapper name maps to its saved position. A matching current wrapper is found
        // by name, and its services are resorted by their saved positions.
        HashMap<String, Int>(list.size).let { savedAccountOrder ->
            list.withIndex()
                .forEach { (index, savedWrapper) ->
                    savedAccountOrder[savedWrapper.name] = index
                    // The wrapper is replaced through copy with a resorted service list, leaving
                    // the wrapper object found here unchanged.
                    accounts.find { it.name == savedWrapper.name }
                        ?.let { wrapper ->
                            savedWrapper.services.withIndex()
                                .associateTo(HashMap<String, Int>(savedWrapper.services.size)) {
                                    Pair(it.value.serviceId, it.index)
                                }
                                .let { savedOrder ->
                                    accounts[accounts.indexOf(wrapper)] = wrapper.copy(services = wrapper.services.sortedWith { lhs, rhs ->
                                        compareSavedServiceOrder(savedOrder, lhs, rhs)
                                    })
                                }
                        }
                }
            // Example: saved order [B, A] and current [A, B, C] give ranks B=0, A=1 and C=0
            // (unsaved). The stable sort yields B, C, A. With a saved order, simSortRank is not
            // applied.
            accounts.sortWith { lhs, rhs -> compareSavedAccountOrder(savedAccountOrder, lhs, rhs) }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun isServiceLinked(
        serviceId: String?,
        profile: MultiServiceProfile? = ProfileCache.multiServiceProfile
    ): Boolean {
        // Only prepaid and linked-account services are searched; pending services never count as
        // linked.
        val inPrepaid =
            profile?.prepaidServices?.any { it.serviceId == serviceId } == true

        val inLinked =
            profile?.linkedAccounts
                ?.linkedBillingAccounts
                ?.values
                ?.any { services ->
                    services.any { service -> service.serviceId == serviceId }
                } == true

        return inPrepaid || inLinked
    }

    @JvmStatic
    fun isOrderIdEmpty(orderId: String?): Boolean = orderId.isNullOrEmpty()

    @JvmStatic
    fun findServiceById(id: String?): LinkedService? {
        // Goes through buildServiceWrappers, so it strips excluded categories from the cached
        // profile. Excluded services are never found, while filtered pending services are
        // included.
        val allServices = buildList<LinkedService> {
            buildServiceWrappers().forEach { wrapper ->
                addAll(wrapper.services)
            }
        }
        return allServices.find { it.serviceId == id }
    }

    // Prefers the saved service name; otherwise the product type (from CMS for Fetch TV).
    @JvmStatic
    fun getDisplayProductType(linkedService: LinkedService): String? {
        val savedName = getServiceName(linkedService.serviceId)

        val defaultProductType = when (linkedService.serviceCategory) {
            ServiceCategory.FETCH_TV -> CMS.getValue(CmsKey.FETCH_PRODUCT_TYPE)
            else -> linkedService.productType
        }

        // A blank saved name also falls back to the default product type.
        return if (savedName.isNullOrBlank()) defaultProductType else savedName
    }

    @JvmStatic
    fun getServiceName(serviceId: String?): String? {
        return preferences.getString(serviceId, null)
    }

    @JvmStatic
    fun getSelectedBillingAccount(): BillingAccount? {
        // Looks up the billing account by the stored customer's billing account number; null when
        // either is missing.
        return ProfileCache.multiServiceProfile?.linkedAccounts?.billingAccounts?.get(
            Service.getBillingAccountNumber()
        )
    }

    @JvmStatic
    fun getServiceType(linkedService: LinkedService): Service.ServiceType {
        // Example: FIXED_LINE gives NON_MOBILE; MOBILE_SERVICE with POSTPAID gives POSTPAID;
        // SIM_CARD with any other service type gives PREPAID.
        return if (linkedService.serviceCategory != ServiceCategory.MOBILE_SERVICE && linkedService.serviceCategory != ServiceCategory.MOBILE_BROADBAND && linkedService.serviceCategory != ServiceCategory.SIM_CARD
        ) Service.ServiceType.NON_MOBILE
        else if (linkedService.serviceType == ServiceType.POSTPAID) Service.ServiceType.POSTPAID
        else Service.ServiceType.PREPAID
    }

    fun getSelectedBillingAccountId(): String? {
        // Prefers the stored selected service's billing account id and falls back to the selected
        // billing account's barId.
        return getSelectedLinkedService()?.billingAccountId ?: getSelectedBillingAccount()?.barId
    }

    @JvmStatic
    fun buildPendingSummary(pendingServices: List<LinkedService>): String {
        val suffix = AppUtils.getStringRes(2131953432)
        val separator = AppUtils.getStringRes(2131953428)

        var summary = ""
        // Groups by category name. Each group's text starts with the summary so far, so groups
        // accumulate. Example: two MOBILE_SERVICE services with orders o1 and o2 give "
        // MOBILE_SERVICE <separator> 2 o1 o2 <suffix>", and the next group is appended after it.
        pendingServices.groupBy { it.serviceCategory.name }
            .forEach { (category, items) ->
                val header = "$summary $category $separator ${items.size}"
                var orderIds = ""
                for (service in items) {
                    // A service without an order id shows a placeholder string resource in place
                    // of the id.
                    orderIds += " " + (if (service.orderId.isNullOrEmpty()) AppUtils.getStringRes(2131953812)
                    else service.orderId)
                }
                summary = "$header$orderIds $suffix"
            }
        return summary
    }

    @JvmStatic
    fun isHfcOrResale(networkTechnology: String?): Boolean {
        // A case-insensitive substring match against three labels, so a technology text that
        // merely contains one of them counts.
        return !networkTechnology.isNullOrEmpty() &&
                (networkTechnology.contains(
                    ServiceTechnology.VELNELOR_HFC.label, true
                )
                        || networkTechnology.contains(
                    ServiceTechnology.TELSTRA_RESALE.label,
                    true
                )
                        || networkTechnology.contains(
                    NetworkTechnology.FIVEG.label,
                    true
                ))
    }

    private fun isBroadbandTechnology(networkTechnology: String?): Boolean {
        return !networkTechnology.isNullOrEmpty() &&
                (networkTechnology.contains(
                    NetworkTechnology.HWBB.label, true
                )
                        || networkTechnology.contains(
                    NetworkTechnology.NBN_GENERAL.label, true
                )
                        || networkTechnology.contains(NetworkTechnology.ULL.label, true))
    }

    @JvmStatic
    fun isEligibleService(networkTechnology: String?, serviceCategory: String?): Boolean {
        // Eligible means the technology matches none of the isHfcOrResale labels and either the
        // category text matches a mobile label or the technology matches a broadband label.
        return !isHfcOrResale(networkTechnology) &&
                (isMobileCategory(serviceCategory) || isBroadbandTechnology(networkTechnology))
    }

    @JvmStatic
    fun isPendingBroadbandBundle(linkedService: LinkedService): Boolean {
        val profile = ProfileCache.multiServiceProfile
        // Only applies while the cached profile has pending services; otherwise every service
        // returns false.
        if (profile != null && !profile.pendingServices.isNullOrEmpty()) {
            // Listed among the pending services, or named as a broadband bundle
            return profile.pendingServices.contains(linkedService)
                    || linkedService.productType?.contentEquals(
                AppUtils.getStringRes(2131955965)
            ) == true
        }
        return false
    }


    @JvmStatic
    fun getServiceIconResId(linkedService: LinkedService): Int {
        val networkTechnology = linkedService.networkTechnology
        val serviceCategory = linkedService.serviceCategory
        // Prepaid mobile services get their own drawable; every other service starts from its
        // MultiServiceCategory drawable.
        var iconResId =
            if (MultiServiceCategory.MOBILE_SERVICE.getServiceCategory() == linkedService.serviceCategory
                && ServiceType.PREPAID == linkedService.serviceType
            ) 2131231406
            else MultiServiceCategory.fromServiceCategory(linkedService.serviceCategory).getDrawableResource()

        // Applies only to non-mobile categories with a known technology; a non-mobile service with
        // no technology keeps its category drawable.
        if (MultiServiceCategory.MOBILE_SERVICE.getServiceCategory() != serviceCategory && MultiServiceCategory.MOBILE_BROADBAND.getServiceCategory() != serviceCategory && MultiServiceCategory.SIM_CARD.getServiceCategory() != serviceCategory && networkTechnology != null
        ) {
            if (linkedService.serviceCategory != ServiceCategory.FETCH_TV) {
                val normalizedNetwork = networkTechnology.lowercase(Locale.getDefault())
                // Unlike isHfcOrResale, the HFC and resale labels here must equal the whole
                // technology text, while "nbn" is a lowercase substring match.
                if (normalizedNetwork.contains("nbn")
                    || networkTechnology.equals(
                        NetworkTechnology.VELNELOR_HFC.label,
                        ignoreCase = true
                    )
                    || networkTechnology.equals(
                        NetworkTechnology.TELSTRA_RESALE.label,
                        ignoreCase = true
                    )
                ) {
                    iconResId = 2131231442
                }
            }

            // Fixed-line services override any technology-based icon chosen above.
            if (MultiServiceCategory.FIXED_LINE.getServiceCategory() == serviceCategory) {
                iconResId = 2131231187
            }
        } else if (MultiServiceCategory.MOBILE_BROADBAND.getServiceCategory() == serviceCategory) {
            // Reached only for mobile-family categories or a null technology; mobile broadband
            // always gets its own icon.
            iconResId = 2131231487
        }

        return iconResId
    }

    @JvmStatic
    fun isEliteCustomer(): Boolean {
        // True when either the stored customer or the cached profile is flagged elite.
        return Service.getCustomer()?.eliteCustomer == true || ProfileCache.multiServiceProfile?.isEliteCustomer == true
    }

    /**
     * The contact menu offers Call us (the Velnelor One service line it dials) to elite customers.
     */
    @JvmStatic
    fun isCallUsEnabled(): Boolean = isEliteCustomer()

    @JvmStatic
    @JvmOverloads
    fun isSingleServiceProfile(profile: MultiServiceProfile? = ProfileCache.multiServiceProfile): Boolean {
        // Counts services in the raw profile, before any category exclusion.
        val linked = profile?.linkedAccounts?.linkedBillingAccounts?.values?.sumOf { it.size } ?: 0
        // Any pending service rules out a single-service profile, whatever the other counts.
        if (hasPendingServices(profile)) {
            return false
        }
        val prepaid = profile?.prepaidServices?.size ?: 0
        // Example: one account holding one service and no prepaid gives 1 + 0 = 1, so true; two
        // services give false.
        return (linked + prepaid) == 1
    }

    @JvmStatic
    @JvmOverloads
    fun hasServices(profile: MultiServiceProfile? = ProfileCache.multiServiceProfile): Boolean {
        // Looks for any linked service whose analytics token is null or empty.
        val linkedWithoutToken: Boolean =
            profile?.linkedAccounts?.linkedBillingAccounts?.any { (_, services) ->
                services.any { AnalyticsTokenManager.getAnalyticsTokenForService(it.serviceId).isNullOrEmpty() }
            } == true

        // Returns true when any linked or prepaid service lacks an analytics token.
        return linkedWithoutToken || profile?.prepaidServices?.any { service ->
            AnalyticsTokenManager.getAnalyticsTokenForService(service.serviceId)
                .isNullOrEmpty()
        } == true //Returns false if prepaidServices is null
    }

    @JvmStatic
    fun hasPendingServices(profile: MultiServiceProfile? = ProfileCache.multiServiceProfile): Boolean {
        // A null profile or null pending list counts as no pending services.
        return profile?.pendingServices?.isNotEmpty() == true
    }

    @JvmStatic
    fun hasMorePages(): Boolean {
        // Null when the profile or its pagination info is missing, which counts as no more pages.
        return ProfileCache.multiServiceProfile?.linkedAccounts?.paginatedInfo?.isHasMore
            ?: false
    }

    // Counts linked and prepaid services whose category is excluded from the switcher.
    @JvmStatic
    fun getAccountsSummary(): String {
        val allServices = ProfileCache.multiServiceProfile?.linkedAccounts?.linkedBillingAccounts
            ?.flatMap { it.value }
            ?.plus(ProfileCache.multiServiceProfile?.prepaidServices.orEmpty())

        val unusedServices = allServices?.filter {
            it.serviceCategory in excludedCategories
        }

        // With no cached profile the count passed to the string resource is 0.
        return AppUtils.getStringRes(2131953783, unusedServices?.size ?: 0)
    }

    @JvmStatic
    fun isMobileCategory(serviceCategory: String?): Boolean {
        // A case-insensitive substring match on the category text; filterPendingServices passes
        // the enum name.
        return !serviceCategory.isNullOrEmpty() &&
                (serviceCategory.contains(ServiceTechnology.MOBILE_SERVICE.label, true)
                        || serviceCategory.contains(
                    ServiceTechnology.MOBILE_BROADBAND.label, true
                )
                        || serviceCategory.contains(ServiceTechnology.SIM_CARD.label, true))
    }

    /**
     * Every linked service of the cached profile, over all its billing accounts; null when there
     * is no profile.
     */
    @JvmStatic
    fun getLinkedServices(): List<LinkedService>? =
        ProfileCache.multiServiceProfile?.linkedAccounts?.linkedBillingAccounts?.values?.flatten()

    /**
     * True when any of the services is on the NBN.
     */
    @JvmStatic
    fun hasNbnService(services: List<LinkedService>): Boolean =
        services.any { it.networkTechnology?.contains(NetworkTechnology.NBN_GENERAL.label, true) == true }

    /**
     * A missing profile or an unknown account id both yield a new empty list.
     */
    @JvmStatic
    fun getLinkedServicesForAccount(billingAccountId: String?): List<LinkedService> =
        ProfileCache.multiServiceProfile?.let { it.linkedAccounts.linkedBillingAccounts[billingAccountId] }
            ?: ArrayList<LinkedService>()
}
