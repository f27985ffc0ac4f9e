/*
 * Account-number field on LengthEditText using the external-account error string; init sets
 * requiredLength to 4 and plain text input. attrs has no default, so no context-only constructor
 * exists.
 */
package au.com.velnelor.express.views.widgets.edittexts

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import res.Attr
import resources.StringIds

class ExternalAccountNumberEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = Attr.editTextStyle
) :
    LengthEditText(context, attrs, defStyle) {

    override fun getErrorResId(): Int {
        return StringIds.external_account_number_error
    }

    init {
        requiredLength = 4
        inputType = InputType.TYPE_CLASS_TEXT
    }
}
