/*
 * Supplies the pager fragments for postpaid activity cards. A usage card sits at position 0,
 * followed by a bolt-on card when a UDD bolt-on exists or is pending, and then a pause routine
 * card when that is enabled. Each created fragment is kept by position, so updateData,
 * updateCardStatus and updateRoutine can push new state into fragments that already exist.
 * createFragment, in contrast, reads only the state held at the moment of creation. Whether the
 * pause card is counted depends on a routine stored through updateRoutine and on a flag in the
 * companion that all instances share.
 */
package au.com.velnelor.express.moa.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.navigation.base.BaseNavFragment
import app.featureflags.FeatureGates
import au.com.velnelor.express.moa.cards.BoltOnActivityCardFragment
import au.com.velnelor.express.moa.cards.VelnelorPauseActivityCardFragment
import au.com.velnelor.express.moa.cards.PostpaidActivityCardFragment
import au.com.velnelor.express.moa.optuspause.model.VelnelorPauseRoutine
import au.com.velnelor.express.moa.optuspause.model.RoutineState
import au.com.velnelor.express.moa.usage.model.DonutData
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.views.layouts.ActivityCardView
import au.com.velnelor.portal.express.mobileapi.model.common.BoltOn

@Deprecated("Will be removed shortly in next PR")
class PostpaidCardAdapter(fragmentActivity: FragmentActivity,
                          private var isLoading: Boolean,
                          private val clickListener: (PostpaidCardType, Int) -> Unit
) :
    FragmentStateAdapter(fragmentActivity) {

    private var donutData: DonutData? = null
    private var uddBoltOn: BoltOn? = null
    private var isUddPending: Boolean = false
    private var uddVisible: Boolean = false
    private var routine: VelnelorPauseRoutine? = null
    private var lastUpdatedDate = ""
    /**
     * Holds the latest fragment for each position; createFragment replaces any earlier entry at
     * the same position.
     */
    private var fragments: MutableMap<Int, Fragment> = HashMap()

    companion object {
        // Shared by all adapter instances
        private var routineActive = false

        fun setRoutineActive(value: Boolean) {
            routineActive = value
        }
    }

    enum class PostpaidCardType { ERROR, POSTPAID, UDD }

    fun updateData(
        donutData: DonutData?,
        uddBoltOn: BoltOn?,
        isUddPending: Boolean,
        isSharedData: Boolean,
        lastUpdatedDate: String?
    ) {
        this.donutData = donutData
        this.uddBoltOn = uddBoltOn
        this.isUddPending = isUddPending
        // The elvis operator binds tighter than &&, so this reads as: not shared data, and bolt-on
        // active (a null bolt-on counts as false), and a postpaid service. For example, an active
        // bolt-on on shared data gives false.
        uddVisible = !isSharedData && uddBoltOn?.isActive ?: false && Service.isPostpaid()
        // Fragments created after the first update start out not loading.
        isLoading = false
        this.lastUpdatedDate = lastUpdatedDate ?: ""
        // Loop through all created fragments and update their contents
        fragments.forEach { (_, value) ->
            when (value) {
                is PostpaidActivityCardFragment -> value.bindDonutData(
                    donutData,
                    uddVisible,
                    this.lastUpdatedDate
                )
                is BoltOnActivityCardFragment -> value.update(uddBoltOn, isUddPending)
            }
        }
    }

    fun updateCardStatus(status: ActivityCardView.CardStatus, refresh: Boolean) {
        // Loop through all created fragments and update their status
        fragments.forEach { (_, value) ->
            when (value) {
                is PostpaidActivityCardFragment -> value.setStatus(status, refresh)
                is BoltOnActivityCardFragment -> value.setStatus(status)
            }
        }
    }

    fun updateRoutine(routineStatus: VelnelorPauseRoutine?) {
        // Only an ACTIVE routine is stored. Any other state, or null, leaves routine and the
        // shared flag unchanged.
        if (routineStatus?.state == RoutineState.ACTIVE) {
            routine = routineStatus
            setRoutineActive(true)
            // Loop through all created fragments and update the routine
            fragments.forEach { (_, value) ->
                if (value is VelnelorPauseActivityCardFragment) {
                    value.applyRoutine(routineStatus)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // For example, with no bolt-on and nothing pending the count is 1. If the pause gate is
        // on, a routine is stored and the shared flag is set, the count becomes 2, and position 1
        // is then the pause card.
        return (if (uddBoltOn == null && !isUddPending) 1 else 2) +
            // Velnelor pause routine card shows after service card and after uddBoltOn card
            if (FeatureGates.isVelnelorPauseOn() && routine != null && routineActive) 1 else 0
    }

    override fun createFragment(position: Int): Fragment {
        val fragment: BaseNavFragment<*, *, *>
        when (position) {
            0 -> {
                fragment = PostpaidActivityCardFragment.newInstance(
                    donutData,
                    isLoading,
                    uddVisible,
                    lastUpdatedDate,
                    clickListener
                )
            }
            1 -> {
                // Position 1 is the bolt-on card when getItemCount counted one; otherwise it is
                // the pause card.
                if (uddBoltOn != null || isUddPending) {
                    fragment =
                        BoltOnActivityCardFragment.newInstance(uddBoltOn, isUddPending, clickListener)
                } else {
                    fragment = VelnelorPauseActivityCardFragment()
                }
            }
            else -> {
                fragment = VelnelorPauseActivityCardFragment()
            }
        }
        fragments[position] = fragment
        return fragment
    }

}
