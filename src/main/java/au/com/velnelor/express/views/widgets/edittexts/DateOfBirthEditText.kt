/*
 * Date-of-birth field that adds an age check once the AccountAuthState validation passes. It reads
 * day, month and year from fixed positions in the text and rejects anyone younger than minimumAge
 * today.
 */
package au.com.velnelor.express.views.widgets.edittexts

import android.content.Context
import android.util.AttributeSet
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import res.Attr
import resources.StringIds

class DateOfBirthEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = Attr.editTextStyle
) :
    AccountAuthState(context, attrs, defStyle) {

    private val minimumAge = 14

    /**
     * Null for empty text; otherwise parsed with the inherited dateFormat.
     */
    val date: Date?
        get() = if (text == null || text!!.isEmpty()) {
            null
        } else dateFormat.parse(text.toString())

    override fun getErrorResId(): Int {
        return StringIds.date_of_birth_error
    }

     public override fun validateInput(text: CharSequence): Boolean {
        var valid = super.validateInput(text)
        if (valid) {
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            val currentDay = calendar[Calendar.DAY_OF_MONTH]
            // Calendar.MONTH counts from zero, so one is added to compare with the typed month.
            val currentMonth = calendar[Calendar.MONTH] + 1
            val currentYear = calendar[Calendar.YEAR]
            try {
                val day = text.toString().substring(0, 2).toInt()
                val month = text.toString().substring(3, 5).toInt()
                val year = text.toString().substring(6, 10).toInt()
                // With minimumAge 14, a birth year exactly 14 below the current year passes only
                // if its month is earlier, or the month is the same and the day is not after
                // today.
                val yearLimit = currentYear - minimumAge
                if (year > yearLimit || year == yearLimit && month > currentMonth || year == yearLimit && month == currentMonth && day > currentDay) {
                    setMessageResId(StringIds.date_of_birth_age_error)
                    valid = false
                }
            } catch (ex: NumberFormatException) {
                // Non-digits at those positions count as an age failure.
                setMessageResId(StringIds.date_of_birth_age_error)
                valid = false
            }
        }
        return valid
    }
}
