/*
 * Shows postpaid usage as swipeable cards in a single pager, rebuilt from whatever usage,
 * pending-order or pause-routine result the usage observer delivers. showData stores the latest
 * values in fields and then posts updateAdapter, which builds a fresh PostpaidCardAdapter and adds
 * the saved pause routine if there is one. Two shared LiveData events in the companion let other
 * screens clear the pending flag or drop the routine state. onResume, onCancelled and card taps
 * start view-model reloads, and their results come back through showData.
 */
package au.com.velnelor.express.moa.cards

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ViewPagerBinding
import app.donate.DonateReminder
import app.logging.JsonUtils
import app.menu3.EntertainmentNavigator
import app.session.AppSession
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.adapters.PostpaidCardAdapter
import au.com.velnelor.express.moa.adapters.PostpaidCardAdapter.PostpaidCardType
import au.com.velnelor.express.moa.model.DataValue
import au.com.velnelor.express.moa.optuspause.model.VelnelorPauseRoutine
import au.com.velnelor.express.moa.optuspause.model.VelnelorPauseRoutineResponse
import au.com.velnelor.express.moa.optuspause.model.RoutineState
import au.com.velnelor.express.moa.usage.UsageManager
import au.com.velnelor.express.moa.usage.UsageUtils
import au.com.velnelor.express.moa.usage.model.DonutData
import au.com.velnelor.express.moa.util.AppLink
import au.com.velnelor.express.moa.util.Pref
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.views.layouts.ActivityCardView
import au.com.velnelor.portal.express.mobileapi.model.common.BoltOn
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage
import au.com.velnelor.portal.express.mobileapi.model.profile.CheckPendingOrderStatus
import com.google.gson.GsonBuilder
import java.io.Serializable
import java.util.Date

class PostpaidCardFragment : UnbilledUsageCardFragment<Serializable, PostpaidActivityCardViewModel, ViewPagerBinding>(), EntertainmentNavigator {

    /**
     * These fields keep their values between showData calls, so a later pending-order or pause
     * result rebuilds the cards with the donut and bolt-on from the last UnbilledUsage.
     */
    private var uddPending: Boolean = false
    private var donutData: DonutData? = null
    private var uddBoltOn: BoltOn? = null
    private var isShared: Boolean = false
    /**
     * Loaded from the saved preference only when cards are rebuilt. It is cleared only when a
     * pause response is not ACTIVE.
     */
    var pauseRoutine : VelnelorPauseRoutine? = null


    override fun getTitleResId(): Int =
        R.string.my_tasks

    override fun getLayoutResId(): Int =
        R.layout.view_single_card

    override fun setLastUpdated(lastUpdated: String?) {
    }

    override fun setOffline(isOffline: Boolean) {
    }

    override fun showLoadingMessage(allowBack: Boolean, message: Int, vararg args: Any) {
        // The card state is switched to LOADING without the refresh flag instead of showing a
        // loading message.
        setCardsLoading(false)
    }

