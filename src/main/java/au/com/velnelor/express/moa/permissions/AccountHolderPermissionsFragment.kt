/*
 * Loads the logged-in account holder's delegate permissions, lists them, and prepares a revoke
 * request when a contact is picked. onViewCreated asks the view model for permissions using the
 * cached contact ID. showData takes the ViewPermissionsResponse, keeps its contact ID and builds
 * wrappers through DelegatePermissionsMapper. It then sets the list, the empty text and the
 * loading flags, and logs analytics. A pick fills revokeRequest, delegateName and
 * delegateContactNumber, which AccountPermissionsActivity reads to open the revoke screen.
 */
package au.com.velnelor.express.moa.permissions

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.moa.permissions.PermissionsRecyclerListAdapter.Type
import au.com.velnelor.express.moa.permissions.PermissionsRecyclerListAdapter.Type.APPROVED_REQUESTS
import au.com.velnelor.express.moa.permissions.PermissionsRecyclerListAdapter.Type.APPROVED_SECONDARY_BAR_ACCESS
import au.com.velnelor.express.moa.permissions.PermissionsRecyclerListAdapter.Type.PENDING_REQUESTS
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.delegate.ContactInfo
import au.com.velnelor.portal.express.mobileapi.model.delegate.RevokePermissionsRequest
import au.com.velnelor.portal.express.mobileapi.model.delegate.ViewPermissionsResponse
import app.databinding.RefreshListBinding
import fragments.BaseFragment
import app.permissions.DelegatePermissionsMapper
import app.session2.ProfileCache
import java.io.Serializable

class AccountHolderPermissionsFragment : BaseFragment<Serializable, PermissionsViewModel, RefreshListBinding>() {

    companion object {
        fun newInstance() = AccountHolderPermissionsFragment()
    }

    /**
     * Public so the host activity can read it after a pick; it stays null until then.
     */
    var revokeRequest: RevokePermissionsRequest? = null
    var delegateName: String? = null
    var delegateContactNumber: String = ""

    /**
     * Set from the response in showData before the adapter is created, so every revoke request
     * built from that adapter carries it.
     */
    private var accountHolderContactId: String = ""
    private val customerProfileType = "CustomerProfile"
    private val billingArrangementType = "BillingArrangement"

    override fun getLayoutId(): Int = 2131957488

    override fun getLayoutResId(): Int = R.layout.fragment_account_permissions

    override fun getMessageId(): Int = if (Service.isNonMobile()) 2131955620 else R.string.ua_screen_permissions_error

    override fun getMessagingQueueType() = if (Service.isNonMobile()) MessagingQueueType.FIXED_GENERAL else MessagingQueueType.MOBILE_GENERAL

