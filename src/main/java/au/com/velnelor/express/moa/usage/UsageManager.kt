/*
 * Keeps the latest usage result for each service and passes it on to UI and widget callers.
 * requestUsage marks a service id as pending and resolves a linked service on a background
 * executor, from the app session or from a widget token. It then builds the matching retrofit call
 * with createUsageCall and enqueues it. Results go through publishUsage into one global stream,
 * and into a per-service stream when an observer has created one. Errors go through
 * handleUsageError and are broadcast only when that service has nothing cached. A repeat request
 * for a pending id does not fetch again; it attaches one-shot observers to the per-service
 * streams.
 */
package au.com.velnelor.express.moa.usage

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import api.ApiServiceLocator
import app.featureflags.FeatureFlags
import app.session.AppSession
import app.session2.ProfileCache
import au.com.velnelor.express.common.auth.CustomerCache
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.recharge.RechargeDiscountHolder
import au.com.velnelor.express.moa.recharge.RechargeUtil
import au.com.velnelor.express.moa.sandbox.SandBoxEnv
import config.BuildFlags
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.moa.widget.AppWidgetHelper
import au.com.velnelor.express.moa.widget.WidgetFetchUtil
import au.com.velnelor.portal.express.mobileapi.model.common.AbstractUnbilledUsage
import au.com.velnelor.portal.express.mobileapi.model.common.Customer
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceType
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService
import au.com.velnelor.portal.express.mobileapi.model.usage.FixedUnbilledUsage
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance
import retrofit2.Call
import java.io.Serializable
import java.util.Collections

/**
 * One instance per process. pendingServiceIds is touched on the caller's thread, on the executor
 * and in the network callbacks, which is why it is a synchronized list.
 */
object UsageManager {

    private val TAG: String = UsageManager::class.java.simpleName

    /**
     * Per-service cache of the last usage. Entries are created only by getUsageLiveData, so
     * publishUsage caches nothing for an id that no observer or pending joiner has asked for.
     */
    private val usageDataMap: MutableMap<String, MutableLiveData<Serializable>> by lazy {
        mutableMapOf<String, MutableLiveData<Serializable>>()
    }
    /**
     * Per-service error streams, created the same way as the usage entries and posted to only by
     * handleUsageError.
     */
    private val errorDataMap: MutableMap<String, MutableLiveData<Throwable>> by lazy {
        mutableMapOf<String, MutableLiveData<Throwable>>()
    }

    /**
     * Holds the last usage published for any service. It is a var because reset swaps in a new
     * instance, and observers on the old instance then receive nothing more.
     */
    private var usageLiveData = MutableLiveData<Serializable>()
    /**
     * Each error is paired with its service id, so subscribers can drop errors that belong to a
     * service other than the selected one.
     */
    private var errorLiveData = MutableLiveData<Pair<String, Throwable>>()

    /**
     * Ids with a fetch in flight. An id is added before the executor runs and removed when no
     * service resolves, when no call is built, or in the completion callback.
     */
    private val pendingServiceIds: MutableList<String> = Collections.synchronizedList(mutableListOf<String>())

    /**
     * Removing before adding lets a caller pass the same observer objects again without a double
     * registration. The removal matches by instance, so new observer objects are simply added.
     * With a null owner the observers stay until removed by hand.
     */
    @JvmStatic
    @JvmOverloads
    fun observeUsage(
        lifecycleOwner: LifecycleOwner?,
        successObserver: Observer<Serializable>,
        errorObserver: Observer<Pair<String, Throwable>>? = null
    ) {
        usageLiveData.removeObserver(successObserver)
        errorObserver?.let { errorLiveData.removeObserver(it) }
        if (lifecycleOwner == null) {
            usageLiveData.observeForever(successObserver)
            errorObserver?.let { errorLiveData.observeForever(it) }
        } else {
            usageLiveData.observe(lifecycleOwner, successObserver)
            errorObserver?.let { errorLiveData.observe(lifecycleOwner, it) }
        }
    }

