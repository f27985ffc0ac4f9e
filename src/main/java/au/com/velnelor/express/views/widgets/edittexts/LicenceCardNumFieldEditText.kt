/*
 * Licence card number field whose rules come from a CardDetails passed to setCardDetails. That
 * call sets whether the field is required and caps the length; validateInput then checks the regex
 * and the allowed lengths, and formatMessage shows the card's error text.
 */
package au.com.velnelor.express.views.widgets.edittexts

import android.content.Context
import android.util.AttributeSet
import java.util.Collections
import java.util.regex.Pattern
import res.Attr
import resources.StringIds

class LicenceCardNumFieldEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = Attr.editTextStyle
) : LengthEditText(context, attrs, defStyle) {

    data class CardDetails(
        val name: String?,
        val regex: String?,
        val errorMessage: String?,
        val validateCardNumber: Boolean,
        val maxLengths: List<Int>
    )

    private var cardDetails: CardDetails? = null

    fun setCardDetails(cardDetails: CardDetails) {
        this.cardDetails = cardDetails
        this.isRequired = cardDetails.validateCardNumber
        // Collections.max throws on an empty list, so maxLengths needs at least one entry.
        val maxLength = Collections.max(cardDetails.maxLengths)
        this.setMaxLength(maxLength)
    }

    private val regex: String
        get() = cardDetails?.regex ?: ""

    private fun matchesRegex(text: CharSequence): Boolean {
        return Pattern.compile(regex).matcher(text).find()
    }

    private fun isValidLength(length: Int): Boolean? {
        return cardDetails?.maxLengths?.contains(length)
    }

    override fun getErrorResId(): Int {
        return StringIds.licence_card_number_error
    }

    override fun formatMessage(vararg args: Any?): String? {
        return cardDetails?.errorMessage
    }

    /**
     * Example: with maxLengths [8, 9], the cap blocks 10 characters and 7 fails here; find()
     * accepts a regex match anywhere in the text. Without details, or with validateCardNumber
     * false, any text passes.
     */
    override fun validateInput(textToCheck: CharSequence): Boolean {
        if (cardDetails?.validateCardNumber == true &&
            (!matchesRegex(textToCheck) || isValidLength(textToCheck.length) != true)
        ) {
            setMessageResId(StringIds.licence_card_number_invalid_error)
            return false
        }
        return true
    }
}
