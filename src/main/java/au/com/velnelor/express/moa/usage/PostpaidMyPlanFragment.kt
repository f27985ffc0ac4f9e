/*
 * Shows a postpaid service's unbilled usage as a donut chart of data against days lapsed, summary
 * tiles, a data add-on panel, an in-excess panel, a list of bolt-on, roaming, talk and text items,
 * and snackbar banners for high, slowed or bumped data use. The UnbilledUsage comes first from the
 * fragment argument and later from onData. Each time, bindData wraps it in PostpaidData and stores
 * it in binding.data, and the other binders read it back from there, so binding.data must be set
 * before they run. A stored preference flag chooses whether the chart and banners show used or
 * unused data, and which way the charts turn. An eligibility result loaded by the view model
 * arrives in showData and decides between an alert and the data control screen.
 */
package au.com.velnelor.express.moa.usage

import alert.AlertHelper
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.ui.AnimationHelper.animateWithListener
import app.ui.AnimationHelper.fadeInWithDelay
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.general.ui.DataListener
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.general.util.Pref
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.datacontrol.DataControlActivity
import au.com.velnelor.express.moa.donate.DonateActivity
import au.com.velnelor.express.moa.fragment.ServiceAddonSettingFragment
import au.com.velnelor.express.moa.entertainment.datapacks.tabdesign.DataAddonHistoryActivity
import au.com.velnelor.express.moa.landing.ServiceViewModel
import au.com.velnelor.express.moa.plan.PlanActivity
import au.com.velnelor.express.moa.roaming.RoamXActivity
import au.com.velnelor.express.moa.usage.UsageInclusionAddonType.BOLT_ON_INTERNATIONAL_MINUTES
import au.com.velnelor.express.moa.usage.UsageInclusionAddonType.BOLT_ON_OTHER
import au.com.velnelor.express.moa.usage.UsageInclusionAddonType.BOLT_ON_ROAMING
import au.com.velnelor.express.moa.usage.UsageInclusionAddonType.BOLT_ON_UDD
import au.com.velnelor.express.moa.usage.UsageInclusionAddonType.SLOWED_DATA
import au.com.velnelor.express.moa.usage.UsageInclusionAddonType.TALK
import au.com.velnelor.express.moa.usage.model.ADTEligibilityResponse
import au.com.velnelor.express.moa.usage.model.PostpaidData
import au.com.velnelor.express.moa.util.AppLink
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Pref.Key.USAGE_POSTPAID_MY_PLAN_CUSTOMISE_DATA_USED
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.common.BoltOn
import au.com.velnelor.portal.express.mobileapi.model.common.BoltOn.BoltOnType
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage
import au.com.velnelor.portal.express.mobileapi.model.usage.OnceOffDataUsage
import au.com.velnelor.portal.express.mobileapi.model.usage.RoamingUsage
import au.com.velnelor.portal.express.mobileapi.model.usage.TierVoiceUsage
import app.navigation.base.BaseNavFragment
import com.google.android.material.snackbar.Snackbar
import app.databinding.AppCompatTextBinding
import app.databinding.PostpaidUsageBinding3
import app.databinding.PostpaidUsageBinding6
import app.entertainment.datapack.DataPackFormatter
import app.menu3.EntertainmentNavigator
import app.featureflags.FeatureFlags
import insights.BillCycleUtils
import app.logging.NumberFormatUtils.parsePercentageAlt
import fragments.BottomNavNavigator

/**
 * Typed on the eligibility response that its view model loads and on the root binding; usage
 * refreshes reach it through DataListener.onData.
 */
class PostpaidMyPlanFragment: BaseNavFragment<ADTEligibilityResponse, EligibilityViewModel, PostpaidUsageBinding3>(), DataListener<UnbilledUsage>, EntertainmentNavigator, BottomNavNavigator {

