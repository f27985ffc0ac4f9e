/*
 * Configures a password field for Wi-Fi keys of 8 to 63 characters drawn from letters, digits and
 * +*%=_!-, with the same limits set on the base field at construction.
 */
package au.com.velnelor.express.moa.modem

import android.content.Context
import android.util.AttributeSet
import au.com.velnelor.express.views.widgets.edittexts.PasswordEditText
import java.util.regex.Pattern

/**
 * @constructor Sets definition of the wifi password field
 */
class WifiPasswordEditText
constructor(context: Context, attrs: AttributeSet?) : PasswordEditText(context, attrs) {

    private val wifiPasswordPattern = Pattern.compile("([a-zA-Z0-9+*%=_!-]){8,63}")
    private val passwordMaxLength = 63
    private val passwordMinLength = 8

    init {
        setMaxLength(63)
        requiredLength = 8
    }

    // The message gets args[0], then the minimum, which is 8 when content validation is on and 6
    // otherwise, then the maximum of 63.
    override fun formatMessage(vararg args: Any): String {
        return resources.getString(
            messageResId,
            args[0],
            if (shouldValidateContent()) passwordMinLength else 6, passwordMaxLength
        )
    }

    override val pattern: Pattern get() = wifiPasswordPattern
}
