/*
 * Onboarding password field that checks its own text against a pattern compiled from
 * setValidationRegExp. validateInput sets showSecondaryError to record whether a failure came from
 * the inherited isSecondaryValid check rather than the pattern, and formatMessage uses that flag
 * to choose between the two stored messages.
 */
package au.com.velnelor.express.views.widgets.edittexts

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import java.util.regex.Pattern
import res.Attr

class OnboardingPasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = Attr.editTextStyle
) : PasswordEditText(context, attrs, defStyle) {

    private var validationErrorMessage = ""

    private var secondaryErrorMessage = ""

    private var showSecondaryError = false

    fun setValidationErrorMessage(validationErrorMessage: String) {
        this.validationErrorMessage = validationErrorMessage
    }

    private var validationRegExp = ""
    fun setValidationRegExp(validationRegExp: String) {
        this.validationRegExp = validationRegExp
    }

    /**
     * Compiled anew on each read, so setValidationRegExp applies at the next check.
     */
    override val pattern: Pattern
        get() = Pattern.compile(validationRegExp)

    override fun formatMessage(vararg args: Any?): String? =
        if (showSecondaryError) secondaryErrorMessage else validationErrorMessage

    /**
     * The local isSecondaryValid shadows the inherited one, read here through this. When the text
     * passes and the linked counterpart already holds text, forceError is called on the
     * counterpart.
     */
    override fun validateInput(text: CharSequence): Boolean {
        var isSecondaryValid = true
        if (!matchesPattern(text.toString())) {
            showSecondaryError = false
            isSecondaryValid = false
        } else if (!this.isSecondaryValid) {
            showSecondaryError = true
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
        inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
    }
}
