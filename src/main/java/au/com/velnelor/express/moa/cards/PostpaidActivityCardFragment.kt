/*
 * Drives a postpaid data-usage donut card. Arguments set in newInstance choose between a loading
 * state and binding DonutData, and several LiveData sources then update the binding for the
 * lifetime of the view. The donut, legend, dismissible flag and donate title are filled once per
 * binding, guarded by its loaded flag. Status, text and subtitle refresh on every bindDonutData
 * call. Clicks open the donate activity or an app link, and each is logged to analytics first.
 */
package au.com.velnelor.express.moa.cards

import android.os.Bundle
import android.view.View
import app.databinding.DonutCardBinding
import app.donate.DonateReminder
import app.menu3.EntertainmentNavigator
import app.navigation.base.BaseNavFragment
import app.session.AppSession
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.Pref
import au.com.velnelor.express.moa.adapters.PostpaidCardAdapter
import au.com.velnelor.express.moa.donate.DonateActivity
import au.com.velnelor.express.moa.landing.ServiceViewModel
import au.com.velnelor.express.moa.model.DataValue
import au.com.velnelor.express.moa.usage.UsageUtils
import au.com.velnelor.express.moa.usage.model.DonutData
import au.com.velnelor.express.moa.util.AppLink
import au.com.velnelor.express.moa.util.Pref.Key
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.views.layouts.ActivityCardView
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonsStatus
import network.AddonsManager
import network.getAddonsStatus
import network.getLoading
import network.getShowing
import network.getStatus
import java.io.Serializable

class PostpaidActivityCardFragment: BaseNavFragment<Serializable, PostpaidActivityCardViewModel, DonutCardBinding>(), EntertainmentNavigator {
    
    /**
     * Set by the first DonateReminder value and cleared by setStatus with reload set to true.
     */
    private var dataLoaded = false
    /**
     * Set only when an addons status arrives while Service.isPostpaid() is true. It is cleared on
     * reload.
     */
    private var addonsLoaded = false

    /**
     * Set by newInstance for this card only. It is not kept when the fragment is re-created.
     */
    private var clickListener: ((PostpaidCardAdapter.PostpaidCardType, Int) -> Unit)? = null

    override fun getLayoutResId(): Int = R.layout.card_postpaid

    /**
     * Driven by the offlineTime count. Any positive count sets visible, and zero or a negative
     * count clears it.
     */
    private fun updateThrottleState(count: Long) {
        binding?.setVisible(count > 0)
    }

    private fun bindUsedDataPref(b: DonutCardBinding) {
        b.setDismissible(Pref.getBoolean(Key.USAGE_POSTPAID_MY_PLAN_CUSTOMISE_DATA_USED))
    }

    private fun onCardClicked(b: DonutCardBinding, view: View) {
        // An error card reports the ERROR type and any other status reports POSTPAID, always with
        // act_network_menu. Nothing happens when no listener was set.
        clickListener?.invoke(if (b.cardStatus == ActivityCardView.CardStatus.ERROR) PostpaidCardAdapter.PostpaidCardType.ERROR else PostpaidCardAdapter.PostpaidCardType.POSTPAID, R.string.act_network_menu)
    }

    private fun onServiceValueChanged(b: DonutCardBinding, value: DataValue<String, Boolean>) {
        dataLoaded = true
        // The card is selected only when the value's first part equals the current service id and
        // its second part is true.
        b.setSelected(value.first == Service.getServiceId() && value.second as Boolean)
        b.setEnabled(hasVisibleContent())
    }

    private fun onPausedChanged(b: DonutCardBinding, paused: Boolean) {
        // Only an un-pause clears the hidden flag. A paused event leaves it as it was.
        if (!paused) {
            b.setHidden(false)
        }
    }

    private fun onAddonsStatusChanged(b: DonutCardBinding, addon: AddonsStatus) {
        // For services that are not postpaid, addon updates are ignored. addonsLoaded then stays
        // false and hasVisibleContent keeps returning false.
        if (Service.isPostpaid()) {
            addonsLoaded = true
            b.setShowing(AddonsManager.getShowing())
            b.setLoading(AddonsManager.getLoading())
            b.setEnabled(hasVisibleContent())
        }
    }

    private fun hasVisibleContent(): Boolean {
        // Needs both the data and the addons status to be loaded before computing this.
       return if (dataLoaded && addonsLoaded) {
            // This has a side effect: expanded is recomputed from AddonsManager before it is read,
            // and it becomes true only when getStatus returns 1.
            binding.setExpanded(AddonsManager.getStatus(binding.expanded) == 1)
            // For example, expanded false with visible true gives true, which enables the card.
            binding.expanded || binding.visible || binding.highlighted
        } else false
    }

    private fun onActionClicked(b: DonutCardBinding, view: View) {
        // An expanded card opens donate. Otherwise the visible flag picks DATA_PACKS, and without
        // it UNLIMITED_DATA_DAY.
        if (b.expanded) {
            openDonateActivity(R.string.cat_addons)
        } else {
            openAppLink(if (b.visible) AppLink.DATA_PACKS else AppLink.UNLIMITED_DATA_DAY)
        }
    }

    private fun onDonateClicked(view: View) {
        openDonateActivity(R.string.cat_addons)
    }

    private fun onDataPacksClicked(view: View) {
        openAppLink(AppLink.DATA_PACKS)
    }

    private fun onUnlimitedDayClicked(view: View) {
        openAppLink(AppLink.UNLIMITED_DATA_DAY)
    }

    private fun showContent(b: DonutCardBinding) {
        b.container.visibility = View.VISIBLE
    }

