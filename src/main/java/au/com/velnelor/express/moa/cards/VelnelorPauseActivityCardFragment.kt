/*
 * Shows a pause routine on an activity card with a countdown timer. Routine responses arrive
 * through showData; an active routine is saved in the view model and drives TimerLayout, whose
 * progress and finish callbacks redraw the secondary chart. When the countdown finishes,
 * resetPauseState clears the saved routine and posts false, on stateLiveData for prepaid and
 * broadband or fixed-line services or on PostpaidCardFragment.cardUpdateEvents for postpaid. On
 * view creation, a saved routine is replayed without a network call.
 */
package au.com.velnelor.express.moa.cards

import android.os.Bundle
import android.view.View
import app.databinding.ActivityCardBinding12
import au.com.velnelor.express.moa.optuspause.VelnelorPauseActivity
import au.com.velnelor.express.moa.optuspause.VelnelorPauseViewModel
import au.com.velnelor.express.moa.optuspause.model.VelnelorPauseRoutine
import au.com.velnelor.express.moa.optuspause.model.VelnelorPauseRoutineResponse
import au.com.velnelor.express.moa.optuspause.model.RoutineState
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.views.layouts.ActivityCardView
import au.com.velnelor.express.views.layouts.TimerLayout
import java.io.Serializable

class VelnelorPauseActivityCardFragment : BaseActivityCardFragment<Serializable, VelnelorPauseViewModel, ActivityCardBinding12>(), TimerLayout.TimerCallback {

    /**
     * Holds the last routine applied or restored; it is written only through setRoutine.
     */
    private var routine: VelnelorPauseRoutine? = null

    override fun getTitleResId(): Int {
        return 2131953514
    }


    override fun applyCardStatus(status: ActivityCardView.CardStatus) {
        super.applyCardStatus(status)
        binding?.setStatus(status)

    }

    /**
     * Other service types have the routine cleared but receive no notification.
     */
    fun resetPauseState() {
        viewModel?.clearSavedRoutine()
        if (Service.isPrepaid() || Service.isBroadbandOrFixedLine()) {
            stateLiveData.postValue(false)
        } else if (Service.isPostpaid()) {
            PostpaidCardFragment.cardUpdateEvents.postValue(false)
        }
    }

    fun setRoutine(routine: VelnelorPauseRoutine?) {
        this.routine = routine
    }

    override fun getLayoutResId(): Int {
        return R.layout.card_velnelor_pause
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        applyCardStatus(ActivityCardView.CardStatus.ERROR)
    }

    /**
     * Empties the progress segment, removes the highlight and subtitle, then resets the pause
     * state; nothing happens once the binding is gone.
     */
    override fun onFinish() {
        binding?.let {
            it.secondaryChart.getFirstSegment().setPercent(0f)
            it.setHighlighted(false)
            it.setSubtitleValue(null)
            it.secondaryChart.invalidate()
            resetPauseState()
        }
    }

    override fun onProgress(percentage: Int) {
        binding?.secondaryChart?.let {
            it.getFirstSegment().setPercent(percentage.toFloat())
            it.invalidate()
        }
    }

    override fun isResumeSetupSkipped(): Boolean {
        return true
    }

    /**
     * An active routine posts true, is saved so it survives view recreation, and starts the
     * countdown. Any other state clears the saved routine and posts false.
     */
    override fun showData(data: Serializable) {
        super.showData(data)
        if (data is VelnelorPauseRoutineResponse) {
            val routine = data.routine
            val routineState = routine.state
            if (routineState == RoutineState.ACTIVE) {
                stateLiveData.postValue(true)
                viewModel?.saveRoutine(routine)
                applyRoutine(routine)
            } else {
                viewModel!!.clearSavedRoutine()
                stateLiveData.postValue(false)
            }
        }
    }

    fun applyRoutine(routineStatus: VelnelorPauseRoutine?) {
        if (routineStatus != null) {
            setRoutine(routineStatus)
            binding?.setSubtitleValue(null)
            startCountdown(routineStatus)
        }
    }

    /**
     * The card is marked successful and highlighted before any time check. For example, start 0,
     * stop 3,600,000 and now 1,800,000 start a 1,800,000 ms countdown out of a 3,600,000 ms total.
     * A stop time of 0 starts no timer, and a stop time already past shows zero and finishes at
     * once.
     */
    fun startCountdown(routine: VelnelorPauseRoutine?) {
        if (binding == null) {
            return
        }
        binding!!.setSubtitleValue(null)
        applyCardStatus(ActivityCardView.CardStatus.SUCCESS)
        if (routine != null) {
            binding!!.setHighlighted(true)
            val endInMillis = routine.stopTimestamp
            val totalMillis = endInMillis - routine.startTimestamp
            if (binding != null && endInMillis != 0L) {
                val remainingMillis = endInMillis - System.currentTimeMillis()
                if (remainingMillis > 0L) {
                    binding!!.timer.startCountdown(remainingMillis, totalMillis)
                } else {
                    binding!!.timer.updateDisplay(0L)
                    onFinish()
                }
            }
        }
    }

    /**
     * Only prepaid and broadband or fixed-line services restore the routine field from the saved
     * copy; the view is not redrawn.
     */
    override fun onCancelled() {
        if (Service.isPrepaid() || Service.isBroadbandOrFixedLine()) {
            val routine = viewModel?.getSavedRoutine()
            if (routine != null) {
                setRoutine(routine)
            }
        }
    }

    /**
     * A saved routine resumes its countdown directly; otherwise only prepaid and broadband or
     * fixed-line services request the status. Tapping the card reloads the status, and tapping the
     * container opens VelnelorPauseActivity for a result.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val routine = viewModel?.getSavedRoutine()
        if (routine != null) {
            applyRoutine(routine)
        } else if (Service.isPrepaid() || Service.isBroadbandOrFixedLine()) {
            viewModel?.loadRoutineStatus()
        }
        binding!!.card.setOnCardClickListener({ cardView ->
            viewModel?.loadRoutineStatus()
        })
        binding!!.timer.setCallback(this)
        binding!!.container.setOnClickListener(View.OnClickListener({ v ->
            baseActivity?.startActivityForResultWithArgs(2000, VelnelorPauseActivity::class.java)
        }))
        // The usage chart's first segment is always drawn full.
        binding!!.usageChart.getFirstSegment().setPercent(100f)
    }
}
