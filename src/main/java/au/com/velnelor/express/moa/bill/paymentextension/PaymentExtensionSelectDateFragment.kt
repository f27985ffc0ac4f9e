/*
 * Implements the date-choosing step of the payment extension flow. It shows the amount due from
 * the navigation arguments and opens a calendar dialog when the header is tapped. The action
 * button passes the amount and the chosen date to the notes step. The calendar writes each pick
 * into selectedDate. Confirming copies that date into the binding's subtitle, and cancelling
 * restores the value held before the dialog opened.
 */
package au.com.velnelor.express.moa.bill.paymentextension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.util.Service
import app.navigation.base.BaseNavFragment
import app.databinding.CalendarBinding
import app.databinding.HeaderContentBinding2
import java.util.Calendar
import java.util.Date

class PaymentExtensionSelectDateFragment :
    BaseNavFragment<Void, BaseVoidPresenter, HeaderContentBinding2>() {

    /**
     * Formatted date string; it stays null until a date is picked and is sent to the next step
     * even if still null.
     */
    private var selectedDate: String? = null
    private val args: PaymentExtensionSelectDateFragmentArgs by navArgs()

    override fun usesBinding(): Boolean {
        return true
    }

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.fragment_payment_extension_select_date

    override fun getMessageId(): Int {
        return if (Service.isNonMobile()) R.string.photo_id_fixed_payment_extension else R.string.photo_id_mobile_payment_extension
    }

    override fun getMessagingQueueType(): MessagingQueueType {
        return if(Service.isNonMobile()) MessagingQueueType.FIXED_FINANCIAL else MessagingQueueType.MOBILE_FINANCIAL
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title = args.amountDue
        binding.header.setOnClickListener { showDatePicker() }
        binding.actionButton.setOnClickListener { navigate(ActionToNotesDirections.actionToNotes(args.amountDue, selectedDate)) }
        binding.caption.setOnClickListener {sendDefaultMessage() }
    }

    private fun showDatePicker(){
        // With no context available, tapping the header does nothing.
        safeContext?.apply {
            val pickerBinding = DataBindingUtil.inflate<CalendarBinding>(
                LayoutInflater.from(this),R.layout.dialog_extend_due_date, null, true)
            val dialog = AlertDialog.Builder(this).setView(pickerBinding.root).setCancelable(false).show()
            // Snapshot taken because the change listener overwrites selectedDate on every tap,
            // which lets cancel undo those picks.
            val previousDate = selectedDate
            pickerBinding.calendarView.apply {
                // The calendar reopens on the last confirmed date. The earliest allowed day is the
                // day after the due date, and the latest is the maximum extension date. Each bound
                // is applied only when its value is non-null.
                binding.subtitle?.also { date = DateUtil.parseManagePlan(it).time }
                args.dueDate?.also { minDate = getNextDay(it).time }
                args.maxExtensionDate?.also { maxDate = DateUtil.parseManagePlan(it).time }
                setOnDateChangeListener { _, year, month, dayOfMonth ->
                    val selected = Calendar.getInstance()
                    // CalendarView reports a zero-based month, which is what Calendar.set expects,
                    // so no adjustment is needed.
                    selected.set(year, month, dayOfMonth)
                    selectedDate = DateUtil.formatDate(selected.time)
                }
            }
            pickerBinding.actionButton.setOnClickListener {
                binding.subtitle = selectedDate
                dialog.dismiss()
            }
            pickerBinding.titleView.setOnClickListener {
                selectedDate = previousDate
                dialog.dismiss()
            }
        }
    }

    /**
     * Parses the due date and adds one day, so a due date of the 10th makes the 11th the earliest
     * selectable day.
     */
    private fun getNextDay(dueDate: String):Date{
        return DateUtil.addDays(DateUtil.parseManagePlan(dueDate), 1)
    }
}