    /**
     * Null data only sets the ERROR status. In both cases the container is made visible through a
     * task posted to the main thread.
     */
    fun bindDonutData(data: DonutData?, isServiceActivated: Boolean, lastUpdated: String) {
        binding?.let { b ->
            if (data != null) {
                b.setFixedLine(Service.isFixedLine())
                b.percentText.text = data.info
                b.setHidden(isServiceActivated)
                b.setSubtitle(lastUpdated)
                setStatus(ActivityCardView.CardStatus.SUCCESS)
                // Only the first successful bind on this binding fills the charts. Later calls
                // skip this block, so new arcs are not drawn again.
                if (!b.loaded) {
                    b.setDonutData(data)
                    b.donutChart.firstSegment.percent =
                        if (data.isThrottled) 0f else data.usedArc.toFloat()
                    b.legendChart.firstSegment.percent = data.daysArc.toFloat()
                    b.setDismissible(Pref.getBoolean(Key.USAGE_POSTPAID_MY_PLAN_CUSTOMISE_DATA_USED))

                    if (DonateReminder.isDonateFeatureEnabled() && data.isShowDonateYourData) {
                        val counterDate = DonateReminder.counterDate
                        // When counterDate is null, the title is set to null.
                        b.setTitle(counterDate?.let { viewModel.getFindDonateDataV1(it) })
                    }
                }
                // The analytics label is "true | " followed by the throttled string resource, or
                // just "false".
                val isThrottled = if(data.isThrottled){
                    String.format("%s | %s", data.isThrottled.toString(), AppUtils.getStringRes(R.string.lab_throttled))
                }else{
                    data.isThrottled.toString()
                }
                BaseAnalytics.logEventWithLabel(R.string.cat_data_used, R.string.act_port_receiv, isThrottled)
            } else {
                setStatus(ActivityCardView.CardStatus.ERROR)
            }
            AppSession.getMainHandler().post { showContent(b) }
        }
    }

    /**
     * Without reload only the card status changes.
     */
    fun setStatus(status: ActivityCardView.CardStatus, reload: Boolean = false) {
        binding?.let { b ->
            b.setCardStatus(status)
            if (reload) {
                dataLoaded = false
                addonsLoaded = false
                // After this reset, hasVisibleContent returns false until the donate value and the
                // addons status both arrive again.
                AddonsManager.refresh()
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This single binding is captured by every observer and click lambda below.
        val b = binding

        //
        // Live data for dynamic fields
        //
        UsageUtils.tooltipState.observe(viewLifecycleOwner) { bindUsedDataPref(b) }
        // The usage-state callback forwards to clickListener through onCardClicked.
        b.setUsageState { onCardClicked(b, it) }

        // Selection based on the donate data value
        DonateReminder.dataLiveData.observe(viewLifecycleOwner) { onServiceValueChanged(b, it) }

        PostpaidCardFragment.cardUpdateEvents.observe(viewLifecycleOwner) {
            onPausedChanged(
                b,
                it
            )
        }

        // Control visibility based on the addons status
        AddonsManager.getAddonsStatus().observe(viewLifecycleOwner) { onAddonsStatusChanged(b, it) }

        //
        // Click handlers
        //
        b.usageCard.setOnClickListener { onActionClicked(b, it) }
        b.footer.root.setOnClickListener { onDonateClicked(it) }
        b.header.root.setOnClickListener { onDataPacksClicked(it) }
        b.banner.root.setOnClickListener { onUnlimitedDayClicked(it) }

        //
        // Init/Data setup
        //
        val loading = getSerializableArgument(DataView.Arg.SECOND) as Boolean
        // A loading card shows only the LOADING status. The remaining arguments are read only when
        // not loading.
        if (loading) {
            setStatus(ActivityCardView.CardStatus.LOADING)
        } else {
            val data: DonutData? = getSerializableArgument(DataView.Arg.FIRST) as DonutData?
            val isServiceActivated: Boolean = getSerializableArgument(DataView.Arg.THIRD) as Boolean
            val updateTime: String = getSerializableArgument(DataView.Arg.FOURTH) as String
            bindDonutData(data, isServiceActivated, updateTime)
        }
        // Observed last, after the initial status or data has been bound.
        ServiceViewModel.offlineTime.observe(viewLifecycleOwner) { count -> updateThrottleState(count) }
    }
    private fun openDonateActivity(cat: Int) {
        BaseAnalytics.logEventWithValues(cat, R.string.act_manage_pack, R.string.lab_donate_activity_drawer)
        // Starts DonateActivity for a result from the INFO start point. Nothing happens if
        // baseActivity is null.
        baseActivity?.startActivityForResultWithArgs(2002, DonateActivity::class.java, DonateActivity.StartPoint.INFO)
    }

    private fun openAppLink(link: AppLink) {
        // UNLIMITED_DATA_DAY is logged with the day-to-day label, and every other link with the
        // purchase-pack label.
        BaseAnalytics.logEventWithValues(
            R.string.cat_addons, R.string.act_manage_pack,
            if (link == AppLink.UNLIMITED_DATA_DAY) R.string.lab_day_to_day_data else R.string.lab_purchase_pack
        )
        // The link's url is opened against the hosting activity.
        openFromLink(link.url, baseActivity)
    }

    companion object {

        @JvmStatic
        fun newInstance(
            data: DonutData?,
            isLoading: Boolean,
            pausedUsage: Boolean,
            lastUpdated: String,
            clickListener: (type: PostpaidCardAdapter.PostpaidCardType, titleResId: Int) -> Unit
        ): PostpaidActivityCardFragment {
            // Only the serializable values go into the arguments. The listener is assigned
            // directly on the instance afterwards.
            val fragment = PostpaidActivityCardFragment().withArguments(data, isLoading, pausedUsage, lastUpdated) as PostpaidActivityCardFragment
            fragment.clickListener = clickListener
            return fragment
        }
    }
}
