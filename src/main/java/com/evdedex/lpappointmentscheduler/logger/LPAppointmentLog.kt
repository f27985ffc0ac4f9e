package com.evdedex.lpappointmentscheduler.logger

import android.util.Log

object LPAppointmentLog {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
