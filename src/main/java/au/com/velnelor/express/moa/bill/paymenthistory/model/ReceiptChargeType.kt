/*
 * Names three receipt charge categories, each pairing an icon resource with a title resource;
 * AppUtils resolves both on every read, and a null title lookup becomes an empty string.
 */
package au.com.velnelor.express.moa.bill.paymenthistory.model

import android.graphics.drawable.Drawable

import au.com.velnelor.express.general.util.AppUtils

enum class ReceiptChargeType(private val icon: Int, private val title: Int) {
    EXTRAS(R.drawable.ic_sprk_more, R.string.label_extras),
    PLAN(R.drawable.ic_sprk_phone, R.string.label_plan),
    SUB_HUB(R.drawable.ic_sprk_internet, R.string.label_subhub);

    val chargeIcon: Drawable?
        get() = AppUtils.getDrawable(icon)

    val chargeTitle: String
        get() = AppUtils.getStringRes(title).orEmpty()
}
