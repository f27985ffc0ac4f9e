/*
 * Lists the modem models shown on the supported-modems screen. Each one carries a brand string
 * resource, a model-name string resource and a drawable resource. The getters return the string
 * IDs unchanged and resolve the image through AppUtils on every read.
 */
package au.com.velnelor.express.moa.modem

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import au.com.velnelor.express.R
import au.com.velnelor.express.general.util.AppUtils

enum class SupportedModem(
    private val modemBrand: Int,
    private val modemName: Int,
    @DrawableRes private var imgRes: Int
) {
    SAGEMCOM_5366TN(R.string.supported_modem_brand, R.string.modem_model_SAGEMCOM_5366TN, R.drawable.image_5366_tn),
    SAGEMCOM_5366LTE(R.string.supported_modem_brand, R.string.modem_model_SAGEMCOM_5366LTE, R.drawable.image_5366_lte);

    val imageDrawable: Drawable
        get() = AppUtils.getDrawable(imgRes)

    val brandResId: Int
        get() = modemBrand

    val nameResId: Int
        get() = modemName
}