    companion object {
        @JvmStatic
        fun showDialog(context: Context?) {
            context?.let {
                AlertHelper.AlertBuilder(it)
                    .setTitle(2131952796)
                    .setMessage(2131952821)
                    .setNegativeButton(2131952475)
                    .setPopupCallback(BaseAnalytics.popupCallback(2131953489))
                    .setCancelable(false)
                    .show()
            }
        }

        /**
         * Is true whenever insights are off. When insights are on, it is true only for a postpaid
         * service that is not NON_MOBILE and whose auto-account service id is null, empty or
         * differs from the current service id. Example: insights on, postpaid mobile service, ids
         * equal, so the result is false. The result drives the summary breakdown and the call and
         * sms tile visibility in onResume.
         */
        fun isUsageEnabled(): Boolean {
            val serviceId = AutoAccountAuth.getServiceId()
            return !BillCycleUtils.isInsightsEnabled() ||
                Service.isPostpaid() && Service.ServiceType.NON_MOBILE.name != Service.getServiceType() &&
                (serviceId.isNullOrEmpty() || serviceId != Service.getServiceId())
        }
    }

    /**
     * Reads the base binding on each access, so it is only usable while the view exists.
     */
    private val dataBinding: PostpaidUsageBinding3
        get() = binding

    /**
     * Assigned in onViewCreated before any binder reads it, and replaced by onData; reading it
     * earlier throws.
     */
    lateinit var unbilledUsage: UnbilledUsage

    override fun getTitleResId(): Int {
        return 2131957900
    }

    override fun getLayoutResId(): Int {
        return R.layout.usage_postpaid_my_plan
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails if the argument is missing or of another type.
        unbilledUsage = getSerializableArgument(DataView.Arg.FIRST) as UnbilledUsage
        // With false, the chart animates in and showUsageWarning may show a banner, because the
        // same flag is passed on as isCacheCall.
        bindData(false)

        // On each tooltip change, the warning is re-evaluated and the item list rebuilt. The donut
        // is redrawn without animation only when its direction no longer matches the preference.
        UsageUtils.tooltipState.observe(viewLifecycleOwner) {
            showUsageWarning(false)
            val binding = dataBinding.details
            // isClockwise should be the inverse of the flag. Example: flag true and chart
            // clockwise gives true != false, so the donut is rebound.
            if(binding.usedChart.isClockwise != !Pref.getBoolean(USAGE_POSTPAID_MY_PLAN_CUSTOMISE_DATA_USED))
                dataBinding.data?.let { data-> bindDonut(binding, data, true) }
            buildUsageItems(unbilledUsage, ArrayList())
        }

        ServiceViewModel.getInstance().observe(viewLifecycleOwner) {
            // Expanded only when the observed value is greater than zero.
            dataBinding.let { binding -> binding?.setExpanded(it > 0L) }
        }
    }
    override fun onData(data: UnbilledUsage) {
        unbilledUsage = data
        // Passing true sets the chart without animation and suppresses the usage banners for
        // refreshed data.
        bindData(true)
    }

    /**
     * Called with the result requested by openTieringOrDataControl; a null result does nothing.
     */
    override fun showData(value: ADTEligibilityResponse?) {
        value?.let {
            if (value.subscriptionPlanExist)
                showDialog(safeContext)
            else
                baseActivity?.startActivityWithArgs(DataControlActivity::class.java, true)
        }
    }

    /**
     * The order matters: binding.data is set and flushed first, because the donut, in-excess and
     * throttle code read it back from the binding.
     */
    private fun bindData(refresh: Boolean) {
        val binding = dataBinding

        // bind Data
        val data = PostpaidData(unbilledUsage)
        binding.data = data
        binding.summary.setShowBreakdown(isUsageEnabled())
        // Flushes pending bindings so views bound to data and summary are current before the chart
        // code writes into them directly.
        binding.executePendingBindings()

        // update donut chart
        updateDonutChart(refresh)

        // update visibility.
        updateButtonsVisibility()
        setUpClickListeners()

        // update data add-ons
        updateDataAddons(unbilledUsage.onceOffDataUsage)

        // update in-excess panel
        bindInExcessAndClicks()

        // On refresh, this returns at once, so banners appear only on the first bind and on
        // tooltip changes.
        showUsageWarning(refresh)

        // build usage items
        val usage = unbilledUsage
        // A new list is built on each call, and the adapter built from it replaces the previous
        // one.
        buildUsageItems(usage, ArrayList())

        // Show Alert
        binding.showAlert = unbilledUsage.isGstIncluded()

        // Show Time
        binding.title = DateUtil.formatTime(unbilledUsage.lastUpdated)

        // Show Usage Date
        binding.subtitle = DateUtil.formatDateTime(unbilledUsage.lastUpdated, unbilledUsage.timezone)
    }

