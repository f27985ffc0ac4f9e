package com.evdedex.lpappointmentscheduler.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

class Day(private val calendarDay: Calendar, private val isActiveDay: Boolean) : Parcelable {

    /**
     * The Calendar and flag are read in writeToParcel's order; the cast throws if a null value
     * comes back.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Calendar::class.java.classLoader) as Calendar,
            parcel.readByte() != 0.toByte()) {
    }

    /**
     * Get the calendar day
     */
    fun getCalendarDay() = calendarDay

    /**
     * Get if the day is active day or not
     */
    fun isActiveDay() = isActiveDay

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(calendarDay)
        // The Boolean travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        parcel.writeByte(if (isActiveDay) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * To string method which creates the string from all the data of the day.
     */
    override fun toString(): String {
        return "Day(calendarDay=$calendarDay, isActiveDay=$isActiveDay)"
    }

    /**
     * Equals method comparing the calendar day and the active flag of the day.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is Day -> false
            // Calendar equality compares the exact millisecond and calendar settings such as time
            // zone, so the same date at different times of day is unequal.
            calendarDay != other.calendarDay || isActiveDay != other.isActiveDay -> false
            else -> true
        }
    }

    /**
     * Hash code method computed from the calendar day and the active flag.
     */
    override fun hashCode(): Int {
        var result = calendarDay.hashCode()
        result = 31 * result + if (isActiveDay) 1 else 0
        return result
    }

    companion object CREATOR : Parcelable.Creator<Day> {
        override fun createFromParcel(parcel: Parcel): Day {
            return Day(parcel)
        }

        override fun newArray(size: Int): Array<Day?> {
            return arrayOfNulls(size)
        }
    }

}
