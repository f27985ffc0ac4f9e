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
) : Serializable
