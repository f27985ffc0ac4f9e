/*
 * Turns delegate-permission responses into flat lists of PermissionsWrapper rows, each tagged with
 * a Type and carrying an account, contact details and a delegate list. buildPermissionsWrappers
 * and buildServiceUserWrappers each read one response type and return a new list. The nested
 * comparators fix the order of rows and of the delegates inside them. The remaining helpers answer
 * yes/no questions about a response or about a built list.
 */
package app.permissions

import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.permissions.PermissionsRecyclerListAdapter.Type
import au.com.velnelor.express.moa.permissions.PermissionsWrapper
import au.com.velnelor.portal.express.mobileapi.model.delegate.ContactInfo
import au.com.velnelor.portal.express.mobileapi.model.delegate.ViewPermissionsResponse
import au.com.velnelor.portal.express.mobileapi.model.delegate.ViewServiceUserPermissionsResponse

object DelegatePermissionsMapper {

    /**
     * The account number is passed as the single format argument to the looked-up string.
     */
    fun formatBillingAccountTitle(billingAccountNumber: String): String {
        // Format string resource for the billing account label
        return AppUtils.getStringRes(2131952297, billingAccountNumber)
    }

    /**
     * Returns at most two rows, in a fixed order: the requester row first, then the approver row.
     * Returns an empty list when neither pending field is set.
     */
    fun buildServiceUserWrappers(permissionsList: ViewServiceUserPermissionsResponse): List<PermissionsWrapper> {
        val items = mutableListOf<PermissionsWrapper>()
        // The single pending request is wrapped in a one-element list, so it matches the list
        // shape of the other rows.
        permissionsList.pendingRequestAsRequester?.let {
            items.add(
                PermissionsWrapper(
                    type = Type.REQUESTED_ACCOUNT_ACCESS,
                    account = null,
                    contactId = null,
                    contactNumber = null,
                    name = null,
                    delegates = listOf(it)
                )
            )
        }
        // takeIf treats an empty list like null, so no PENDING_APPROVAL row is ever built with
        // zero delegates.
        permissionsList.pendingRequestAsApprover?.takeIf { it.isNotEmpty() }?.let {
            items.add(
                PermissionsWrapper(
                    type = Type.PENDING_APPROVAL,
                    account = null,
                    contactId = null,
                    contactNumber = null,
                    name = null,
                    delegates = it
                )
            )
        }
        return items
    }