    /**
     * Subscribes callbacks to the global usage and error streams and makes sure the current service
     * gets its usage published, either from the cache or by requesting it.
     */
    fun subscribeUsage(
        lifecycleOwner: LifecycleOwner?,
        onUsage: (Serializable) -> Unit,
        onError: (Throwable) -> Unit,
        onComplete: ((isSuccess: Boolean) -> Unit)? = null,
    ) {
        // The wrappers pass on only values whose service matches the selected one, so a result for
        // another service published on the shared stream is ignored.
        observeUsage(
            lifecycleOwner,
            Observer { serializable -> notifyUsage(onComplete, onUsage, serializable) },
            Observer { pair -> notifyError(onComplete, onError, pair) },
        )
        // If the global stream already holds usage for the selected service, LiveData hands that
        // value to the observers just added, so nothing more is needed. Example: the stream holds
        // service A, the user has switched to B, so A fails the check and B is looked up in the
        // cache.
        if (!isUsageApplicable(extractServiceId(usageLiveData.value))) {
            // An empty id reaches requestUsage, which ignores null and empty ids, so no callback
            // fires.
            val serviceId = Service.getServiceId() ?: ""
            val cachedUsage = usageDataMap[serviceId]
            val usage = cachedUsage?.value
            // An entry can exist with a null value when an observer created it before any result
            // arrived; that case still fetches.
            if (cachedUsage != null && usage != null) {
                publishUsage(serviceId, usage)
            } else {
                requestUsage(serviceId)
            }
        }
    }

    /**
     * Notify all usage observers
     */
    private fun notifyUsage(
        onComplete: ((isSuccess: Boolean) -> Unit)?,
        onUsage: (Serializable) -> Unit,
        serializable: Serializable?,
    ) {
        // onComplete runs before onUsage. When sandbox is on and nobody is logged in, every value
        // passes, whatever its service id.
        if (isUsageApplicable(extractServiceId(serializable)) && null != serializable) {
            onComplete?.invoke(true)
            onUsage.invoke(serializable)
        }
    }

    /**
     * Notify all error observers
     */
    private fun notifyError(
        onComplete: ((isSuccess: Boolean) -> Unit)?,
        onError: (Throwable) -> Unit,
        pair: Pair<String, Throwable>?
    ) {
        // A null pair becomes two nulls, which then fail the checks below.
        val (serviceId, result) = pair ?: (null to null)

        if (isUsageApplicable(serviceId) && null != result) {
            onComplete?.invoke(false)
            onError.invoke(result)
        }
    }

    /**
     * Remove observer from given service id
     * @param serviceId String, Service id which you want to remove the observer
     * @param observer Observer<Serializable>, Observer needs to remove
     */
    @JvmStatic
    fun observeServiceData(serviceId: String, observer: Observer<Serializable>) {
        // Does nothing when no stream exists for the id. The stream itself stays in the map, so
        // caching for that id continues.
        usageDataMap[serviceId]?.removeObserver(observer)
    }

    /**
     * pendingServiceIds is not cleared, so a fetch in flight still blocks a new request for its id
     * until it completes, and its result lands on the new global stream.
     */
    @JvmStatic
    fun reset() {
        usageDataMap.clear()
        errorDataMap.clear()
        // Replacing the streams rather than clearing their values detaches every observer added
        // through observeUsage or subscribeUsage, so callers must observe again.
        errorLiveData = MutableLiveData()
        usageLiveData = MutableLiveData()
    }

    /**
     * Observes the usage and errors of one service and requests an update when asked to or when
     * nothing is cached yet.
     */
    @JvmStatic
    @JvmOverloads
    fun observeServiceUsage(
        serviceId: String,
        lifecycleOwner: LifecycleOwner?,
        successObserver: Observer<Serializable>,
        errorObserver: Observer<Throwable>,
        doUpdate: Boolean = true,
        caller: UsageCaller = UsageCaller.APP,
    ) {
        // getOrPut creates the streams, and that also lets publishUsage cache results for this id
        // from now on.
        val serviceUsageLiveData = getUsageLiveData(serviceId)
        val serviceErrorLiveData = getErrorLiveData(serviceId)
        if (lifecycleOwner == null) {
            serviceUsageLiveData.observeForever(successObserver)
            serviceErrorLiveData.observeForever(errorObserver)
        } else {
            serviceUsageLiveData.observe(lifecycleOwner, successObserver)
            serviceErrorLiveData.observe(lifecycleOwner, errorObserver)
        }
        // With doUpdate false a fetch still happens when nothing is cached, but without the
        // refresh flag.
        if (doUpdate || serviceUsageLiveData.value == null) {
            requestUsage(serviceId, caller, refresh = doUpdate)
        }
    }

