package com.evdedex.lpappointmentscheduler.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.evdedex.lpappointmentscheduler.R
import com.evdedex.lpappointmentscheduler.databinding.LpAppointmentWeekDayLayoutBinding
import com.evdedex.lpappointmentscheduler.models.Day
import java.util.Calendar

/** The scheduler's text views. */
class CustomTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)

/** Hears the day picked in the calendar strip. */
fun interface LPAppointmentWeekInterface {
    fun onDateSelected(day: Day, dateView: LPAppointmentDateView)
}

/** One day of the calendar strip: its day of month; days without slots are disabled. */
class LPAppointmentDateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = LpAppointmentWeekDayLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setDate(day: Day) {
        binding.dayOfMonthText.text = day.getCalendarDay().get(Calendar.DAY_OF_MONTH).toString()
        isEnabled = true
    }

    fun disableDate() {
        isEnabled = false
        binding.dayOfMonthText.isEnabled = false
        binding.dayOfMonthText.setTextColor(ContextCompat.getColor(context, R.color.lp_appointment_disabled_day_text_color))
    }

    fun setClickListener(listener: () -> Unit) = setOnClickListener { listener() }

    fun setActive(active: Boolean) {
        isSelected = active
        binding.dayOfMonthText.setBackgroundColor(ContextCompat.getColor(context,
            if (active) R.color.lp_appointment_selected_background_color else R.color.lp_appointment_scheduler_background_color))
        binding.dayOfMonthText.setTextColor(ContextCompat.getColor(context,
            if (active) R.color.lp_appointment_selected_title_text_color else R.color.lp_appointment_title_text_color))
    }
}
