/*
 * Text field built on FilterEditText whose error text is always the invalid-address string,
 * whatever arguments formatMessage receives; filtering and validation come from the superclass.
 */
package au.com.velnelor.express.views.widgets.edittexts

import android.content.Context
import android.util.AttributeSet
import res.Attr
import resources.StringIds
import views.FilterEditText

class AddressAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = Attr.editTextStyle
) : FilterEditText(context, attrs, defStyle) {
    override fun formatMessage(vararg args: Any?): String =
        context.getString(StringIds.error_invalid_address)
}