    /* ------------------------------------------------------------------------------------------ */
    /* Fetch methods */
    /* ------------------------------------------------------------------------------------------ */

    @JvmStatic
    @JvmOverloads
    fun requestUsage(
        serviceId: String?,
        caller: UsageCaller = UsageCaller.APP,
        onUsage: ((Serializable) -> Unit)? = null,
        onError: ((Throwable?) -> Unit)? = null,
        onComplete: ((isSuccess: Boolean) -> Unit)? = null,
        onStale: ((timestamp: Long) -> Unit)? = null,
        refresh: Boolean = false,
    ) {
        // Null or empty ids are dropped silently and none of the callbacks run.
        if (!serviceId.isNullOrEmpty()) {
            // A second request joins the fetch in flight through one-shot observers. Its caller,
            // refresh and onStale arguments are not used.
            if (pendingServiceIds.contains(serviceId)) {
                subscribeOnce(
                    serviceId = serviceId,
                    onUsage = onUsage,
                    onError = onError,
                    onComplete = onComplete,
                )
            } else {
                // Stash this away to assist in cases where we receive dupe requests
                pendingServiceIds.add(serviceId)

                // Update this service's usage on a background thread
                AppSession.getExecutor().execute {
                    // App callers build the call from the currently selected service, or from the
                    // cached customer, not by looking up serviceId. The result is still stored
                    // under the serviceId passed in.
                    val linkedServiceFromApp = if (caller == UsageCaller.APP) {
                        Service.getLinkedService() ?: toLinkedService(CustomerCache.getCustomer())
                    } else {
                        null
                    }
                    // Only widget callers reach this lookup, and for them serviceId is used as the
                    // widget token.
                    val widget = if (linkedServiceFromApp == null && caller == UsageCaller.WIDGET) {
                        AppWidgetHelper.findWidgetByToken(serviceId)
                    } else {
                        null
                    }
                    // With nothing to fetch for, the pending mark is dropped and no callback runs,
                    // so callers waiting on onComplete get nothing.
                    if (linkedServiceFromApp == null && widget == null) {
                        pendingServiceIds.remove(serviceId)
                        return@execute
                    }

                    // A widget can be found while findLinkedService returns null; the call is then
                    // null and the else branch at the end clears the pending mark.
                    val call: Call<out Serializable>? = if (widget != null) {
                        WidgetFetchUtil.findLinkedService(serviceId)?.run {
                            createUsageCall(this, caller, refresh)
                        }
                    } else {
                        linkedServiceFromApp?.run {
                            createUsageCall(this, caller, refresh)
                        }
                    }

                    if (null != call) {
                        // The four lambdas take fresh data, a fallback response carrying data,
                        // error and timestamp, a throwable, and a completion flag.
                        Factory.enqueue(
                            call,
                            { data ->
                                saveServiceMetadata(serviceId, data)

                                // For widget callers the category comes from the widget's linked
                                // service. It defaults to mobile when none is found, so the data
                                // then passes unchanged.
                                val linkedService = (linkedServiceFromApp ?: WidgetFetchUtil.findLinkedService(serviceId))
                                val serviceCategory = linkedService?.serviceCategory ?: ServiceCategory.MOBILE_SERVICE
                                val adaptedUsage = adaptUsageForCategory(serviceCategory, data)
                                publishUsage(serviceId, adaptedUsage, onUsage)
                            },
                            { response ->
                                val usageData = response.data
                                // && binds tighter than ||, so the check reads: no data, or (not
                                // prepaid and outside the bill period). Example: postpaid data
                                // with offline mode on and the bill period ended takes the error
                                // path, while prepaid data is always accepted.
                                if (usageData == null || !Service.isPrepaid() && !isWithinBillPeriod(usageData)) {
                                    // A timestamp of 0 signals the stale callback before the error
                                    // is handled.
                                    onStale?.invoke(0L)
                                    handleUsageError(serviceId, response.error, onError)
                                } else {
                                    // The event is logged only for postpaid usage in offline mode
                                    // whose type carries a non-null lastUpdated. The label value
                                    // itself is not sent; it only decides whether the event is
                                    // logged.
                                    if (FeatureFlags.isOfflineModeActivated() && !Service.isPrepaid()) {
                                        val label = when (usageData) {
                                            is UnbilledUsage -> {
                                                usageData.lastUpdated
                                            }

                                            is FixedUnbilledUsage -> {
                                                usageData.lastUpdated
                                            }

                                            else -> {
                                                null
                                            }
                                        }
                                        label?.let {
                                            BaseAnalytics.logEventWithLabel(
                                                2131953439,
                                                2131953292,
                                                AppUtils.getStringRes(
                                                    2131953800,
                                                    UsageManager::class.java.simpleName,
                                                )
                                            )
                                        }
                                    }
                                    // Accepted fallback data is reported with the response's own
                                    // timestamp and then published like fresh data.
                                    onStale?.invoke(response.timestamp)
                                    // The widget path has no app service, so the category is looked
                                    // up again from the widget's linked service.
                                    val serviceCategory = (linkedServiceFromApp ?: WidgetFetchUtil.findLinkedService(serviceId))?.serviceCategory ?: ServiceCategory.MOBILE_SERVICE
                                    val adaptedUsage = adaptUsageForCategory(serviceCategory, usageData)
                                    publishUsage(serviceId, adaptedUsage, onUsage)
                                }
                            },
                            { t -> handleUsageError(serviceId, t, onError) },
                            { isSuccess ->
                                pendingServiceIds.remove(serviceId)
                                // The pending mark is removed before onComplete runs, so the
                                // callback can start a fresh request for the same id.
                                onComplete?.invoke(isSuccess)
                            },
                        )
                    } else {
                        pendingServiceIds.remove(serviceId)
                    }
                }
            }
        }
    }