    /**
     * Listeners are set again on every bind. Each tile logs a CTA event with its own label before
     * it navigates.
     */
    private fun setUpClickListeners() {
        dataBinding.summary.apply {
            // When this screen is not inside the service tabs, this switches to the home bottom
            // tab.
            callTile.rootLayout.setOnClickListener {
                trackCtaClick(2131953936)
                showUsageTab()
            }
            extrasTile.rootLayout.setOnClickListener {
                trackCtaClick(2131953947)
                changeBottomNav(R.id.planFragment)
            }
            roamingTile.rootLayout.setOnClickListener {
                trackCtaClick(2131953941)
                (activity as BaseViewActivity<*, *, *>?)?.startActivityForResultWithArgs(2002, DonateActivity::class.java, DonateActivity.StartPoint.INFO)
            }
            voiceTile.rootLayout.setOnClickListener {
                trackCtaClick(2131953946)
                if(Service.isSubscriptionCustomer()){
                    changeBottomNav(R.id.planFragment)
                }else
                    (activity as BaseViewActivity<*, *, *>?)?.startActivityWithArgs(PlanActivity::class.java)
            }
            internetTile.rootLayout.setOnClickListener {
                trackCtaClick(2131953944)
                // The bottom sheet receives the PostpaidData current at click time, not the value
                // from when the listener was set.
                val bottomSheetDialog = PostpaidMyPlanUsageBottomSheet.newInstance(dataBinding.data)
                bottomSheetDialog.showDialog(childFragmentManager)
            }
            dataTile.rootLayout.setOnClickListener {
                trackCtaClick(2131953933)
                openFromLink(AppLink.DATA_ADDONS.getLink(), baseActivity)
            }
            smsTile.rootLayout.setOnClickListener {
                // Opens UsageActivity with no usage payload and the CUSTOMISE action.
                trackCtaClick(2131953937)
                (activity as BaseViewActivity<*, *, *>?)?.startActivityWithArgs(UsageActivity::class.java, null, UsageAction.CUSTOMISE)
            }
        }
    }

    /**
     * Shows the service's usage tab: tab 0 of the enclosing service tabs when this screen sits in
     * them, otherwise the home tab of the bottom navigation (the service usage screen).
     */
    private fun showUsageTab() {
        // Walks up the parent chain and takes the nearest ServiceAddonSettingFragment; the result
        // is null when there is none.
        val serviceTabs = generateSequence(parentFragment) { it.parentFragment }
            .filterIsInstance<ServiceAddonSettingFragment>()
            .firstOrNull()
        if (serviceTabs != null) serviceTabs.selectTab(0) else changeBottomNav(R.id.homeFragment)
    }

    /**
     * A non-empty set shows the container with the add-on count as heading and a total in the
     * footer. An empty set hides it and clears the footer to null.
     */
    private fun updateDataAddons(dataAddonList: Set<OnceOffDataUsage>) {
        val binding = dataBinding
        val footer = when {
            dataAddonList.isNotEmpty() -> {
                binding.container.visibility = View.VISIBLE
                binding.heading.text = dataAddonList.size.toString()
                binding.container.setOnClickListener { baseActivity?.startActivityWithArgs(DataAddonHistoryActivity::class.java) }
                // Sums each add-on's allocation as parsed from its display text. Example: two
                // add-ons parsing to 1.5 and 2 give 3.5.
                val total = dataAddonList.fold(0.0) { accumulator, nextValue ->
                    accumulator + DataPackFormatter.parseAmount(nextValue.allocatedUsageDisplay).toDouble()
                }
                // toInt truncates, so 3.5 is shown as "3GB"; the unit is always GB whatever the
                // displays held.
                val text = String.format("%dGB", total.toInt())
                AppUtils.getStringRes(2131958466, text)
            }
            else -> {
                binding.container.visibility = View.GONE
                null
            }
        }
        binding.footer = footer
    }

