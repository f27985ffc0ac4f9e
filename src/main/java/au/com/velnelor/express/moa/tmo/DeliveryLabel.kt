/*
 * Defines four delivery states as singletons, each holding three string resource ids: a status
 * label, an approximate-date connector and an accessibility template. The strings are looked up
 * through AppUtils on every read, not cached.
 */
package au.com.velnelor.express.moa.tmo

import androidx.annotation.StringRes
import au.com.velnelor.express.general.util.AppUtils

sealed class DeliveryLabel(
    @StringRes private val labelId: Int,
    @StringRes private val approxConnectionLabelId: Int,
    @StringRes private val accessibilityGroupedTextId: Int
) {
    object PlacedLabel : DeliveryLabel(
        R.string.delivery_status_placed,
        R.string.tmo_approximate_date_placed,
        R.string.cd_grouped_date
    )

    object ShippedLabel : DeliveryLabel(
        R.string.delivery_status_shipped,
        R.string.tmo_approximate_date_shipped,
        R.string.cd_grouped_date_at_time
    )

    /**
     * Delivered and Pending reuse the shipped connector string instead of having their own.
     */
    object DeliveredLabel : DeliveryLabel(
        R.string.delivery_status_delivered,
        R.string.tmo_approximate_date_shipped,
        R.string.cd_grouped_date_delivered
    )

    object PendingLabel : DeliveryLabel(
        R.string.delivery_status_pending,
        R.string.tmo_approximate_date_shipped,
        R.string.cd_grouped_date_at_time
    )

    val label: String
        get() = AppUtils.getStringRes(labelId)

    val approxConnectionLabel: String
        get() = AppUtils.getStringRes(approxConnectionLabelId)

    /**
     * Fills the template with orderDate as its only format argument.
     */
    fun getAccessibilityGroupedText(orderDate: String): String = AppUtils.getStringRes(accessibilityGroupedTextId, orderDate)

    /**
     * Only Shipped and Pending are highlighted; Placed and Delivered are not.
     */
    val isHighlighted: Boolean
        get() = this == ShippedLabel || this == PendingLabel
}