    /**
     * Builds the usage request matching the type and category of the given service.
     */
    fun createUsageCall(service: LinkedService, caller: UsageCaller, refresh: Boolean): Call<out Serializable> {
        // Postpaid and prepaid use their own endpoints. Non-mobile fixed line, home wireless and
        // 5G wireless broadband go to the postpaid endpoint, and every other non-mobile category
        // uses fixedUsage with the network technology and the profile's contact id.
        return when (MultiServiceUtil.getServiceType(service)) {
            Service.ServiceType.POSTPAID -> ApiServiceLocator.provideUsageService().postpaid(service.serviceId, caller, refresh)
            Service.ServiceType.PREPAID -> UsageService.getPrepaidUsage(service.serviceId, caller, refresh)
            Service.ServiceType.NON_MOBILE -> if (service.serviceCategory != ServiceCategory.FIXED_LINE &&
                service.serviceCategory != ServiceCategory.HOME_WIRELESS_BROADBAND &&
                service.serviceCategory != ServiceCategory.FIVE_G_WIRELESS_BROADBAND
            ) {
                ApiServiceLocator.provideUsageService().fixedUsage(
                    service.serviceId,
                    service.networkTechnology,
                    ProfileCache.getContactId(),
                    caller,
                    refresh,
                )
            } else {
                ApiServiceLocator.provideUsageService().postpaid(service.serviceId, caller, refresh)
            }
        }
    }

    /**
     * Only the id, billing account, category and type are copied; every other field keeps
     * LinkedService's default.
     */
    fun toLinkedService(customer: Customer?): LinkedService? {
        return if (customer == null) {
            null
        } else {
            val service = LinkedService()
            service.serviceId = customer.serviceId
            service.billingAccountNumber = customer.billingAccountNumber
            service.serviceCategory = customer.serviceCategory
            service.serviceType = ServiceType.fromType(customer.serviceType)
            service
        }
    }

    /**
     * 5G wireless broadband postpaid usage is converted before it is published.
     */
    fun adaptUsageForCategory(category: ServiceCategory, data: Serializable): Serializable {
        // Only UnbilledUsage is converted; 5G data that already has another type is returned as
        // is. This pairs with createUsageCall sending 5G broadband to the postpaid endpoint.
        return if (category == ServiceCategory.FIVE_G_WIRELESS_BROADBAND && data is UnbilledUsage) {
            UsageUtils.toFixedUnbilledUsage(data)
        } else {
            data
        }
    }

