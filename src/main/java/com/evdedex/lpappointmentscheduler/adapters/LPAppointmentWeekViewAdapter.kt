/*
 * Builds ViewPager pages, one per entry in lpAppointmentInfo.visibleWeeks, each filled with date
 * views for that week's days. Inactive days are disabled. Active days are clickable and go through
 * onDateClicked, which moves the active state to the new view, records the day and reports it to
 * lpAppointmentWeekInterface. The first active day of page 0 is selected automatically once.
 * Because the pager rebuilds pages as it scrolls, later page creations select again whichever view
 * shows the stored date.
 */
package com.evdedex.lpappointmentscheduler.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.evdedex.lpappointmentscheduler.R
import com.evdedex.lpappointmentscheduler.databinding.LpAppointmentCalendarWeekLayoutBinding
import com.evdedex.lpappointmentscheduler.models.Day
import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo
import com.evdedex.lpappointmentscheduler.views.LPAppointmentDateView
import com.evdedex.lpappointmentscheduler.views.LPAppointmentWeekInterface

internal class LPAppointmentWeekViewAdapter(
    private val context: Context,
    private val lpAppointmentInfo: LPAppointmentInfo?,
    private val lpAppointmentWeekInterface: LPAppointmentWeekInterface,
) :
    PagerAdapter() {

    /**
     * Cleared after the first automatic selection, so rebuilding page 0 does not override a later
     * choice.
     */
    private var isFirstActiveDayOfFirstWeek = true
    private val isRightToLeft: Boolean = context.resources.getBoolean(R.bool.lp_appointment_is_right_to_left)
    /**
     * View carrying the active state, kept so the next selection can switch it off.
     */
    private var currentSelectedDay: LPAppointmentDateView? = null
    private var currentSelectedDate: Day? = null

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        // Requires lpAppointmentInfo to be non-null; the page count equals the number of visible
        // weeks.
        return lpAppointmentInfo?.visibleWeeks!!.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val weekViewBinding = LpAppointmentCalendarWeekLayoutBinding.inflate(
            LayoutInflater.from(context)
        )

        (weekViewBinding.weekDaysLayout as View).apply {
            // this is a workaround for rendering the views in reverse in the pager view in a RTL language
            if (isRightToLeft) {
                rotationY = 180f
            }
        }


        val week = lpAppointmentInfo?.visibleWeeks?.get(position)
        week?.days?.forEachIndexed { j, day ->

            val dateView: LPAppointmentDateView = weekViewBinding.weekDaysLayout.getChildAt(j) as LPAppointmentDateView
            dateView.setDate(day)
            if (!day.isActiveDay()) {
                dateView.disableDate()
            } else {

                dateView.setClickListener {
                    onDateClicked(day, dateView)
                }

                // The first active day of the first week gets selected once;
                // afterwards the currently selected day is selected again
                if (position == 0 && isFirstActiveDayOfFirstWeek) {
                    isFirstActiveDayOfFirstWeek = false
                    // The automatic selection also calls onDateSelected, so the listener receives
                    // an initial day without a tap.
                    onDateClicked(day, dateView)
                } else {
                    if (day == currentSelectedDate) {
                        onDateClicked(day, dateView)
                    }
                }
            }
        }
        // The same root is added to the container and returned, which is what the identity check
        // in isViewFromObject relies on.
        container.addView(weekViewBinding.root)

        return weekViewBinding.root
    }

    internal fun onDateClicked(day: Day, dateView: LPAppointmentDateView) {
        // On the first selection nothing is active yet, so the safe call skips deactivation.
        currentSelectedDay?.setActive(false)
        dateView.setActive(true)
        currentSelectedDay = dateView
        currentSelectedDate = day
        lpAppointmentWeekInterface.onDateSelected(day, dateView)
    }


    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

}