    private fun updateDonutChart(refresh: Boolean) {
        val binding = dataBinding
        // Returns without binding when no data has been set.
        val data = binding.data ?: return
        this.bindDonut(binding.details, data, refresh)
        // The details popup is offered only for plans without unlimited data.
        if (!data.unlimitedData()) {
            binding.details.chartFrame.setOnClickListener { trackCtaClick(2131953942); showDataDetailsDialog() }
        }
    }

    private fun bindDonut(binding: PostpaidUsageBinding6, data: PostpaidData, refresh: Boolean) {
        // The duration of the chart animations, read from an integer resource.
        val millis = AppUtils.getInteger(2131427335).toLong()
        // A throttled service shows a fixed label instead of an amount; otherwise the preference
        // chooses between the used and unused displays.
        val usedText = when {
            data.showThrottled() -> AppUtils.getStringRes(2131958541)
            Pref.getBoolean(USAGE_POSTPAID_MY_PLAN_CUSTOMISE_DATA_USED) -> data.usedDisplay
            else -> data.unusedDisplay
        }

        // Bumped data shows a fixed text when final, otherwise text built from the upper tier
        // quantity. Unbumped data shows used or remaining against the upper quantity. Example:
        // unbumped with the flag off gives the remaining text filled with
        // totalDataRemainingDisplay and upperQuantityDisplay.
        val totalText = when {
            data.isBumped -> when {
                data.isFinal -> when {
                    Pref.getBoolean(USAGE_POSTPAID_MY_PLAN_CUSTOMISE_DATA_USED) -> AppUtils.getStringRes(2131958697)
                    else -> AppUtils.getStringRes(2131958472)
                }
                Pref.getBoolean(USAGE_POSTPAID_MY_PLAN_CUSTOMISE_DATA_USED) -> AppUtils.getStringRes(2131958606, data.tierDataUsage.upperQuantityDisplay)
                else -> AppUtils.getStringRes(2131958605, data.tierDataUsage.upperQuantityDisplay)
            }
            else -> when {
                Pref.getBoolean(USAGE_POSTPAID_MY_PLAN_CUSTOMISE_DATA_USED) -> AppUtils.getStringRes(2131958698, data.tierDataUsage.totalDataUsedDisplay, data.tierDataUsage.upperQuantityDisplay)
                else -> AppUtils.getStringRes(2131958474, data.tierDataUsage.totalDataRemainingDisplay, data.tierDataUsage.upperQuantityDisplay)
            }
        }

        when {
            // A refresh writes all values at once and sets both chart directions from the
            // preference.
            refresh -> {
                // update text
                binding.usedText.text = usedText
                binding.totalText.text = totalText
                binding.remainingText.text = AppUtils.getStringRes(2131958526, data.daysRemaining)

                // update used
                binding.usedChart.firstSegment.percent = if (data.showThrottled()) 0f else data.totalPercentageUsed.toFloat()
                binding.usedChart.isClockwise = Pref.getBoolean(USAGE_POSTPAID_MY_PLAN_CUSTOMISE_DATA_USED).not()
                binding.usedChart.invalidate()

                // update remaining
                binding.remainingChart.firstSegment.percent = if (data.unlimitedData()) -1f else data.daysPercentLapsed.toFloat()
                binding.remainingChart.isClockwise = Pref.getBoolean(USAGE_POSTPAID_MY_PLAN_CUSTOMISE_DATA_USED).not()
                binding.remainingChart.invalidate()
            }
            else -> {
                // Second duration for the chart animations. The chart frame animates first; when
                // it ends, the texts are set, the container fades in and the used chart animates;
                // when that ends, the remaining text and chart follow. The direction is not set on
                // this path; the tooltip observer rebinds when it is out of step with the flag.
                val millis2 = AppUtils.getInteger(2131427332).toLong()
                animateWithListener(binding.chartFrame, millis) {
                    // update text
                    binding.usedText.text = usedText
                    binding.totalText.text = totalText
                    fadeInWithDelay(binding.chartContainer, millis)
                    // update used
                    binding.usedChart.firstSegment.percent = if (data.showThrottled()) 0f else data.totalPercentageUsed.toFloat()
                    binding.usedChart.animateWithListener(millis, millis2) {
                        // update remaining
                        binding.remainingText.text = AppUtils.getStringRes(2131958526, data.daysRemaining)
                        binding.remainingChart.firstSegment.percent = if (data.unlimitedData()) -1f else data.daysPercentLapsed.toFloat()
                        binding.remainingChart.animate(millis, millis2)
                    }
                }
            }
        }
    }

