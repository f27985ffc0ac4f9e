package com.evdedex.lpappointmentscheduler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evdedex.lpappointmentscheduler.adapters.LPAppointmentListAdapter
import com.evdedex.lpappointmentscheduler.adapters.LPAppointmentWeekViewAdapter
import com.evdedex.lpappointmentscheduler.models.AppointmentSchedulerViewModel
import com.evdedex.lpappointmentscheduler.models.AppointmentSchedulerViewModelFactory
import com.evdedex.lpappointmentscheduler.models.AppointmentSlot
import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo
import java.text.DateFormat
import java.text.SimpleDateFormat

/**
 * The appointment scheduler: a week strip to pick a day, that day's slots, and a confirm button
 * (enabled once a slot is picked) that hands the slot to the host and closes the scheduler.
 */
class AppointmentSchedulerFragment : Fragment() {

    fun interface OnAppointmentConfirmed {
        fun onAppointmentConfirmed(slot: AppointmentSlot)
    }

    private var info: LPAppointmentInfo? = null
    private var onConfirmed: OnAppointmentConfirmed? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.lp_appointment_scheduler_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val info = info ?: run {
            parentFragmentManager.popBackStack()
            return
        }
        val viewModel = ViewModelProvider(this, AppointmentSchedulerViewModelFactory(info))[AppointmentSchedulerViewModel::class.java]
        val header = view.requireViewById<TextView>(R.id.lp_appointment_header_title)
        val headerDate = view.requireViewById<TextView>(R.id.lp_appointment_header_date)
        val weekDate = view.requireViewById<TextView>(R.id.lp_appointment_week_date)
        val confirm = view.requireViewById<Button>(R.id.lp_appointment_confirm)
        val list = view.requireViewById<RecyclerView>(R.id.lp_appointment_list)
        val listAdapter = LPAppointmentListAdapter(info)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = listAdapter

        viewModel.headerTitle.observe(viewLifecycleOwner) { header.text = it }
        viewModel.headerDate.observe(viewLifecycleOwner) { headerDate.text = it }
        viewModel.weekDate.observe(viewLifecycleOwner) { weekDate.text = it }
        viewModel.currentAppointmentSlots.observe(viewLifecycleOwner) { listAdapter.submitList(it ?: emptyList()) }
        viewModel.isAppointmentSelected.observe(viewLifecycleOwner) { confirm.isEnabled = it }
        confirm.setOnClickListener {
            viewModel.selectedAppointmentSlot.value?.let { slot ->
                onConfirmed?.onAppointmentConfirmed(slot)
                parentFragmentManager.popBackStack()
            }
        }

        val pager = view.requireViewById<ViewPager>(R.id.lp_appointment_week_pager)
        pager.adapter = LPAppointmentWeekViewAdapter(requireContext(), info) { day, _ ->
            val time = day.getCalendarDay().timeInMillis
            viewModel.onDateSelected(
                DateFormat.getDateInstance(DateFormat.FULL).format(time),
                SimpleDateFormat(getString(R.string.lp_appointment_week_format)).format(time),
                LPAppointmentInfo.dayKey(time)
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(info: LPAppointmentInfo, onConfirmed: OnAppointmentConfirmed) = AppointmentSchedulerFragment().apply {
            this.info = info
            this.onConfirmed = onConfirmed
        }
    }
}
