/*
 * Fills a required text field from a single-choice dialog of salutations instead of typing.
 * Gaining focus or a click opens the dialog; choosing an item stores its index and text, writes
 * the text into the field and closes the dialog, and validation then passes whenever the field is
 * non-empty.
 */
package au.com.velnelor.express.views.widgets.edittexts

import common.ArrayResources
import res.Attr
import resources.StringIds
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AlertDialog

class SalutationEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = Attr.editTextStyle) :
        LengthEditText(context, attrs, defStyle) {
    private var salutation: String? = null
    /**
     * Index of the last choice, passed back so the dialog opens with it checked; it starts at the
     * first item.
     */
    private var selectedIndex = 0

    init {
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) showSalutationDialog(context)
        }
        setOnClickListener { showSalutationDialog(context) }
        // With no key listener the keyboard cannot edit the text, so the dialog is the only way to
        // set it.
        keyListener = null
        messageResId = StringIds.salutation_message
    }

    override fun getErrorResId(): Int = StringIds.salutation_error

    override fun validateInput(text: CharSequence): Boolean = text.isEmpty().not()

    private fun showSalutationDialog(context: Context) {
        val salutationItems = resources.getStringArray(ArrayResources.salutations_title)
        AlertDialog
                .Builder(context)
                .setSingleChoiceItems(salutationItems, selectedIndex, { dialog, selected ->
                    selectedIndex = selected
                    salutation = salutationItems[selected]
                    this.setText(salutation)
                    dialog.dismiss()
                })
                .setNegativeButton(StringIds.cancel, { dialog, _ -> dialog.dismiss() })
                .show()
    }
}
