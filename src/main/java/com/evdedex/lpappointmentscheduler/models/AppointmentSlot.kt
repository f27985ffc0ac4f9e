package com.evdedex.lpappointmentscheduler.models

import android.os.Parcel
import android.os.Parcelable

/**
 * One slot of an appointment.
 * @param type The type of the slot.
 * @param id Defines a unique identifier for the slot.
 * @param startTime Defines the starting time of the slot.
 * @param endTime Defines the ending time of the slot.
 * @param title Defines the slot's title (optional).
 * @param description Defines the slot's description (optional).
 * @param imageURL Defines the slot's icon image URL (optional).
 */
class AppointmentSlot(
        private val type: String?,
        private val id: String?,
        private val startTime: Long,
        private val endTime: Long,
        private val title: String?,
        private val description: String?,
        private val imageURL: String?) : Parcelable {

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {

    }

    /**
     * Get the appointment slot description.
     * @return The string description of the appointment slot.
     */
    fun getDescription() = description

    /**
     * Get the appointment slot end time.
     * @return The long representing the end time of the appointment slot.
     */
    fun getEndTime() = endTime

    /**
     * Get the appointment slot id.
     * @return The string id of the appointment slot.
     */
    fun getId() = id

    /**
     * Get the appointment slot image url.
     * @return The string image url of the appointment slot.
     */
    fun getImageURL() = imageURL

    /**
     * Get the appointment slot start time.
     * @return The long representing the start time of the appointment slot.
     */
    fun getStartTime() = startTime

    /**
     * Get the appointment slot title.
     * @return The string title of the appointment slot.
     */
    fun getTitle() = title

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Keep this order in step with the Parcel constructor.
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imageURL)
    }

    /**
     * 0 means no file descriptors are flattened into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR, and naming the companion CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<AppointmentSlot> {
        override fun createFromParcel(parcel: Parcel): AppointmentSlot {
            return AppointmentSlot(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentSlot?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * To string method which creates the string from all the data of the appointment slot.
     * @return The string representation of the appointment slot.
     */
    override fun toString(): String {
        // Every field is listed, including the ones equals ignores.
        return "AppointmentSlot(type=$type, id=$id, startTime=$startTime, endTime=$endTime, title=$title, " +
                "description=$description, imageURL=$imageURL)"
    }

    /**
     * Equals method comparing the type, id and times of the appointment slot.
     * @return true if the object are equal, false other wise.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AppointmentSlot) {
            return false
        }
        // Slots with the same type, id and times are equal even when title, description or
        // imageURL differ.
        return other.type == type && other.id == id && other.startTime == startTime && other.endTime == endTime
    }

    /**
     * Hash code method computed from the fields that equals compares.
     * @return the int after the type, id and times.
     */
    override fun hashCode(): Int {
        // Null fields hash to 0 through Kotlin's nullable hashCode, so nulls never throw here.
        // Each step folds with 31, e.g. type hash 1 and id hash 2 give 31 * 1 + 2 = 33.
        var result = type.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        return result
    }
}
