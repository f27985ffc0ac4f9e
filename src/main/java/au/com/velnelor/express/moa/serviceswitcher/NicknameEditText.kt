/*
 * Text field for a service nickname of 1 to 15 letters, digits or spaces.
 */
package au.com.velnelor.express.moa.serviceswitcher

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import au.com.velnelor.express.views.widgets.edittexts.LengthEditText

class NicknameEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.autoCompleteTextViewStyle
) : LengthEditText(context, attrs, defStyle) {

    init {
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        // The filter stops typing past 15 characters, so validation only has to check the pattern
        // and the minimum length.
        filters = arrayOf(android.text.InputFilter.LengthFilter(15))
        requiredLength = 1
    }

    override fun getErrorResId(): Int = R.string.error_nickname

    override fun validateInput(text: CharSequence): Boolean {
        var valid = super.validateInput(text)
        val input = text.toString()
        // The pattern needs at least one character, so empty text fails here too. Its format
        // message is set after the base check has run.
        if (!input.matches(Regex("^[a-zA-Z0-9 ]+$"))) {
            valid = false
            setMessageResId(R.string.error_nickname_format)
        }
        return valid
    }
}
