package com.evdedex.lpdatepicker.calendar.views

import android.content.Context
import android.util.AttributeSet
import android.widget.CalendarView

/** The month calendar of the date picker. */
class LPDateRangeCalendarView(context: Context, attrs: AttributeSet?) : CalendarView(context, attrs)
