/*
 * Maps recharge partitions to drawable icons for display. The lookup matches the partition ID
 * against each constant's id, ignoring case, and falls back to UNKNOWN when nothing matches or the
 * partition is null.
 */
package au.com.velnelor.express.moa.recharge.creditcard

import androidx.annotation.DrawableRes
import au.com.velnelor.portal.express.mobileapi.model.common.RechargePartition

enum class PartitionIcon (
        val id: String?,
        @DrawableRes val icon: Int ) {

    MY_DATA     ( "3", R.drawable.service_extras_data_name    ),
    DATA_ROLLOVER ("12", 2131231434 ),
    MY_MUSIC    ("36", R.drawable.service_extras_my_video_unlimited_name ),
    MY_VIDEO    ("15", R.drawable.service_extras_my_video_unlimited_name ),
    MY_MESSAGES ("2", 2131231436),
    MY_TALK     ("17",  2131231438),
    MY_TALK_INTERNATIONAL ("11", R.drawable.service_extras_talk_internation_inclusive_name),
    MY_CREDIT   ("RM", R.drawable.service_extras_credit_name  ),
    EXTRA_CREDIT("31", 2131231271),
    EXPIRY_EXTENSION ("TBD", 2131231268),
    UNKNOWN     (null,  2131231502);

    companion object {
        fun fromRechargePartition( rechargePartition: RechargePartition?): PartitionIcon {
            return when {
                // find returns the first constant in declaration order that matches, so "rm" picks
                // MY_CREDIT. A null partitionID equals UNKNOWN's null id and still gives UNKNOWN.
                rechargePartition != null -> values().find { it.id.equals( rechargePartition.partitionID, true ) }
                else -> null
            } ?: UNKNOWN
        }
    }
}
