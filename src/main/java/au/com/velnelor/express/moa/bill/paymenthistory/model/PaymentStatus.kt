/*
 * Maps payment status names to an icon, a label and a background; AppUtils looks up each of these
 * again every time the property is read. getPaymentStatus turns a raw status string into a
 * constant by name, so the constant names must match the incoming strings exactly.
 */
package au.com.velnelor.express.moa.bill.paymenthistory.model

import android.graphics.drawable.Drawable

import au.com.velnelor.express.general.util.AppUtils

enum class PaymentStatus(
    private val iconRes: Int,
    private val statusRes: Int,
    private val backgroundRes: Int
) {
    HARD_FAILURE(
        iconRes = R.drawable.ic_fail,
        statusRes = R.string.payment_status_failure,
        backgroundRes = R.drawable.background_secondary_199_51_48_roundedcorner_4dp
    ),
    /**
     * SOFT_FAILURE uses the same icon, label and background as PENDING, so the two look identical
     * on screen.
     */
    SOFT_FAILURE(
        iconRes = R.drawable.ic_fail,
        statusRes = R.string.payment_status_pending,
        backgroundRes = R.drawable.background_secondary_151_151_151_roundedcorner_4dp
    ),
    /**
     * Displays exactly like HARD_FAILURE.
     */
    SOFT_FAILURE_FINAL(
        iconRes = R.drawable.ic_fail,
        statusRes = R.string.payment_status_failure,
        backgroundRes = R.drawable.background_secondary_199_51_48_roundedcorner_4dp
    ),
    SUCCESSFUL(
        iconRes = R.drawable.ic_successful,
        statusRes = R.string.payment_status_successful,
        backgroundRes = R.drawable.background_secondary_102_151_54_roundedcorner_4dp
    ),
    PENDING(
        iconRes = R.drawable.ic_fail,
        statusRes = R.string.payment_status_pending,
        backgroundRes = R.drawable.background_secondary_151_151_151_roundedcorner_4dp
    );

    /**
     * orEmpty turns a null label lookup into an empty string.
     */
    val status: String
        get() = AppUtils.getStringRes(
            statusRes
        ).orEmpty()

    val background: Drawable?
        get() = AppUtils.getDrawable(backgroundRes)

    val icon: Drawable?
        get() = AppUtils.getDrawable(iconRes)

    companion object {
        fun getPaymentStatus(status: String?): PaymentStatus {
            // The match is exact and case-sensitive: "SUCCESSFUL" gives SUCCESSFUL, while
            // "successful", null or any unknown name falls back to PENDING.
            return values().firstOrNull { it.name == status } ?: PENDING
        }
    }
}
