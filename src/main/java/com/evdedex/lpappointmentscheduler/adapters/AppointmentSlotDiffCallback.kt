package com.evdedex.lpappointmentscheduler.adapters

import androidx.recyclerview.widget.DiffUtil
import com.evdedex.lpappointmentscheduler.models.AppointmentSlot

internal class AppointmentSlotDiffCallback : DiffUtil.ItemCallback<AppointmentSlot>() {
    override fun areItemsTheSame(oldItem: AppointmentSlot, newItem: AppointmentSlot) = oldItem.getId() == newItem.getId()

    override fun areContentsTheSame(oldItem: AppointmentSlot, newItem: AppointmentSlot) = oldItem.toString() == newItem.toString()
}
