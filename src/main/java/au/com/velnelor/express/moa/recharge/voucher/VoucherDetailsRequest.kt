/*
 * A serializable request naming the service whose voucher details are wanted.
 */
package au.com.velnelor.express.moa.recharge.voucher

import java.io.Serializable

data class VoucherDetailsRequest(val sourceServiceId: String): Serializable