    private fun bindInExcessAndClicks() {
        val binding = dataBinding
        // The panel shows only when isInExcess is true; missing data counts as false.
        binding.showData = binding.data?.isInExcess == true
        // Both panels send unbilledUsage as read at click time, so a later onData is reflected.
        binding.panel.setOnClickListener { trackUsageClick(2131953934); (activity as BaseViewActivity<*, *, *>?)?.startActivityWithArgs(UsageActivity::class.java, unbilledUsage, UsageAction.EXCLUDED_USAGE_CHARGES) }
        binding.banner.setOnClickListener { trackUsageClick(2131953943); (activity as BaseViewActivity<*, *, *>?)?.startActivityWithArgs(UsageActivity::class.java, unbilledUsage, UsageAction.EXCEEDED_USAGE_CHARGES) }
    }

    /**
     * Resets the header's three flags and sets at most one of them, and only for final usage:
     * unlimited sets refreshing, bumped sets error, anything else sets hasData. Loading is true
     * when any flag ends up set. If the header has no usage, the flags are left as they were and
     * loading is worked out from them.
     */
    private fun updateButtonsVisibility() {
        val header = dataBinding.header
        val data = header.usage
        if (data != null) {
            header.apply {
                isRefreshing = false
                setHasData(false)
                setHasError(false)
            }

            if (data.isFinal) {
                when {
                    data.unlimitedData() -> header.isRefreshing = true
                    data.isBumped -> header.setHasError(true)
                    else -> header.setHasData(true)
                }
            }
        }
        dataBinding.setLoading(header.run { isRefreshing || hasData() || hasError() })
    }

    /**
     * Items are added in a fixed order: unlimited data day, slowed data, other bolt-ons, roaming,
     * then talk and text.
     */
    private fun buildUsageItems(data: UnbilledUsage, usageItems: ArrayList<UsageInclusionAddonItem>) {
        // Bolt On
        addBoltOnUddItem(usageItems, data.boltOns)
        // Throttle
        addThrottledItem(usageItems)
        addBoltOnItems(usageItems, data.boltOns)
        // Roaming X
        addRoamingItems(usageItems, data.roamingBoltonsList)
        // Talk and text rows are left out for mobile broadband and home wireless broadband
        // services.
        if (!Service.isMobileBroadband() && Service.getServiceCategory() != ServiceCategory.HOME_WIRELESS_BROADBAND) {
            addTalkItem(usageItems, data.tierVoiceUsage)
            addTextItem(usageItems)
        }
       // Item types without a case in the click handler ignore taps.
       val usage = UsageAdapter(context, usageItems) { usageItem, _ ->
            when (usageItem.type) {
                BOLT_ON_ROAMING -> {
                    trackUsageClick(2131953948)
                    baseActivity?.startActivityForResultWithArgs(57069, RoamXActivity::class.java)
                }
                SLOWED_DATA -> openTieringOrDataControl()
                BOLT_ON_INTERNATIONAL_MINUTES -> {
                    // Openfrom Link
                    if (Service.getCustomer() == null)
                        return@UsageAdapter
                    trackUsageClick(2131953945)
                    openFromLink(AppLink.INTL_TALK_TEXT.getLink(), baseActivity)
                }
                BOLT_ON_UDD -> {
                    // With auto date and time off, the first label is used whatever the expiry.
                    // Otherwise a day whose endEpoch is before now gets the expired label.
                    // endEpoch is compared with currentTimeMillis, so it is in milliseconds.
                    val label = when {
                        DateUtil.isAutoDateTimeEnabled().not() -> 2131953527
                        usageItem.endEpoch < System.currentTimeMillis() -> 2131953528
                        else -> 2131953525
                    }
                    // Open from Link
                    trackUsageClick(label)
                    openFromLink(AppLink.UNLIMITED_DATA_DAY.getLink(), baseActivity)
                }
                else -> {
                }
            }
        }
        dataBinding.setUsage(usage)
    }

