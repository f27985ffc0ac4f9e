/*
 * Shows appointment slots as RecyclerView rows and tracks which row is highlighted as selected.
 * Each row binds a slot's title, description, time range and image according to the hide flags on
 * the shared LPAppointmentInfo, which also supplies the stored selected slot and receives the
 * selection callback. A tap moves the highlight from the remembered holder to the tapped one and
 * then notifies. Recycling clears a holder's highlight, and binding applies it again when the slot
 * equals the stored selection.
 */
package com.evdedex.lpappointmentscheduler.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.lpappointmentscheduler.R
import com.evdedex.lpappointmentscheduler.databinding.AppointmentListItemBinding
import com.evdedex.lpappointmentscheduler.models.AppointmentSlot
import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo
import com.evdedex.lpappointmentscheduler.utils.AppointmentUtils

internal class LPAppointmentListAdapter(private val lpAppointmentInfo: LPAppointmentInfo) :
    ListAdapter<AppointmentSlot, LPAppointmentListAdapter.ViewHolder>(AppointmentSlotDiffCallback()) {
    /**
     * Holder last shown as selected, set either by a bind that matches the stored selection or by
     * a tap; being lateinit, it is read only after the isInitialized check.
     */
    lateinit var selectedViewHolder: ViewHolder

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item, lpAppointmentInfo)
        // bind has already applied the highlight for a matching slot; remembering the holder lets
        // the next tap switch it off.
        if (holder.isItemSelected) {
            selectedViewHolder = holder
        }
        // A new listener is attached on every bind and captures this bind's item, so a reused
        // holder reports the slot it currently shows.
        holder.itemView.setOnClickListener {
            // Before the first selection nothing has been assigned, and reading an uninitialized
            // lateinit property would throw.
            if (this::selectedViewHolder.isInitialized) {
                selectedViewHolder.clearSelected()
            }
            holder.setSelected()
            lpAppointmentInfo.notifyAppointmentSelected(item)

            selectedViewHolder = holder
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    /**
     * Resets the colors of a holder leaving the list so its reused view starts unhighlighted.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        if (holder.isItemSelected) {
            holder.clearSelected()
        }
    }


    /**
     * The constructor is private, so holders are created only through from(parent).
     */
    internal class ViewHolder private constructor(private val binding: AppointmentListItemBinding) :

        RecyclerView.ViewHolder(binding.root) {
        /**
         * Mirrors whether the row currently uses the selected colors; only bind, setSelected and
         * clearSelected change it.
         */
        var isItemSelected: Boolean = false
            private set

        @SuppressLint("PrivateResource")
        fun bind(item: AppointmentSlot, lpAppointmentInfo: LPAppointmentInfo) {
            val selectedAppointmentSlot = lpAppointmentInfo.selectedAppointmentSlot

            // With text hidden, title and description are collapsed and are not rebound.
            if (lpAppointmentInfo.shouldHideText) {
                binding.appointmentTitle.visibility = View.GONE
                binding.appointmentDescription.visibility = View.GONE
            } else {
                binding.appointmentTitle.text = item.getTitle().toString()
                // A null or empty description collapses its view, so the row keeps no blank line.
                if (!item.getDescription().isNullOrEmpty()) {
                    binding.appointmentDescription.text = item.getDescription().toString()
                    binding.appointmentDescription.visibility = View.VISIBLE
                } else {
                    binding.appointmentDescription.visibility = View.GONE
                }
            }

            val timeFormat = itemView.context.getString(R.string.lp_appointment_time_format)
            // Joins start and end as "start - end" using the format string from resources; an end
            // time of 0 or less yields the start text alone, with no dash.
            val time = AppointmentUtils.getTimeText(
                item.getStartTime(),
                timeFormat,
                itemView.context
            ) + (if ((item.getEndTime() > 0)) " - " + AppointmentUtils.getTimeText(
                item.getEndTime(),
                timeFormat,
                itemView.context
            ) else "")

            binding.appointmentTime.text = time

            // With both images and text hidden only the time remains, so the constraints are
            // cloned from the root, the time's horizontal bias is set to 0.5 to centre it, and the
            // result is applied back.
            if (lpAppointmentInfo.shouldHideImages && lpAppointmentInfo.shouldHideText) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.root)
                constraintSet.setHorizontalBias(
                    binding.appointmentTime.id,
                    0.5f
                )
                constraintSet.applyTo(binding.root)
            }

            if (lpAppointmentInfo.shouldHideImages) {
                binding.appointmentImage.visibility = View.GONE
            } else {
                // Image loading is delegated to the operations object on lpAppointmentInfo, given
                // the target view and the slot's URL.
                lpAppointmentInfo.appointmentSchedulerOperations.startImageLoading(
                    binding.appointmentImage,
                    item.getImageURL()
                )
            }

            // Only a matching slot changes colors here; a non-matching bind leaves them as they
            // are and depends on onViewRecycled having cleared them.
            if (selectedAppointmentSlot != null && selectedAppointmentSlot == item) {
                setSelected()
                isItemSelected = true
            }
        }

        /**
         * Restores the default background and text colors; title and description share one color
         * resource.
         */
        fun clearSelected() {
            isItemSelected = false
            itemView.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.lp_appointment_scheduler_background_color
                )
            )
            binding.appointmentTitle.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.lp_appointment_title_text_color
                )
            )
            binding.appointmentDescription.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.lp_appointment_title_text_color
                )
            )
            binding.appointmentTime.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.lp_appointment_time_text_color
                )
            )
        }

        /**
         * Uses the same views as clearSelected with the selected palette, so the two calls toggle
         * cleanly.
         */
        fun setSelected() {
            isItemSelected = true
            itemView.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.lp_appointment_selected_background_color
                )
            )
            binding.appointmentTitle.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.lp_appointment_selected_title_text_color
                )
            )
            binding.appointmentDescription.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.lp_appointment_selected_title_text_color
                )
            )
            binding.appointmentTime.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.lp_appointment_selected_time_text_color
                )
            )
        }

        companion object {
            /**
             * Inflates with attachToRoot false because the RecyclerView attaches item views
             * itself.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    AppointmentListItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
