/*
 * Four-digit numeric single-line postcode field. formatMessage fills the messageResId string with
 * args[0], requiredLength and 4, so callers must pass at least one argument or the indexing
 * throws.
 */
package au.com.velnelor.express.views.widgets.edittexts

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import res.Attr
import resources.StringIds

class PostcodeEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = Attr.editTextStyle) : LengthEditText(context, attrs, defStyle) {
    override fun getErrorResId() = StringIds.postcode_error

    override fun formatMessage(vararg args: Any?): String =
        resources.getString(messageResId, args[0], requiredLength, 4)

    init {
        setMaxLength(4)
        requiredLength = 4
        inputType = InputType.TYPE_CLASS_NUMBER
        isSingleLine = true
    }
}
