package au.com.velnelor.express.moa.permissions

import java.io.Serializable

/**
 * One adapter row; type selects its view type and heading rule.
 */
data class PermissionsWrapper(
    val type: PermissionsRecyclerListAdapter.Type,
    val account: String?,
    val contactId: String?,
    val contactNumber: String?,
    val name: String?,
    val delegates: List<Any>?
) : Serializable {
    /**
     * Rows are ordered by billing account number, so an account's pending and approved rows sit
     * together.
     */
    val sortKey: String?
        get() = account
}
