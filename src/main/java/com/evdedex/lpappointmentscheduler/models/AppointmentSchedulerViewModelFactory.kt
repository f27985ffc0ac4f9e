/*
 * Builds AppointmentSchedulerViewModel for a ViewModelProvider, passing in this factory's
 * LPAppointmentInfo; create throws for any class the view model cannot be assigned to.
 */
package com.evdedex.lpappointmentscheduler.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AppointmentSchedulerViewModelFactory constructor(private val lpAppointmentInfo: LPAppointmentInfo) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also passes when a supertype such as ViewModel is requested.
        if (modelClass.isAssignableFrom(AppointmentSchedulerViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AppointmentSchedulerViewModel(lpAppointmentInfo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