    override fun showData(data: Serializable) {
        DonateReminder.active = false

        // These are set only in the UnbilledUsage branch, so for any other data type the date is
        // formatted from null and an empty time zone.
        var lastUpdated: Date? = null
        var tz = ""

        if(data is CheckPendingOrderStatus) {
            uddPending = true
            viewModel.updateUsage(true)
        }
        else if (data is UnbilledUsage && Service.isPostpaid()) {
            uddPending = false
            donutData = viewModel.getDonutData(data)
            isShared = viewModel.isSharedServiceUsage(data)
            uddBoltOn = viewModel.showBoltOnDetails(data)

            if (UsageUtils.isUddActivated()) {
                // When the local activated flag is set, an active bolt-on means activation has
                // finished, so the flag is cleared and usage is fetched again. Otherwise the UDD
                // card stays pending.
                if (UsageUtils.isBoltOnActive(uddBoltOn, 0L))
                {
                    UsageUtils.setUddActivated(false);
                    viewModel.updateUsage(true)
                }
                else
                {
                    uddPending = true;
                }
            }

            lastUpdated = data.lastUpdated
            tz = data.timezone
        }
        else if (data is VelnelorPauseRoutineResponse) {
            if(data.routine.state == RoutineState.ACTIVE) {
                // Only an ACTIVE routine is saved, as JSON. The rebuild below reads it back from
                // the preference rather than from this response.
                au.com.velnelor.express.general.util.Pref.setString(Pref.Key.VELNELOR_PAUSE_ROUTINE_STATUS, GsonBuilder().create().toJson(data.routine))
            } else {
                pauseRoutine = null
                au.com.velnelor.express.general.util.Pref.remove(Pref.Key.VELNELOR_PAUSE_ROUTINE_STATUS)
                // Setting false makes the refreshEvents observer reset the routine state and
                // redraw the current adapter.
                refreshEvents.value = false
            }
        }

        // Nothing is drawn until there is either a pending UDD or usage data, so a pause response
        // that arrives first only updates the preference.
        if(uddPending || donutData != null) {
            // Posting defers the rebuild until after the current frame, so the pager is laid out
            // before the listener in updateAdapter looks for its first child.
            binding.root.post {
                val status = JsonUtils.fromJsonOrNull(au.com.velnelor.express.general.util.Pref.getString(Pref.Key.VELNELOR_PAUSE_ROUTINE_STATUS), VelnelorPauseRoutine::class.java)
                status?.let {
                    pauseRoutine = it
                }

                updateAdapter(donutData, uddBoltOn, uddPending,
                    isShared, DateUtil.formatDateTime(lastUpdated, tz))
            }
        }
    }

    /**
     * The default analytics label is the value the adapter passes. An error-card tap replaces it
     * with the try-again string after starting a reload.
     */
    private fun onCardClick(cardType: PostpaidCardType, uddLabel: Int) {
        var label = uddLabel
        when (cardType) {
            PostpaidCardType.POSTPAID -> navigateTo(R.id.menu_my_plan)
            PostpaidCardType.UDD -> openFromLink(AppLink.UNLIMITED_DATA_DAY.getUrl(), baseActivity)
            PostpaidCardType.ERROR -> {
                showLoading()
                if(UsageUtils.isUddActivated()) {
                    viewModel.refreshPostpaidData()
                } else {
                    viewModel.updateUsage(true)
                }
                label = R.string.try_again
            }
        }

        BaseAnalytics.logEventWithValues(R.string.db_use_data_click_type, R.string.small_data_bundle, label)
    }

    private fun setCardsLoading(refresh: Boolean) {
        binding?.pager?.adapter?.let {
            (it as PostpaidCardAdapter).updateCardStatus(ActivityCardView.CardStatus.LOADING, refresh)
        }
    }

    /**
     * A new adapter is created on every call. Called with no arguments from onError, it is filled
     * with null data and false flags.
     */
    private fun updateAdapter(
        donutData: DonutData? = null,
        uddBoltOn: BoltOn? = null,
        isUddPending: Boolean = false,
        isShared: Boolean = false,
        lastUpdated: String? = null
    ) {
        activity?.let {
            binding?.pager?.adapter = PostpaidCardAdapter(it, true, ::onCardClick)

            binding?.pager?.adapter?.let { a ->
                val adapter = (binding.pager.adapter as PostpaidCardAdapter)
                    .apply { updateData(donutData, uddBoltOn, isUddPending, isShared, lastUpdated) }

                pauseRoutine?.let {
                    (binding.pager.adapter as PostpaidCardAdapter).updateRoutine(it)
                }


                // When there is more than one card, the pager moves to page 1 after its next
                // layout, so the card after the first is shown. For example, 2 cards is greater
                // than MIN_CARD_COUNT, so it scrolls. With 1 card it does not.
                val v = binding.pager.getChildAt(0)
                if (v != null && adapter.itemCount > MIN_CARD_COUNT) {
                    v.viewTreeObserver.addOnGlobalLayoutListener(PageScrollListener(v, binding.pager))
                }
            }
        }
    }

