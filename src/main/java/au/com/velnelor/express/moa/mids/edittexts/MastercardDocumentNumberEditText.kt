/*
 * An input field for identity document numbers that accepts only ASCII letters and digits within a
 * length window. The minimum is always 6, and setPassport sets the maximum to 14 for passports or
 * 10 otherwise. A failed character check sets an error resource, which formatMessage fills with
 * its first argument, the required length and maxValidLength.
 */
package au.com.velnelor.express.moa.mids.edittexts

import android.content.Context
import android.util.AttributeSet
import au.com.velnelor.express.views.widgets.edittexts.LengthEditText
import java.util.regex.Pattern

class MastercardDocumentNumberEditText @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.editTextFits
) : LengthEditText(context, attrs, defStyle) {

    private var passport = false

    /**
     * Stays 0 until setPassport runs, so messages formatted before then report a maximum of 0.
     */
    private var maxValidLength = 0

    init {
        setRequiredLength(6)
        setMinLength(6)
        isSingleLine = true
    }

    override fun validateInput(text: CharSequence): Boolean {
        var valid = true
        if (!isAlphanumeric(text)) {
            valid = false
            setMessageResId(R.string.error_id_number_invalid)
        }
        return valid
    }

    private fun isAlphanumeric(text: CharSequence): Boolean {
        // The ^, + and $ anchors make find() succeed only when the whole text is one or more
        // letters or digits, so "AB12-3" and empty text both fail.
        return Pattern.compile("^[a-zA-Z0-9]+$")
                .matcher(text).find()
    }

    override fun formatMessage(vararg args: Any): String {
        return resources.getString(messageResId, args[0], requiredLength, maxValidLength)
    }

    override fun getErrorResId(): Int {
        return if (passport) R.string.error_passport_number_length else R.string.error_license_number_length
    }

    fun setPassport(isPassport: Boolean) {
        passport = isPassport
        val maxLength: Int
        if (passport) {
            maxLength = 14
        } else {
            maxLength = 10
        }
        // Kept alongside setMaxLength so formatMessage can show it; for a passport the message
        // gets 6 and 14.
        maxValidLength = maxLength
        setMaxLength(maxLength)
    }
}
