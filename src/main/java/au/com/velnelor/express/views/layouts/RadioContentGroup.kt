/*
 * Keeps at most one RadioContentView child checked, acting like a radio group over rows that may
 * sit among other children. Each row's radio button gets a checked-change hook when the row is
 * added. A check unchecks every other row and then notifies the optional selection listener.
 * select lets callers change the selection without that notification by detaching the listener for
 * the duration of the call.
 */
package au.com.velnelor.express.views.layouts

import res.Id2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

class RadioContentGroup : LinearLayout {

    private var selectionListener : ((View) -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attributeSet, defStyleAttr) {
    }

    /**
     * ViewGroup's other addView overloads end here, so rows added by XML inflation are hooked as
     * well; other children are added untouched.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child is RadioContentView) {
            (child.findChildView(Id2.radio) as RadioButton).setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    updateSelection(child)
                    selectionListener?.invoke(child)
                }
            }
        }
        super.addView(child, index, params)
    }

    // Keep single rowWithIcon visible as checked state
    private fun updateSelection(selectedRadioView: RadioContentView?) {
        for (index in 0 until childCount) {
            val row = getChildAt(index)
            if (row is RadioContentView) {
                row.setChecked(row == selectedRadioView)
            }
        }
    }

    // Makes every RadioContentView child unclickable.
    fun disableAll() {
        for (index in 0 until childCount) {
            val row = getChildAt(index)
            if (row is RadioContentView) {
                row.disable()
            }
        }
    }

    fun enableAll() {
        // Undoes disableAll by restoring each row's tap and radio clickability.
        for (index in 0 until childCount) {
            val row = getChildAt(index)
            if (row is RadioContentView) {
                row.enable()
            }
        }
    }

    fun clearSelection() {
        // Null matches no row, so every row is unchecked; the listener is not called because no
        // radio becomes checked.
        updateSelection(null)
    }

    fun select(selected: RadioContentView, skipListener: Boolean = true) {
        if (skipListener) {
            // Store listener temporarily
            val listener = selectionListener
            // Make it null, so the radio button chose wont' trigger the listener
            setSelectionListener(null)
            // Checking the row fires its radio hook, which runs updateSelection again and finds
            // the listener null. A row that is already checked fires no event at all.
            updateSelection(selected)
            setSelectionListener(listener)
        } else {
            // Here the listener fires only if the row was not already checked, since an unchanged
            // radio sends no event.
            updateSelection(selected)
        }
    }

    fun setSelectionListener(onClickListener: ((view: View) -> Unit)?) {
        this.selectionListener = onClickListener
    }
}
