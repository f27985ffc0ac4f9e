/*
 * Text field for a Wi-Fi SSID built on LengthEditText. It takes plain text, marks itself required
 * with a required length of 1, and reports failures with the error_modem string.
 */
package au.com.velnelor.express.moa.modem

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import au.com.velnelor.express.R
import au.com.velnelor.express.views.widgets.edittexts.LengthEditText

class WiFiSSIDEditText(context: Context, attrs: AttributeSet?) : LengthEditText(context, attrs) {

    private val inputKind = InputType.TYPE_CLASS_TEXT

    init {
        inputType = InputType.TYPE_CLASS_TEXT
        isRequired = true
        requiredLength = 1
    }

    override fun getErrorResId(): Int = R.string.error_modem

}
