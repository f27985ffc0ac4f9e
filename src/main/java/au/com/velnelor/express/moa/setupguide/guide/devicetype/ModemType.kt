/*
 * Describes each supported modem by a brand string resource, a name string resource and an image
 * resource. Only the image is resolved here.
 */
package au.com.velnelor.express.moa.setupguide.guide.devicetype

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import au.com.velnelor.express.R
import au.com.velnelor.express.general.util.AppUtils

/**
 * All four entries share the same brand resource, so only the name and the image tell them apart.
 */
enum class ModemType(@StringRes private val modemBrand: Int,
                     @StringRes private val modemName: Int,
                     @DrawableRes private var imgRes: Int) {
    SAGEMCOM_5366LTE(R.string.modem_brand_sagemcom,
            R.string.modem_name_5366lte, R.drawable.modem_5366lte),
    SAGEMCOM_5366TN(R.string.modem_brand_sagemcom,
            R.string.modem_name_5366nt, R.drawable.modem_5366),
    SAGEMCOM_3864V3(R.string.modem_brand_sagemcom,
            R.string.modem_name_3864v3, R.drawable.modem_5366v3),
    SAGEMCOM_WIFI_BOOSTER(R.string.modem_brand_sagemcom,
            R.string.modem_name_wifi_booster, R.drawable.modem_wifi_booster);

    /**
     * Resolves the drawable through AppUtils on every call. The result is not cached.
     */
    fun getImage(): Drawable = AppUtils.getDrawable(imgRes)

    fun getBrandRes(): Int = modemBrand

    fun getNameRes(): Int = modemName
}
