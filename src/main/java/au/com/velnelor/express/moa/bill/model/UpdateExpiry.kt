package au.com.velnelor.express.moa.bill.model

import java.io.Serializable

/**
 * UpdateExpiry object
 */

data class UpdateExpiry(	val newMonth: String?,
                         val newYear:  String?,
                         val cardId:  String?
): Serializable
