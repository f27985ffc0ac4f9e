/*
 * A list adapter that shows each offered number, formatted as a phone number, in a data-bound
 * radio row, and reuses the binding of a recycled row.
 */
package au.com.velnelor.express.moa.activation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import app.databinding.RadioOptionBinding
import au.com.velnelor.express.general.util.TextFormatter

/**
 * The numbers offered for the new service, one radio row each (choose_number_row). The first
 * number is the current choice, so its row starts checked.
 */
class ActivationInfo(private val context: Context?, private val numbers: List<String>?) : BaseAdapter() {

    /**
     * A null list gives no rows.
     */
    override fun getCount(): Int = numbers?.size ?: 0

    override fun getItem(position: Int): String? = numbers?.get(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row keeps its binding, so only new rows are inflated; the given context is
        // used if present, else the parent's.
        val binding = convertView?.let { DataBindingUtil.getBinding<RadioOptionBinding>(it) }
            ?: DataBindingUtil.inflate<RadioOptionBinding>(LayoutInflater.from(context ?: parent.context), R.layout.choose_number_row, parent, false)
        binding.setLabel(TextFormatter.formatPhoneNumber(getItem(position)))
        // Set on every bind, so a reused row loses the check mark of the row it showed before.
        binding.radioButton.isChecked = position == 0
        binding.executePendingBindings()
        return binding.root
    }
}
