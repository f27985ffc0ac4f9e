/*
 * Shows a countdown card for one BoltOn. newInstance packs the bolt-on and a pending flag into
 * arguments, onViewCreated reads them back, and update() replaces them later. bindBoltOn sorts the
 * card into pending, expired, started or not yet started. startTimer then counts down to the end
 * epoch, with progress and finish coming back through TimerCallback. The timer is cancelled on
 * pause and restarted on resume while the end is still ahead. Finishing resets the chart, clears
 * DonateReminder.active and posts false to PostpaidCardFragment.refreshEvents.
 */
package au.com.velnelor.express.moa.cards

import android.os.Bundle
import android.view.View
import app.databinding.ActivityCardBinding
import app.donate.DonateReminder
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.R
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.adapters.PostpaidCardAdapter
import au.com.velnelor.express.views.layouts.ActivityCardView
import au.com.velnelor.express.views.layouts.TimerLayout
import au.com.velnelor.portal.express.mobileapi.model.common.BoltOn

class BoltOnActivityCardFragment :
    BaseNavFragment<Void, BaseVoidPresenter, ActivityCardBinding>(), TimerLayout.TimerCallback {
    /**
     * A null bolt-on makes every epoch read as 0, so no timer ever starts.
     */
    private var boltOn: BoltOn? = null

    /**
     * Held per instance and set by newInstance.
     */
    private var clickListener: ((PostpaidCardAdapter.PostpaidCardType, Int) -> Unit)? = null

    /**
     * When true the card shows a full chart and fixed display instead of a countdown.
     */
    private var isUddPending = false
    override fun getLayoutResId(): Int {
        return R.layout.bonus_data_pack
    }

    /**
     * pause timer and restart on return
     */
    override fun onPause() {
        super.onPause()
        stopTimer()
    }

    override fun onResume() {
        super.onResume()

        val current = System.currentTimeMillis()
        val endDate = boltOn?.endDateEpoch ?: 0L
        // With a null or finished bolt-on the end is at most now, so nothing is rebound or
        // restarted.
        if (current < endDate) {
            bindBoltOn(boltOn)
            startTimer()
        }
    }

    private fun stopTimer() {
        if (binding != null && binding!!.timer != null) {
            binding!!.timer.cancelTimer()
        }
    }

    private fun bindBoltOn(udd: BoltOn?) {
        if (binding != null) {
            // The visible flag mirrors the pending flag, so a non-pending card starts with visible
            // false.
            binding!!.visible = isUddPending
            // Clearing the title matters: startTimer only counts down while the title is null.
            binding!!.title = null
            setStatus(ActivityCardView.CardStatus.SUCCESS)
            if (!isUddPending) {
                val now = System.currentTimeMillis()

                if (udd != null) {
                    // Epoch checks only run with automatic date/time on; otherwise the end date is
                    // always shown as text. Example with start 1000 and end 5000: now 6000
                    // cancels, now 3000 enables and leaves the title null so a countdown follows,
                    // and now 500 sets the title so no countdown starts.
                    if (DateUtil.isAutoDateTimeEnabled()) {
                        if (now > udd.endDateEpoch) {
                            // expired - cancel timer
                            binding!!.timer.cancelTimer()
                            return
                        } else if (now >= udd.startDateEpoch) {
                            // already started - enable
                            binding!!.setEnabled(true)
                            return
                        }
                    }
                    showEndDate(udd.endDate, udd.isActive)
                }
            } else {
                // pending - full chart, no timer
                binding!!.setEnabled(false)
                binding!!.timer.cancelTimer()
                binding!!.donutChart.firstSegment.setPercent(100f)
                binding!!.timer.updateDisplay(AppUtils.getInteger(R.integer.udd_pending).toLong())
            }
        }
    }

    /**
     * Stores the state before binding because bindBoltOn and startTimer read these fields, and
     * startTimer depends on the title bindBoltOn leaves behind.
     */
    fun update(udd: BoltOn?, isUddPending: Boolean) {
        this.isUddPending = isUddPending
        boltOn = udd
        if (binding != null) {
            binding!!.title = null
        }
        bindBoltOn(udd)
        startTimer()
    }

    fun setStatus(status: ActivityCardView.CardStatus) {
        if (binding != null) {
            binding!!.setCardStatus(status)
        }
    }

    /**
     * Only reached from bindBoltOn inside its binding null check. A null uddActive counts as
     * inactive, and setting the title stops startTimer from starting.
     */
    private fun showEndDate(endDate: String?, uddActive: Boolean?) {
        val binding = binding!!

        binding.donutChart.firstSegment.setPercent(0f)
        binding.enabled = if (uddActive != null) uddActive else false
        binding.title = DateUtil.formatUddTime(DateUtil.parseFullOrNull(endDate))
    }

    /**
     * totalTime is the full span and remaining is the time left. Example: start 1000, end 5000 and
     * now 3000 give remaining 2000 of total 4000. It skips pending cards, a zero end and a card
     * whose title is set.
     */
    private fun startTimer() {
        // get data values
        val endDate = boltOn?.endDateEpoch ?: 0L
        val startDate = boltOn?.startDateEpoch ?: 0L
        val totalTime = endDate - startDate

        if (binding != null) {
            if (!isUddPending) {
                if (endDate != (0).toLong() && binding!!.title == null) {
                    // see if endtime exceeded already
                    val remaining = endDate - System.currentTimeMillis()
                    if (remaining > 0) {
                        // flag the timer as running
                        DonateReminder.active = true
                        binding!!.timer.startCountdown(remaining, totalTime)
                    } else {
                        binding!!.timer.updateDisplay(0L)
                        // An end already passed runs the finish path at once with a zero display.
                        onFinish()
                    }
                }
            }
        }
    }

    /**
     * Timer callbacks to update view
     */
    override fun onFinish() {
        // All changes need a live binding, so a finish after the view is gone changes nothing.
        if (binding != null) {
            DonateReminder.active = false
            binding!!.donutChart.firstSegment.setPercent(0f)
            binding!!.enabled = false
            binding!!.visible = false
            binding!!.title = null
            binding!!.donutChart.invalidate()

            // notify postpaid that UDD should be hidden
            PostpaidCardFragment.refreshEvents.setValue(false)
        }
    }

    override fun onProgress(progress: Int) {
        if (binding != null) {
            val c = binding!!.donutChart
            if (c != null) {
                // The timer's progress value is used directly as the chart percent.
                c.firstSegment.setPercent(progress.toFloat())
                c.invalidate()
            }
        }
    }

    /**
     * Does nothing when clickListener is null, which holds for any instance not built through
     * newInstance. The action is chosen in order: pending, then inactive (binding is assumed
     * non-null), then unknown when auto time is off, then active.
     */
    private fun onUddClicked(fragment: BoltOnActivityCardFragment, view: View?) {
        if (clickListener != null) {
            var message: Int
            val binding = fragment.binding
            message = if (fragment.isUddPending) {
                R.string.analytics_action_tag_pause_pending
            } else if (!binding!!.enabled) {
                R.string.analytics_action_tag_pause_inactive
            } else if (!DateUtil.isAutoDateTimeEnabled()) {
                R.string.analytics_action_tag_pause_unknown
            } else {
                R.string.analytics_action_tag_pause_active
            }
            clickListener!!.invoke(PostpaidCardAdapter.PostpaidCardType.UDD, message)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding!!
        binding.timer.setCallback(this)
        binding.setClickListener { view -> onUddClicked(this, view) }

        // The secondary chart is always drawn full.
        binding.secondaryChart.firstSegment.setPercent(100f)

        val data1 = getSerializableArgument<java.io.Serializable>(DataView.Arg.FIRST)
        boltOn = data1 as BoltOn?
        val data2 = getSerializableArgument<java.io.Serializable>(DataView.Arg.SECOND)
        // The cast needs a non-null Boolean, which newInstance always supplies as the second
        // argument.
        isUddPending = data2 as Boolean
        bindBoltOn(boltOn)
    }

    companion object {

        @JvmStatic
        fun newInstance(
            udd: BoltOn?,
            isUddPending: Boolean,
            click: (PostpaidCardAdapter.PostpaidCardType, Int) -> Unit
        ): BoltOnActivityCardFragment {
            // The argument order matches DataView.Arg.FIRST and SECOND read in onViewCreated. The
            // click lambda is kept only as a field.
            val fragment = BoltOnActivityCardFragment().withArguments<BoltOnActivityCardFragment>(udd, isUddPending)
            fragment.clickListener = click
            return fragment
        }
    }
}