    @JvmStatic
    fun saveServiceMetadata(serviceId: String, data: Serializable) {
        // Unbilled usage records the plan label and bill end date, and prepaid balance records the
        // plan label and product id. Any other type records nothing.
        if (data is AbstractUnbilledUsage) {
            MultiServiceUtil.setServiceLabel(serviceId, data.planName)
            MultiServiceUtil.setBillingEndDate(serviceId, data.billEndDate)
        } else if (data is PrepaidBalance) {
            MultiServiceUtil.setServiceLabel(serviceId, data.planName)
            MultiServiceUtil.setProductId(serviceId, data.productId)
            // The discount is refreshed only when the balance belongs to the requested number and
            // no discount is known yet, so repeat balances do not trigger repeat refreshes.
            if (Service.isSameNumber(data.serviceId, serviceId) &&
                (RechargeDiscountHolder.discountLiveData.value == RechargeUtil.RechargeDiscount.UNKNOWN ||
                    RechargeDiscountHolder.discountLiveData.value == null)
            ) {
                RechargeDiscountHolder.refresh()
            }
        }
    }

    @JvmStatic
    fun extractServiceId(serializable: Serializable?): String? {
        // Any other type yields null, which fails isUsageApplicable unless the sandbox case
        // applies.
        return when (serializable) {
            is UnbilledUsage -> serializable.serviceId
            is PrepaidBalance -> serializable.serviceId
            is FixedUnbilledUsage -> serializable.serviceId
            else -> null
        }
    }

    @JvmStatic
    fun getServiceTypeName(serializable: Serializable?): String? {
        // Unknown types return null straight from the when, so the name lookup is skipped.
        val type = when (serializable) {
            is UnbilledUsage -> Service.ServiceType.POSTPAID
            is PrepaidBalance -> Service.ServiceType.PREPAID
            is FixedUnbilledUsage -> Service.ServiceType.NON_MOBILE
            else -> return null
        }
        return type.name
    }

    private fun isUsageApplicable(serviceId: String?): Boolean {
        // && binds tighter than ||: sandbox with nobody logged in accepts every id, and otherwise
        // the id must be the same number as the selected service.
        return BuildFlags.sandboxEnabled && !MyAccountAuth.isLoggedIn() ||
            Service.isSameNumber(serviceId, Service.getServiceId())
    }

    /**
     * Usage always counts as current unless offline mode is on, in which case only unbilled usage
     * inside its bill period does.
     */
    fun isWithinBillPeriod(usage: Serializable): Boolean {
        return if (!FeatureFlags.isOfflineModeActivated()) {
            true
        } else if (usage is AbstractUnbilledUsage) {
            DateUtil.isWithinRange(DateUtil.parseFullOrNull(usage.billStartDate), DateUtil.parseFullOrNull(usage.billEndDate))
        } else {
            false
        }
    }

    /* ------------------------------------------------------------------------------------------ */
    /* Update and Broadcast Result */
    /* ------------------------------------------------------------------------------------------ */

    fun publishUsage(
        serviceId: String,
        usage: Serializable,
        onUsage: ((Serializable) -> Unit)? = null,
    ) {
        // setValue delivers to active observers at once and, in LiveData, must be called on the
        // main thread. The cache below uses postValue, which delivers later on the main thread.
        usageLiveData.value = usage // Notify UI
        onUsage?.invoke(usage)
        // Cache usage profile
        if (serviceId.isNotEmpty()) {
            // Writes only to an entry that already exists; an empty id is never cached.
            usageDataMap[serviceId]?.postValue(usage)
        }
    }

    fun handleUsageError(
        serviceId: String,
        throwable: Throwable?,
        onError: ((Throwable?) -> Unit)?,
    ) {
        // The caller's onError always runs, even with a null throwable and even when cached usage
        // hides the error from everyone else.
        onError?.invoke(throwable)
        val oldUsage = usageDataMap[serviceId]
        // Example: service B shows usage from an earlier fetch and this fetch fails, so only this
        // caller hears of it, while B's observers keep the old usage.
        if ((oldUsage == null || oldUsage.value == null) && serviceId.isNotEmpty()) {
            // Only broadcast when no usage is cached for this service
            errorDataMap[serviceId]?.postValue(throwable)
            // A null throwable is still posted to the per-service stream, but it is kept off the
            // global stream.
            throwable?.let { errorLiveData.value = serviceId to it }
        }
    }

