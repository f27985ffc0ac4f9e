package au.com.velnelor.express.common.auth.account

import au.com.velnelor.portal.express.mobileapi.model.common.PaginatedInfo
import au.com.velnelor.portal.express.mobileapi.model.profile.BillingAccount
import java.io.Serializable

/**
 * This POJO is used to hold information about which Billing Account and pagination settings to use
 * when requesting a profile. By default the billing account is omitted and the first page is
 * requested.
 */
data class ProfileRequest @JvmOverloads constructor(
        val userName: String,
        val billingAccount: BillingAccount? = null,
        val paginatedInfo: PaginatedInfo = PaginatedInfo().apply { this.pageNum = 1 }) :
        Serializable
