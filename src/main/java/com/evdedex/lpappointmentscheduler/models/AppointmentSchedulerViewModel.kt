package com.evdedex.lpappointmentscheduler.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evdedex.lpappointmentscheduler.AppointmentSelectionListener
import com.evdedex.lpappointmentscheduler.logger.LPAppointmentLog

/**
 * A ViewModel class responsible for connecting the data between View processing the UI and the
 * Model processing the data layer.
 */
class AppointmentSchedulerViewModel constructor(private val lpAppointmentInfo: LPAppointmentInfo) : ViewModel() {
    private val TAG = "AppointmentSchedulerViewModel"
    private lateinit var appointmentSelectionListener: AppointmentSelectionListener

    private val _headerTitle = MutableLiveData<String>()
    private val _headerDate = MutableLiveData<String>()
    private val _weekDate = MutableLiveData<String>()
    private val _isAppointmentSelected = MutableLiveData<Boolean>()
    private val _selectedAppointmentSlot = MutableLiveData<AppointmentSlot>()
    private val _currentAppointmentSlots = MutableLiveData<List<AppointmentSlot>>()

    private var currentSelectedDate = ""

    val headerTitle: LiveData<String> get() = _headerTitle
    val headerDate: LiveData<String> get() = _headerDate
    val weekDate: LiveData<String> get() = _weekDate
    val isAppointmentSelected: LiveData<Boolean> get() = _isAppointmentSelected
    val selectedAppointmentSlot: LiveData<AppointmentSlot> get() = _selectedAppointmentSlot
    val currentAppointmentSlots: LiveData<List<AppointmentSlot>> get() = _currentAppointmentSlots

    init {
        _headerTitle.value = this.lpAppointmentInfo.title
        // The listener must exist before subscribing, because appointmentSelectionListener is
        // lateinit and reading it unset would throw.
        this.setAppointmentSelectionListener()
        this.observeAppointmentSelection()
    }

    /**
     * Subscribe to appointment selection from host layer.
     */
    private fun observeAppointmentSelection() {
        LPAppointmentLog.d(TAG, "observeAppointmentSelection: Subscribe to appointment selection")
        lpAppointmentInfo.subscribeToAppointmentSelectionChange(appointmentSelectionListener)
    }

    /**
     * Create the appointment selection listener.
     */
    private fun setAppointmentSelectionListener() {
        appointmentSelectionListener = object : AppointmentSelectionListener {
            override fun onAppointmentSelected(
                    appointment: AppointmentSlot
            ) {
                // The slot is stored before the flag turns true, so observers reacting to the flag
                // already see the new slot.
                setSelectedAppointmentSlot(appointment)
                // Assigning value directly needs the main thread, so selections must be delivered
                // there.
                _isAppointmentSelected.value = true
            }
        }
    }

    /**
     * Set the selected appointment slot.
     * @param appointment representing the appointment slot to select.
     */
    private fun setSelectedAppointmentSlot(appointment: AppointmentSlot?) {
        _selectedAppointmentSlot.value = appointment
    }

    /**
     * Unsubscribe from the appointment selection.
     */
    override fun onCleared() {
        super.onCleared()
        LPAppointmentLog.d(TAG, "onCleared: Clear appointment selection subscription")
        // The listener captures this ViewModel; removing it stops selections from reaching a
        // cleared instance.
        lpAppointmentInfo.unsubscribeFromAppointmentSelectionChange(appointmentSelectionListener)
    }

    /**
     * On new date selection.
     * @param headerDate representing the new header date.
     * @param weekDate representing the new week date.
     * @param selectedDate representing the new selected calendar day.
     */
    fun onDateSelected(headerDate: String, weekDate: String, selectedDate: String) {
        // Selecting the current date again does nothing, so an existing appointment choice
        // survives.
        if (currentSelectedDate != selectedDate) {
            setHeaderDate(headerDate)
            setWeekDate(weekDate)
            // This is null when the map has no entry for that date, so observers must handle a
            // null list.
            _currentAppointmentSlots.value = lpAppointmentInfo.appointmentSlots[selectedDate]
            // A new date discards any earlier choice, both here and in lpAppointmentInfo.
            _isAppointmentSelected.value = false
            setSelectedAppointmentSlot(null)
            lpAppointmentInfo.clearAppointmentSelected()
            currentSelectedDate = selectedDate
        }
    }

    /**
     * Set the header date.
     * @param date to set the header date to.
     */
    fun setHeaderDate(date: String?) {
        // postValue delivers later on the main thread, so this can arrive after the slots set
        // synchronously in onDateSelected. If several posts happen before delivery, only the last
        // is kept.
        _headerDate.postValue(date)
    }

    /**
     * Set the week date.
     * @param date to set the week date to.
     */
    fun setWeekDate(date: String?) {
        _weekDate.postValue(date)
    }
}