    /* ------------------------------------------------------------------------------------------ */
    /* Observers Subscription */
    /* ------------------------------------------------------------------------------------------ */

    private fun subscribeOnce(
        serviceId: String,
        onUsage: ((Serializable) -> Unit)? = null,
        onError: ((Throwable?) -> Unit)? = null,
        onComplete: ((isSuccess: Boolean) -> Unit)? = null,
    ) {
        // These locals shadow the global fields; here both refer to the per-service streams.
        val usageLiveData = getUsageLiveData(serviceId)
        val errorLiveData = getErrorLiveData(serviceId)
        // Refresh view and kill down observer upon update completion
        val successObserver = UsageSuccessObserver(
            onComplete = onComplete,
            onUsage = onUsage,
            liveData = usageLiveData,
        )

        val errorObserver = UsageErrorObserver(
            onComplete = onComplete,
            onError = onError,
            liveData = errorLiveData,
        )

        // observeForever may call the success observer before it returns, so the flag records
        // whether it has already fired.
        var fired = false
        // Each observer detaches the other when it fires, so onComplete runs once, with either
        // true or false.
        successObserver.onFired = { fired = true; errorLiveData.removeObserver(errorObserver) }
        errorObserver.onFired = { fired = true; usageLiveData.removeObserver(successObserver) }

        // Subscribe to the stream of usage update events using long-lasting observers
        usageLiveData.observeForever(successObserver)
        // observeForever delivers a value the stream already holds straight away. So with cached
        // usage, the success observer fires with that value rather than waiting for the fetch in
        // flight, and the error observer is not added.
        if (!fired) errorLiveData.observeForever(errorObserver)
    }

    /* ------------------------------------------------------------------------------------------ */
    /* Retrieve live data ad hoc */
    /* ------------------------------------------------------------------------------------------ */

    private fun getUsageLiveData(serviceId: String) = usageDataMap.getOrPut(serviceId) { MutableLiveData() }
    private fun getErrorLiveData(serviceId: String) = errorDataMap.getOrPut(serviceId) { MutableLiveData() }


    /* ------------------------------------------------------------------------------------------ */
    /* Observers */
    /* ------------------------------------------------------------------------------------------ */

    /**
     * Special Usage Success Observer which removes its own self from observing the live data.
     */
    private class UsageSuccessObserver(
        private val onComplete: ((isSuccess: Boolean) -> Unit)? = null,
        private val onUsage: ((Serializable) -> Unit)? = null,
        private val liveData: MutableLiveData<Serializable>,
    ) : Observer<Serializable> {
        /**
         * Set by subscribeOnce after construction; it stays null if the observer is used
         * elsewhere.
         */
        var onFired: (() -> Unit)? = null

        /**
         * Null values are ignored and the observer stays attached. After it fires, its paired
         * error observer is detached too.
         */
        override fun onChanged(it: Serializable) {
            it?.let { usage ->
                onComplete?.invoke(true)
                onUsage?.invoke(usage)
                // The observer removes itself before onFired runs, so it is already detached when
                // its partner is removed.
                liveData.removeObserver(this)
                onFired?.invoke()
            }
        }
    }

    /**
     * Special Usage Error Observer which removes its own self from observing the live data.
     */
    private class UsageErrorObserver(
        private val onComplete: ((isSuccess: Boolean) -> Unit)? = null,
        private val onError: ((Throwable?) -> Unit)? = null,
        private val liveData: MutableLiveData<Throwable>,
    ) : Observer<Throwable> {
        var onFired: (() -> Unit)? = null

        /**
         * Only reached when handleUsageError posts, which happens only while this service has no
         * cached usage. A posted null is skipped and the observer stays attached.
         */
        override fun onChanged(error: Throwable) {
            error?.let {
                onComplete?.invoke(false)
                onError?.invoke(it)
                liveData.removeObserver(this)
                onFired?.invoke()
            }
        }
    }
}
