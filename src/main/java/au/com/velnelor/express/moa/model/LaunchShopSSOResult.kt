/*
 * Immutable result holding a success flag, param, shop item title and target URL.
 */
package au.com.velnelor.express.moa.model

import java.io.Serializable

class LaunchShopSSOResult(
    val success: Boolean,
    val param: String?,
    val shopItemTitle: String?,
    val targetUrl: String?
) : Serializable