    /**
     * With routineStarted the fragment asks for a full reload and shows loading cards. With UDD
     * activation in progress it refreshes the postpaid data. Otherwise it only moves to the second
     * card when one exists.
     */
    fun reloadCards(routineStarted: Boolean = false) {
        if(Service.isPostpaid()) {
            if(routineStarted) {
                viewModel.checkRoamingPendingOrder()
                viewModel.updateUsage()
                viewModel.loadVelnelorPauseStatus()
                setCardsLoading(true)

            } else if(UsageUtils.isUddActivated()) {
                showLoading()
                uddPending = false
                viewModel.refreshPostpaidData()
            } else {
                binding?.pager?.let {
                    it.adapter?.let {a ->
                        if((a as PostpaidCardAdapter).itemCount > MIN_CARD_COUNT) {
                            // The scroll is posted to the main handler so it runs after any
                            // pending adapter work.
                            AppSession.getMainHandler().post {
                                it.setCurrentItem(1, true)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        // This marks data for the current service as unavailable for the donate reminder before
        // the cards are redrawn empty.
        DonateReminder.dataLiveData.setValue(DataValue(Service.getServiceId(), false))
        updateAdapter()
    }

    override fun onResume() {
        super.onResume()
        reloadCards()
    }


    @SuppressLint("WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        UsageManager.observeUsage(this, ::showData) { onError(it.second) }

        // With an offset of 40 px, the page at position 1 moves 40 px to the left in left-to-right
        // layouts, so it peeks in beside the current page.
        val pageOffset = resources.getDimensionPixelOffset(R.dimen.pager_offset)
        // Keeping three pages on each side attached lets the neighbouring pages that peek in stay
        // rendered.
        binding.pager.offscreenPageLimit = 3
        // Shift neighbouring pages so they peek in, mirrored for right-to-left layouts
        binding.pager.setPageTransformer { page, position ->
            val px = position * pageOffset
            page.translationX = if (ViewCompat.getLayoutDirection(page.parent.parent as ViewPager2) == ViewCompat.LAYOUT_DIRECTION_RTL) px else -px
        }

        // Another screen posting true clears the pending flag. The cards are only redrawn on the
        // next showData.
        cardUpdateEvents.observe(viewLifecycleOwner) { if(it) uddPending = false }
        refreshEvents.observe(viewLifecycleOwner) {
            if(!it) {
                binding.root.post { notifyAdapterChanged() }
            }
        }

        viewModel.checkRoamingPendingOrder()
    }

    /**
     * The routine flag is static on the adapter class, so it is reset before the existing items
     * are rebound.
     */
    private fun notifyAdapterChanged() {
        binding?.pager?.adapter?.let {
            PostpaidCardAdapter.setRoutineActive(false)
            (it as PostpaidCardAdapter).notifyDataSetChanged()
        }
    }

    override fun onCancelled() {
        if(Service.isPostpaid()) {
            viewModel.checkRoamingPendingOrder()
            viewModel.updateUsage()
            setCardsLoading(true)
        }
    }

    /**
     * These events are static, so every instance of this fragment and any other code that posts to
     * them share the same values.
     */
    companion object {

        private const val MIN_CARD_COUNT = 1

        val cardUpdateEvents = MutableLiveData<Boolean>()
        val refreshEvents = MutableLiveData<Boolean>()
    }


    /**
     * The listener removes itself at its first layout pass, so the automatic scroll to page 1
     * happens only once for each adapter.
     */
    private class PageScrollListener constructor(private val v: View, private val pager: ViewPager2): ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            v.viewTreeObserver.removeOnGlobalLayoutListener(this)
            pager.setCurrentItem(1, true)
        }
    }
}
