package com.evdedex.lpappointmentscheduler

import com.evdedex.lpappointmentscheduler.models.AppointmentSlot

fun interface AppointmentSelectionListener {
    fun onAppointmentSelected(appointment: AppointmentSlot)
}