    private fun addBoltOnUddItem(partitions: ArrayList<UsageInclusionAddonItem>, boltOns: Set<BoltOn>) {
        // Clear the existing timer
        dataBinding.usage?.stopTimer()
        // Find the active single use bolt-on for unlimited data day
        boltOns.firstOrNull {
            // When no unlimited data day is activated, any bolt-on with unlimited data active
            // qualifies; otherwise it must also be active at time 0L. Only the first match in the
            // set's order becomes an item, so at most one is added.
            UsageUtils.isUnlimitedDataActive(it) && (!UsageUtils.isUddActivated() || UsageUtils.isBoltOnActive(it, 0L))
        }?.let {
            val item = UsageInclusionAddonItem(type = BOLT_ON_UDD, heading = it.name, used = "", available = "", percentageUsed = 0, active = it.isActive, startEpoch = it.startDateEpoch.toLong(),
                endEpoch = it.endDateEpoch.toLong(), endDate = it.endDate)
            partitions.add(item)
        }
    }

    private fun addThrottledItem(partitions: ArrayList<UsageInclusionAddonItem>) {
        try {
            // An item is added only when currentUsage is present and is non-zero after truncation
            // to an integer. Example: "0.4" becomes 0 and is skipped, while "1.2" becomes 1 and is
            // kept.
            val throttledData = dataBinding.data?.throttledData?.takeIf { it.currentUsage != null && it.currentUsage.toFloat().toInt() != 0 } ?: return
            val item = UsageInclusionAddonItem(type = SLOWED_DATA, heading = AppUtils.getStringRes(R.string.usage_slowed_data),
                    used = throttledData.currentUsageDisplay ?: "", available = AppUtils.getStringRes(R.string.usage_throttled_speed))
            partitions.add(item)
        }catch (e: NumberFormatException) {
            return
        }
    }

    private fun addRoamingItems(partitions: ArrayList<UsageInclusionAddonItem>, roamingBoltOnList: Set<RoamingUsage>) {
        roamingBoltOnList.forEach {
            val item = UsageInclusionAddonItem(type = BOLT_ON_ROAMING, heading = it.name, used = it.totalUsedDisplay, available = it.totalRemainingDisplay, percentageUsed = parsePercentageAlt(it.totalPercentageUsed), active = it.isActive)
            partitions.add(item)
        }
    }

    private fun addBoltOnItems(partitions: ArrayList<UsageInclusionAddonItem>, boltOns: Set<BoltOn>) {
        // Unlimited data bolt-ons are left out here because addBoltOnUddItem already covers them.
        boltOns.filter { it.type != BoltOnType.UNLIMITED_DATA }.forEach {
            val type = when (it.type) {
                BoltOnType.INTERNATIONAL_MINUTES -> BOLT_ON_INTERNATIONAL_MINUTES
                else -> BOLT_ON_OTHER
            }
            val intMinUnlimted = isIntlMinsUnlimited(it)

            // Despite its name, this holds the available text: the unlimited label for
            // international minutes that count as unlimited, otherwise the remaining display.
            val used = if (intMinUnlimted) AppUtils.getStringRes(2131958620) else it.remainingUsageDisplay
            val item = UsageInclusionAddonItem(type = type, heading = it.name, used = it.currentUsageDisplay, available = used, active = it.isActive,
                    percentageUsed = parsePercentageAlt(it.percentage))
            partitions.add(item)
        }
    }

    private fun addTalkItem(partitions: ArrayList<UsageInclusionAddonItem>, tierVoiceUsage: TierVoiceUsage) {
        val tiers = tierVoiceUsage.getTiers()
        // Talk counts as unlimited only when there is exactly one tier and it is unlimited; an
        // empty tier list gives false without indexing.
        val isTalkUnlimited = tiers.size == 1 && tiers[tiers.size-1].isUnlimited
        // A percentage is shown only for usage that is neither unlimited nor final. Otherwise the
        // available column shows the same label used for unlimited bolt-ons.
        val item = if (!isTalkUnlimited && !tierVoiceUsage.isFinal) {
            UsageInclusionAddonItem(type = TALK,
                heading = AppUtils.getStringRes(2131958575, AppUtils.getStringRes(2131958574), AppUtils.getStringRes(2131958573)),
                used = tierVoiceUsage.totalCallUsedDisplay, percentageUsed = (parsePercentageAlt(tierVoiceUsage.totalPercentageUsed)),
                available = tierVoiceUsage.totalCallRemainingDisplay)
        } else {
            UsageInclusionAddonItem(type = TALK,
                heading = AppUtils.getStringRes(2131958575, AppUtils.getStringRes(2131958574), AppUtils.getStringRes(2131958573)),
                used = tierVoiceUsage.totalCallUsedDisplay, available = AppUtils.getStringRes(2131958620))
        }
        partitions.add(item)
    }

