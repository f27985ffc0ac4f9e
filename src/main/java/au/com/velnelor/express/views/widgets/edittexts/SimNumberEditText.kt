/*
 * Formats and checks a SIM number typed as digits. setUpSimInput must be called to install the
 * length cap, digit-only keys and a text watcher. On each edit the watcher records the old text
 * and skips reformatting when the edit replaced existing characters; otherwise it strips the
 * spaces and reinserts them at fixed digit counts. Validation counts the digits without spaces and
 * needs 13 or 19 of them plus a Luhn check.
 */
package au.com.velnelor.express.views.widgets.edittexts

import res.Attr
import resources.StringIds
import app.ui.isLuhnValid
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet

class SimNumberEditText @JvmOverloads constructor(context: Context?, attrs: AttributeSet?, defStyle: Int = Attr.editTextStyle) : ValidatedEditText(context, attrs, defStyle) {

    companion object {
        /**
         * 19 digits plus the four spaces the formatter can add make 23 characters.
         */
        private const val maxSimLength = 23
    }

    private var previousText: String? = null
    private var suppressFormatting: Boolean = false
    private var digitsOnly: String? = null
    private var digitCount: Int = 0

    // Strips the spaces and re-inserts them to group the digits
    private fun formatSimNumber(text: Editable) {
        if (!suppressFormatting) {
            keyListener = DigitsKeyListener.getInstance("0123456789 ")
            digitsOnly = text.toString().replace(" ", "")
            digitCount = digitsOnly?.length ?: 0

            // More than 19 digits restores the text from before the edit, so the extra input is
            // dropped.
            if (digitCount > 19) {
                text.replace(0, text.length, previousText)
            } else {
                text.replace(0, text.length, digitsOnly)

                (1..digitCount).forEach {
                    when (it) {
                        2 -> text.insert(2, " ")
                        7 -> text.insert(8, " ")
                        13 -> text.insert(14, " ")
                        14 -> text.insert(16, " ")
                    }
                }
            }

            keyListener = DigitsKeyListener.getInstance("0123456789")
        }
    }

    override fun isLengthValid(text: CharSequence): Boolean = validateInput(text)

    override fun getErrorResId(): Int = StringIds.sim_number_error

    override fun isLongEnough(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int): Boolean =
            text.length >= 0

    fun setUpSimInput() {
        inputType = InputType.TYPE_CLASS_NUMBER
        setMaxLength(maxSimLength)
        keyListener = DigitsKeyListener.getInstance("0123456789")

        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable) {
                // The watcher is detached while the text is rewritten, so the replace and insert
                // calls do not re-enter it.
                removeTextChangedListener(this)
                formatSimNumber(text)
                addTextChangedListener(this)
            }

            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
                previousText = text.toString()
                suppressFormatting = false
            }

            override fun onTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
                // The third onTextChanged argument is the number of old characters replaced, so
                // deletions and replacements leave the spacing as it is for that edit.
                if (count > 0) {
                    suppressFormatting = true
                }
            }
        })
    }

    override fun validateInput(text: CharSequence): Boolean {
        val digits = text.toString().replace(" ", "")
        val length = digits.length
        // The message and validity both measure the passed text.
        messageResId = when (length) {
            0 -> StringIds.sim_number_empty_message
            13, 19 -> StringIds.sim_number_length_valid_message
            else -> StringIds.sim_number_length_invalid_message
        }
        // Needs 13 or 19 digits and a Luhn pass.
        return (length == 13 || length == 19) && digits.isLuhnValid(true)
    }

}
