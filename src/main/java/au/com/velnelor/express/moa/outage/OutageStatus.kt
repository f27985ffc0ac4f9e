/*
 * Maps outage status text to one of four states, each paired with a drawable.
 */
package au.com.velnelor.express.moa.outage

import androidx.annotation.DrawableRes
import kotlin.jvm.JvmStatic

enum class OutageStatus constructor(val status: String, @get:DrawableRes @field:DrawableRes
val icon: Int) {
    COMPLETED("Completed", R.drawable.ic_warning_check_circle), INPROGRESS("In progress", R.drawable.bg_button), UPCOMING("Upcoming", R.drawable.ic_event), UNKNOWN("", R.drawable.bg_button);

    companion object {
        @JvmStatic
        fun fromName(status: String): OutageStatus {
            for (b in values()) {
                // Whitespace is removed and the text is compared to the constant name, ignoring
                // case, not to the status field: "In progress" becomes "Inprogress" and matches
                // INPROGRESS.
                if (b.name.equals(status.replace("\\s".toRegex(), ""), ignoreCase = true)) {
                    return b
                }
            }
            return UNKNOWN
        }
    }
}