    private fun addTextItem(partitions: ArrayList<UsageInclusionAddonItem>) {
        // No text row is added when isNineDollarPlan is true; otherwise the row uses fixed
        // strings.
        if (!Service.isNineDollarPlan()) {
            val item = UsageInclusionAddonItem(type = UsageInclusionAddonType.TEXT,
                    heading = AppUtils.getStringRes(2131958575, AppUtils.getStringRes(2131958578), AppUtils.getStringRes(2131958573)),
                    used = AppUtils.getStringRes(2131958580), available = AppUtils.getStringRes(2131958620))
            partitions.add(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the usage adapter's timer while the screen is paused.
        dataBinding?.usage?.stopTimer()
    }

    override fun onResume() {
        super.onResume()
        // The call and sms tiles always have opposite visibility, both chosen by isUsageEnabled.
        dataBinding.summary.callTile.rootLayout.visibility = if(isUsageEnabled())View.GONE else View.VISIBLE
        dataBinding.summary.smsTile.rootLayout.visibility =  if(isUsageEnabled())View.VISIBLE else View.GONE
    }

    private fun isIntlMinsUnlimited(boltOn: BoltOn): Boolean {
        // An allocation of 999999 or more counts as unlimited. A non-empty allocation must be
        // numeric, because toFloat throws otherwise.
        return BoltOnType.INTERNATIONAL_MINUTES == boltOn.type && (!boltOn.allocatedUsage.isNullOrEmpty() && boltOn.allocatedUsage.toFloat() >= 999999.0f)
    }

    private fun showUsageBanner(desc: String) {
        // Returns with no banner when no data has been set.
        val data = dataBinding.data ?: return

        SnackbarHelper.Builder(dataBinding.root, Snackbar.LENGTH_LONG, desc)
            .setDuration(Snackbar.LENGTH_INDEFINITE)
            .setPrimaryAction(2131958598) {
                trackBannerAction(2131953594)
                openFromLink(AppLink.DATA_ADDONS.getLink(), baseActivity)
            }
            .apply {
                // Subscription customers get the alert as a second action. Others get tiering or
                // data control only for plans without unlimited data, outside home wireless
                // broadband, and with data throttling turned on; otherwise there is no second
                // action.
                when {
                    Service.isSubscriptionCustomer() -> setSecondaryAction(2131958599) { showDialog(safeContext) }
                    data.unlimitedData().not() && Service.getServiceCategory() != ServiceCategory.HOME_WIRELESS_BROADBAND && FeatureFlags.isDataThrottlingOn() ->
                        setSecondaryAction(2131958600) { trackBannerAction(2131953593); openTieringOrDataControl() }
                }
            }
            .show()

        // Logs the banner's full message text as the analytics label.
        trackCustomLabel(desc)
    }

    /**
     * At most one banner is shown, for the first case that holds: throttled, then high usage that
     * is not bumped, then bumped usage that is not final.
     */
    fun showUsageWarning(isCacheCall: Boolean) {
        if (isCacheCall) return

        val data = dataBinding.data ?: return
        val isDirectionLeftToRight = Pref.getBoolean(USAGE_POSTPAID_MY_PLAN_CUSTOMISE_DATA_USED)

        when {
            data.showThrottled() -> {
                trackBannerShown(2131958603)
                SnackbarHelper.Builder(dataBinding.root, Snackbar.LENGTH_LONG, 2131958603)
                    .setDuration(Snackbar.LENGTH_INDEFINITE)
                    .setPrimaryAction(if(Service.isSubscriptionCustomer()) 2131958604 else 2131958598) {
                        trackBannerAction(2131953594)
                        openFromLink(AppLink.DATA_ADDONS.getLink(), baseActivity)
                    }
                    .apply {
                        if (Service.isSubscriptionCustomer())
                            setSecondaryAction(2131958599) { showDialog(safeContext) }
                        else
                            setSecondaryAction(2131958600) {
                                trackBannerAction(2131953593)
                                openTieringOrDataControl()
                            }
                    }
                    .show()
            }

            // Example: a threshold of 80 and 85 percent used shows the banner, filled with the
            // used or unused display according to the preference.
            data.isBumped.not() && data.totalPercentageUsed >= AppUtils.getInteger(2131427331) -> {
                val label = if (isDirectionLeftToRight) 2131958602 else 2131958601
                val usage = if (isDirectionLeftToRight) data.usedDisplay else data.unusedDisplay
                val message = AppUtils.getStringRes(label, usage)
                showUsageBanner(message)
            }
            data.isFinal.not() && data.isBumped -> {
                // A bumped-up display starting with '0', such as "0GB", shows no banner; a null or
                // empty display does not stop the banner.
                val bumpedUp = data.tierDataUsage.totalBumpedUpDisplay.isNullOrEmpty().not() && data.tierDataUsage.totalBumpedUpDisplay?.first() == '0'
                if(bumpedUp) return
                val message = 2131958597
                val usage = data.tierDataUsage.totalBumpedUpDisplay
                val charge = data.tierDataUsage.totalAdditionalCharge
                showUsageBanner(AppUtils.getStringRes(message, usage, charge))
            }
        }
    }

    /**
     * Subscription customers only see the alert. Others use the tiering read status from the local
     * multi-service record when logged in, or from the current customer otherwise. True requests
     * eligibility, whose result comes back in showData; anything else opens data control directly.
     */
    fun openTieringOrDataControl() {
        when {
            Service.isSubscriptionCustomer() -> showDialog(safeContext)
            else ->{
                var showTiering = false
                if (MyAccountAuth.isLoggedIn()) {
                    val serviceLocal = MultiServiceUtil.findServiceById(Service.getServiceId())
                    if(serviceLocal != null)
                     showTiering =  serviceLocal.tieringReadStatus == true
                } else
                 showTiering = Service.getCustomer()?.tieringReadStatus == true

                if (showTiering)
                    viewModel.loadAdtEligibility()
                else
                    baseActivity?.startActivityWithArgs(DataControlActivity::class.java, true)
            }
        }

    }

    /**
     * Fills the popup only when data exists; the dialog is dismissed by its action button.
     */
    private fun showDataDetailsDialog() {
        val context = LayoutInflater.from(this.context)
        val binding = DataBindingUtil.inflate<AppCompatTextBinding>(context, R.layout.usage_donut_my_plan_popup, null, false)
        dataBinding.data?.let { data->

            val split = data.tierDataUsage?.totalDataRemainingDisplay?.split(" ")
            val split2 = data.tierDataUsage?.totalDataUsedDisplay?.split(" ")

            if (split != null && split.size == 2) {
                binding.firstText = split[0]
                binding.fifthText = AppUtils.getStringRes(2131958517, split[1])
            }
            if (split2 != null && split2.size == 2) {
                binding.secondText = split2[0]
                binding.sixthText = AppUtils.getStringRes(2131958518, split2[1])
            }
            binding.thirdText = data.daysRemaining.toString()
            binding.fourthText = UsageUtils.formatDateString(data.billEndDate)
        }

        val dialog = AlertDialog.Builder(requireContext())
                .setView(binding.root)
                .show()

        binding.actionButton.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Each tracking helper logs a fixed category and action pair with the label it is given; CTA
     * and usage clicks share a category but differ in action.
     */
    private fun trackCtaClick(labelID: Int) {
        BaseAnalytics.logEventWithValues(2131953489, 2131953209, labelID)
    }
    private fun trackBannerShown(labelID: Int) {
        BaseAnalytics.logEventWithValues(2131953386, 2131953342, labelID)
    }
    private fun trackCustomLabel(labelID: String) {
        BaseAnalytics.logEventWithLabel(2131953386, 2131953342, labelID)
    }
    private fun trackBannerAction(labelID: Int) {
        BaseAnalytics.logEventWithValues(2131953386, 2131953343, labelID)
    }
    private fun trackUsageClick(labelID: Int) {
        BaseAnalytics.logEventWithValues(2131953489, 2131953348, labelID)
    }
}
