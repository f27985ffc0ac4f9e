/*
 * Confirm-password field that validates against a linked PasswordEditText set through setPartner.
 * validateInput tests the partner's value against the pattern from setValidationRegExp and records
 * in mismatched which check failed; formatMessage reads that flag. Input is a password field
 * capped at 15 characters, and a styled attribute chooses whether errors show without an icon.
 */
package au.com.velnelor.express.views.widgets.edittexts

import android.content.Context
import android.content.res.TypedArray
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import java.util.regex.Pattern
import res.Attr
import resources.StringIds
import res.StyleableIds
import validation.CounterpartValidated
import validation.ValueHolder

class ConfirmPasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = Attr.editTextStyle
) :
    LengthEditText(context, attrs, defStyle), ValueHolder, CounterpartValidated<PasswordEditText> {

    /**
     * Stays null until setPartner is called; while null, validateInput skips every partner check.
     */
    override var counterpart: PasswordEditText? = null
        private set
    private var mismatched = false
    private var mismatchMessage: String? = null
    private var validationRegExp = ""
    private val maxLength = 15
    private val useInlineError: Boolean

    fun setPartner(newPartner: PasswordEditText?) {
        counterpart = newPartner
    }

    fun setMismatchMessage(validationErrorMismatchMessage: String) {
        mismatchMessage = validationErrorMismatchMessage
    }

    fun setValidationRegExp(validationRegExp: String) {
        this.validationRegExp = validationRegExp
    }

    /**
     * Compiled anew on each read, so a later setValidationRegExp takes effect at the next check.
     */
    override val pattern: Pattern
        get() = Pattern.compile(validationRegExp)

    override fun getValue(): String {
        return this.text.toString()
    }

    override fun getErrorResId(): Int {
        return StringIds.confirm_password_error
    }

    /**
     * Non-null only when the last validateInput failed through the inherited isSecondaryValid
     * check.
     */
    override fun formatMessage(vararg args: Any?): String? {
        return if (mismatched) mismatchMessage else null
    }

    /**
     * The two-argument form passes a null icon, so inline errors show text only.
     */
    override fun setError(error: CharSequence?) {
        if (useInlineError) {
            super.setError(error, null)
        } else {
            super.setError(error)
        }
    }

    /**
     * The local isSecondaryValid shadows the inherited property, which is read as
     * this.isSecondaryValid. When all checks pass and the partner holds text, forceError is called
     * on the partner.
     */
    override fun validateInput(text: CharSequence): Boolean {
        var isSecondaryValid = true
        if (this.counterpart != null && !this.matchesPattern(this.counterpart!!.value)) {
            this.mismatched = false
            isSecondaryValid = false
        } else if (!this.isSecondaryValid) {
            this.mismatched = true
            isSecondaryValid = false
        }
        if (this.counterpart != null
            && isSecondaryValid
            && !TextUtils.isEmpty(this.counterpart!!.value)
        ) {
            if (this.isSecondaryValid) {
                this.counterpart!!.forceError()
            }
        }
        return isSecondaryValid
    }

    init {
        this.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
        this.setMaxLength(maxLength)
        val array: TypedArray =
            context.obtainStyledAttributes(attrs, StyleableIds.PasswordEditText)
        useInlineError = array.getBoolean(StyleableIds.PasswordEditText_useInlineError, false)
        array.recycle()
    }
}
