/*
 * Country-code field built on FilterEditText whose error text is always the invalid-country-code
 * string; init sets requiredLength and threshold to 1 after the superclass constructor has run.
 */
package au.com.velnelor.express.views.widgets.edittexts

import android.content.Context
import android.util.AttributeSet
import res.Attr
import resources.StringIds
import views.FilterEditText

/**
 * country code
 */
class CountryCodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = Attr.editTextStyle
) : FilterEditText(context, attrs, defStyle) {
    init {
        requiredLength = 1
        threshold = 1
    }

    override fun formatMessage(vararg args: Any?): String =
        context.getString(StringIds.error_invalid_country_code)

    companion object {

    }
}
