/*
 * Pairs each device type's label string with an icon, and resolves an icon from a device type
 * given as text.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import au.com.velnelor.express.general.util.AppUtils

enum class DeviceType(@StringRes val type: Int, @DrawableRes val icon: Int) {
    TYPE_CONSOLE(R.string.console, R.drawable.ic_console),
    TYPE_IOT(R.string.iot, R.drawable.ic_iot),
    TYPE_LAPTOP(R.string.laptop, R.drawable.ic_laptop),
    TYPE_MEDIA(R.string.media, R.drawable.ic_media),
    TYPE_SMART_BULB(R.string.smart_bulb, R.drawable.ic_smart_bulb),
    TYPE_SMARTPHONE(R.string.smartphone, R.drawable.ic_smartphone),
    TYPE_SWITCH(R.string.switch_type, R.drawable.ic_switch),
    TYPE_TABLET(R.string.tablet, R.drawable.ic_tablet),
    TYPE_TV(R.string.tv, R.drawable.ic_tv),
    TYPE_UNKNOWN(R.string.unknown, R.drawable.ic_unknown);

    companion object {

        @DrawableRes
        fun getIconForType(type: String): Int {
            // Compares the incoming text with each entry's resolved label, so matching depends on
            // the current string resources. The comparison is exact and case-sensitive, and any
            // text that matches no label returns the unknown icon.
            return values().find { type.contentEquals(AppUtils.getStringRes(it.type)) }?.icon
                    ?: DeviceType.TYPE_UNKNOWN.icon
        }
    }
}
