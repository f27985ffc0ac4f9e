/*
 * Lists the two fixed-line appointment systems, each pairing the item name that identifies it with
 * drawable and string resource ids. Every getter resolves its resource through AppUtils on each
 * access, so nothing is cached.
 */
package au.com.velnelor.express.moa.tmo

import android.graphics.drawable.Drawable
import au.com.velnelor.express.general.util.AppUtils

enum class TmoFixedAppointment(
    private val itemName: String,
    private val iconId: Int,
    private val labelId: Int,
    private val itemAccessibilityId: Int,
    private val analyticsLabelId: Int
) {
    Velnelor("VELNELOR", R.drawable.ic_calendar_circle, R.string.airwaveNetwork, R.string.airwave, R.string.airwave),
    Nbn("NBN", R.drawable.ic_calendar_nbn, R.string.nbnNetwork, R.string.nbn, R.string.nbn);

    val icon get():Drawable = AppUtils.getDrawable(iconId)
    val label get() = AppUtils.getStringRes(labelId)
    /**
     * Resolves itemAccessibilityId first, then formats reschedule_appointment_accessibilityLabel
     * with that string as its argument.
     */
    val accessibilityLabel get() = AppUtils.getStringRes(R.string.reschedule_appointment_accessibilityLabel,
        AppUtils.getStringRes(itemAccessibilityId))
    val analyticsLabel get():String = AppUtils.getStringRes(analyticsLabelId)

    companion object {
        // Exact, case-sensitive match against "VELNELOR" or "NBN". Any other name returns null.
        fun fromItemName(itemName: String): TmoFixedAppointment? {
            if (itemName == Velnelor.itemName) {
                return Velnelor
            }
            if (itemName == Nbn.itemName) {
                return Nbn
            }
            return null
        }
    }
}
