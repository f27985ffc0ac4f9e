/*
 * Text field for an account number: it fixes the required length at 9 and adds a pattern check on
 * top of the base class's validation, reporting the account hint string as its error.
 */
package au.com.velnelor.express.moa.tmo.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.annotation.StringRes
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.views.widgets.edittexts.LengthEditText
import java.util.regex.Pattern

class TmoEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.editTextStyle
) :
    LengthEditText(context, attrs, defStyle) {

    private val maxLength = 9

    init {
        setInputType(InputType.TYPE_CLASS_TEXT)
        setRequiredLength(maxLength)
    }

    @StringRes
    override fun getErrorResId(): Int {
        return R.string.splash_hint_tmo_account
    }

    override fun validateInput(string: CharSequence): Boolean {
        var valid = super.validateInput(string)

        // Needs at least eight digits and then a final uppercase A, so 12345678A matches; any
        // other text sets the error message and fails even when the base check passed.
        if (!Pattern.matches("^[0-9]{8,}A\$", string)) {
            setMessageResId(getErrorResId())
            valid = false
        }

        return valid
    }
}