    override fun getDefaultMessage(): Int = R.string.default_permission_list_loading_message

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshing = true
        // No request is made when the cache has no contact ID, which leaves the refreshing state
        // set above.
        ProfileCache.getContactId()?.let { viewModel.viewPermissions(it) }
    }

    override fun showData(data: Serializable?) {
        if (data is ViewPermissionsResponse) {
            val response = data
            accountHolderContactId = response.contactId
            val builder = DelegatePermissionsMapper
            val permissionsList = builder.buildPermissionsWrappers(response)
            val hasRequests = !builder.isAllNoRequests(permissionsList)
            // A null answer from the mapper counts as false.
            val hasPendingRequests = builder.hasPendingDelegates(response) ?: false
            val hasApprovedRequests = builder.hasApprovedDelegates(response) ?: false

            // Pending requests are shown only when both approved and pending delegates exist, and
            // the same condition drives isLoading.
            showPermissions(permissionsList, hasApprovedRequests && hasPendingRequests)

            binding.isLoading = (hasApprovedRequests && hasPendingRequests)
            binding.refreshing = hasRequests
            // For example, with requests present and none pending the text is the request
            // subtitle. With no requests but approved delegates it is the approved subtitle.
            binding.emptyText = when {
                !hasRequests -> if (hasApprovedRequests) AppUtils.getStringRes(R.string.permission_approved_subtitle) else AppUtils.getStringRes(R.string.ms_no_permissions)
                hasPendingRequests -> AppUtils.getStringRes(R.string.permission_approved_subtitle)
                else -> AppUtils.getStringRes(R.string.permission_request_subtitle)
            }

            val screenTrackingId = if (binding.isLoading) (getString(R.string.ua_screen_permissions_account_holder_loading)) else (getString(R.string.ua_screen_permissions_account_holder_list))
            BaseAnalytics.trackScreenView(requireActivity(), screenTrackingId)
            BaseAnalytics.logEventWithLabel(R.string.ua_event_action_permissions, R.string.ua_event_tracking_list, AppUtils.getStringRes(R.string.ua_event_permissions_label_format, countPermissionsOfType(permissionsList, APPROVED_REQUESTS), countPermissionsOfType(permissionsList, PENDING_REQUESTS), countPermissionsOfType(permissionsList, APPROVED_SECONDARY_BAR_ACCESS)))
        }
    }

    private fun  countPermissionsOfType(permissionsList: List<PermissionsWrapper> , type: Type) : Int {
        // Only the first wrapper of the type is counted; a missing wrapper or a null delegate list
        // gives 0.
        val listWrapper = permissionsList.firstOrNull {
            it.type == type
        }
        return listWrapper?.delegates?.size ?: 0
    }

    override fun onError(throwable: Throwable?) {
        // REST failures are logged and the fragment notifies its host of detachment instead of
        // using the base error handling; other throwables go to the base.
        if (throwable is RestException) {
            ErrorHandler.logRestError(throwable)
            notifyFragmentDetached()
        } else {
            super.onError(throwable)
        }
    }

    private fun showPermissions(permissionList: List<PermissionsWrapper>, showPendingRequests: Boolean) {
        // Nothing is shown without a context. Each call makes a new adapter whose LiveData is
        // observed for the view's lifecycle.
        getSafeContext()?.let { context ->
            val adapter = PermissionsRecyclerListAdapter(context, permissionList, showPendingRequests)
            binding.list.adapter = adapter
            adapter.contactInfoLiveData
                    .observe(viewLifecycleOwner, Observer { contactInfo -> onContactSelected(adapter, contactInfo) })
        }
    }

    private fun onContactSelected(adapter: PermissionsRecyclerListAdapter, contactInfo: ContactInfo?) {

        revokeRequest = RevokePermissionsRequest().also {
            it.setAccountHolderContactId(accountHolderContactId)
            // The billing account number is whatever the adapter's text field holds at the moment
            // of the pick.
            it.setBillingAccountNumber(adapter.textField.get())
            it.setDelegateContactId(contactInfo?.contactId)
            delegateContactNumber = contactInfo?.contactNumber ?: ""
            delegateName = contactInfo!!.firstName + " " + contactInfo.lastName
            // Only the role "Billing Contact (S)" yields the billing arrangement type. Any other
            // role, for example "Billing Contact (P)", gives the customer profile type.
            it.setEntityType(if (ContactRole.ACCOUNT_HOLDER.description == contactInfo.role || ContactRole.BILLING_CONTACT_SECONDARY.description != contactInfo.role) customerProfileType else billingArrangementType)
        }
        notifyWindowAttached()
    }

    /**
     * Only ACCOUNT_HOLDER and BILLING_CONTACT_SECONDARY are compared in this class, and each
     * description must match the role text exactly.
     */
    private enum class ContactRole constructor(val description: String) {
        ACCOUNT_HOLDER("Account Holder"),
        ACCOUNT_CONTACT("Account Contact"),
        BILLING_CONTACT_PRIMARY("Billing Contact (P)"),
        BILLING_CONTACT_SECONDARY("Billing Contact (S)"),
        SERVICE_CONTACT("Service Contact"),
        UNKNOWN("Unknown")
    }
}