    fun buildPermissionsWrappers(permissions: ViewPermissionsResponse): List<PermissionsWrapper> {
        val noRequestsOrRequests = mutableListOf<PermissionsWrapper>()
        val approvedDelegatesWrapper = mutableListOf<PermissionsWrapper>()
        val accountHolderName = "${permissions.firstName} ${permissions.lastName}"

        // The map key is ignored and the account number comes from the value. Each account yields
        // a PENDING_REQUESTS row, an APPROVED_REQUESTS row, both, or one NO_REQUESTS row. For
        // example, 2 pending and 0 approved gives only a PENDING_REQUESTS row.
        permissions.accountHolderPermissions.billingAccountToAccountHolderInfo?.forEach { (_, accountHolderInfo) ->
            if (accountHolderInfo.pendingDelegates.isNotEmpty()) {
                noRequestsOrRequests.add(
                    PermissionsWrapper(
                        type = Type.PENDING_REQUESTS,
                        account = accountHolderInfo.billingAccountNumber,
                        contactId = permissions.contactId,
                        contactNumber = permissions.contactNumber,
                        name = accountHolderName,
                        delegates = accountHolderInfo.pendingDelegates.sortedWith(PendingContactComparator())
                    )
                )
            }
            if (accountHolderInfo.approvedDelegates.isNotEmpty()) {
                noRequestsOrRequests.add(
                    PermissionsWrapper(
                        type = Type.APPROVED_REQUESTS,
                        account = accountHolderInfo.billingAccountNumber,
                        contactId = permissions.contactId,
                        contactNumber = permissions.contactNumber,
                        name = accountHolderName,
                        delegates = accountHolderInfo.approvedDelegates.sortedWith(ApprovedContactComparator())
                    )
                )
            }
            // This fires only when both lists are empty, so every account-holder billing account
            // produces at least one row.
            if (accountHolderInfo.pendingDelegates.isEmpty() && accountHolderInfo.approvedDelegates.isEmpty()) {
                noRequestsOrRequests.add(
                    PermissionsWrapper(
                        type = Type.NO_REQUESTS,
                        account = accountHolderInfo.billingAccountNumber,
                        contactId = permissions.contactId,
                        contactNumber = permissions.contactNumber,
                        name = accountHolderName,
                        delegates = null
                    )
                )
            }
        }

        // Each delegated billing account gives one APPROVED_SECONDARY_BAR_ACCESS row, whose only
        // delegate is that account's primary contact.
        permissions.delegatePermissions.billingAccountToDelegateInfo?.forEach { (_, delegateInfo) ->
            approvedDelegatesWrapper.add(
                PermissionsWrapper(
                    type = Type.APPROVED_SECONDARY_BAR_ACCESS,
                    account = delegateInfo.billingAccountNumber,
                    contactId = permissions.contactId,
                    contactNumber = permissions.contactNumber,
                    name = accountHolderName,
                    delegates = listOf(delegateInfo.primaryContactInfo)
                )
            )
        }
        // The two groups are sorted separately and then concatenated. Delegate rows therefore
        // always follow account-holder rows, whatever their sortKey values.
        return noRequestsOrRequests.sortedWith(WrapperOrderComparator()) +
                approvedDelegatesWrapper.sortedWith(WrapperSortComparator())
    }

    /**
     * Returns null when the account-holder map is absent, and false when the map is empty. A null
     * delegate list counts as having no delegates.
     */
    fun hasApprovedDelegates(permissions: ViewPermissionsResponse): Boolean? {
        return permissions.accountHolderPermissions.billingAccountToAccountHolderInfo
            ?.values?.any { !it.approvedDelegates.isNullOrEmpty() }
    }

    /**
     * For an empty list, all returns true, so a response that produced no rows also counts as all
     * NO_REQUESTS.
     */
    fun isAllNoRequests(permissionsList: List<PermissionsWrapper>): Boolean {
        return permissionsList.all { it.type == Type.NO_REQUESTS }
    }

    /**
     * Has the same null-versus-false behaviour as hasApprovedDelegates, applied to the pending
     * lists instead.
     */
    fun hasPendingDelegates(permissions: ViewPermissionsResponse): Boolean? {
        return permissions.accountHolderPermissions.billingAccountToAccountHolderInfo
            ?.values?.any { it.pendingDelegates.isNullOrEmpty().not() }
    }

    /**
     * compareValues places a null sortKey before any non-null one.
     */
    class WrapperOrderComparator : Comparator<PermissionsWrapper> {
        override fun compare(o1: PermissionsWrapper, o2: PermissionsWrapper): Int {
            return compareValues(o1.sortKey, o2.sortKey)
        }
    }

    class WrapperSortComparator : Comparator<PermissionsWrapper> {
        override fun compare(p0: PermissionsWrapper, p1: PermissionsWrapper): Int {
            return compareValues(p0.sortKey, p1.sortKey)
        }
    }

    /**
     * compareValues compares firstName strings by character code, so uppercase initials sort
     * before lowercase ones and null names come first.
     */
    class PendingContactComparator : Comparator<ContactInfo> {
        override fun compare(o1: ContactInfo, o2: ContactInfo): Int {
            return compareValues(o1.firstName, o2.firstName)
        }
    }

    /**
     * Uses the same ordering as PendingContactComparator, applied to the approved delegate lists.
     */
    class ApprovedContactComparator : Comparator<ContactInfo> {
        override fun compare(o1: ContactInfo, o2: ContactInfo): Int {
            return compareValues(o1.firstName, o2.firstName)
        }
    }
}
