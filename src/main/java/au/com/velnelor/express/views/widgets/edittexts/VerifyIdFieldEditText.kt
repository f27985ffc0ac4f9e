/*
 * Holds an identity document number whose length cap and error text depend on the ID type chosen
 * through setIdFieldType. Passport types allow 14 characters, and every other type, or null,
 * allows 10. Validation accepts only text made wholly of ASCII letters and digits and swaps in the
 * alphanumeric message when it fails.
 */
package au.com.velnelor.express.views.widgets.edittexts

import res.Attr
import resources.StringIds
import android.content.Context
import android.util.AttributeSet
import java.util.regex.Pattern

class VerifyIdFieldEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = Attr.editTextStyle) :
        LengthEditText(context, attrs, defStyle) {
    private var maxIdLength = 0
    private var isPassport = false

    private fun isAlphanumeric(input: CharSequence): Boolean =
        Pattern.compile("^[a-zA-Z0-9]+\$").matcher(input).find()

    fun setIdFieldType(idintifierType: IdFieldType?) {
        isPassport = (idintifierType == IdFieldType.PASSPORT_INTERNATIONAL ||
                idintifierType == IdFieldType.PASSPORT_AUSTRALIAN)
        maxIdLength = when (isPassport) {
            true -> 14
            false -> 10
        }

        setMaxLength(maxIdLength)
    }

    override fun getErrorResId() = if (isPassport) StringIds.passport_number_error else StringIds.licence_number_error

    /**
     * Reads formatParams[0], so callers must pass at least one argument; the cap from
     * setIdFieldType fills the last slot.
     */
    override fun formatMessage(vararg formatParams: Any) =
        resources.getString(messageResId, formatParams[0], getRequiredLength(), maxIdLength)

    public override fun validateInput(text: CharSequence): Boolean {
        // Only the failure path changes messageResId; on success the previous message stays.
        if (!isAlphanumeric(text)) {
            messageResId = StringIds.id_alphanumeric_error
            return false
        }

        return true
    }

    enum class IdFieldType(private val string: Int) {
        CREDIT_CARD_AS_ID(StringIds.id_type_credit_card),
        LICENCE_ACT(StringIds.id_type_licence_act),
        LICENCE_NSW(StringIds.id_type_licence_nsw),
        LICENCE_NT(StringIds.id_type_licence_nt),
        LICENCE_QLD(StringIds.id_type_licence_qld),
        LICENCE_SA(StringIds.id_type_licence_sa),
        LICENCE_TAS(StringIds.id_type_licence_tas),
        LICENCE_VIC(StringIds.id_type_licence_vic),
        LICENCE_WA(StringIds.id_type_licence_wa),
        PASSPORT_AUSTRALIAN(StringIds.id_type_passport_australian),
        PASSPORT_INTERNATIONAL(StringIds.id_type_passport_international)
    }
}
