/*
 * Shows the current service's permission summary. onViewCreated asks the view model for the
 * permissions of Service.getServiceId(), and showData acts only when it receives a
 * ViewServiceUserPermissionsResponse. From that response it sets the binding flags, fills the
 * options list through DelegatePermissionsMapper and records the screen view. Each of the four
 * clickable views logs an analytics event and then calls one of two base-class notifications. A
 * REST failure is logged and detaches the fragment, while any other failure goes to the base
 * handler.
 */
package app.permissions

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.moa.permissions.PermissionsRecyclerListAdapter
import au.com.velnelor.express.moa.permissions.PermissionsViewModel
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.delegate.ViewServiceUserPermissionsResponse
import app.databinding.OptionsBinding
import fragments.BaseFragment
import java.io.Serializable

class PermissionsListFragment : BaseFragment<Serializable, PermissionsViewModel, OptionsBinding>() {

    companion object {
        fun newInstance(): PermissionsListFragment = PermissionsListFragment()
    }

    override fun getTitleResId() = 0

    override fun getSubtitleResId() = R.string.delegation_summary_pageheading

    override fun getLayoutResId() = R.layout.fragment_service_permissions

    override fun showData(data: Serializable?) {
        // Any other data, including null, leaves the screen unchanged.
        if (data is ViewServiceUserPermissionsResponse) {
            binding.expanded = data.isAbleToRequestDelegation()
            // The view is visible when at least one request waits in either direction. For
            // example, an empty approver list with a non-null requester still makes it visible.
            binding.visible = data.pendingRequestAsApprover.isNotEmpty() || data.pendingRequestAsRequester != null
            // Enabled only when this result has no pending requests in either direction.
            binding.enabled = data.pendingRequestAsRequester == null && data.pendingRequestAsApprover.isEmpty()
            // True only when requests are waiting for this user to approve. The screen-view name
            // below depends on it, so an approver-side pending request is tracked as history and
            // anything else as current permissions.
            binding.selected = data.pendingRequestAsApprover.isNotEmpty()
            binding.options.adapter = PermissionsRecyclerListAdapter(requireContext(), DelegatePermissionsMapper.buildServiceUserWrappers(data), false)
            BaseAnalytics.trackScreenView(requireActivity(), getString(if (binding.selected) R.string.perm_delegation_history else R.string.perm_current_permission_title))
        }
    }

    /**
     * Only a RestException is logged and detaches the fragment. A null throwable or any other type
     * falls through to the base class.
     */
    override fun onError(throwable: Throwable?) {
        val restException = throwable as? RestException
        if (restException != null) {
            ErrorHandler.logRestError(restException)
            notifyFragmentDetached()
        } else {
            super.onError(throwable)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch runs every time the view is created, so a recreated view loads the data again.
        viewModel.viewServiceUserPermissions(Service.getServiceId())
        binding.rightButton.setOnClickListener { v -> onPrimaryButtonClicked(v) }
        // The title view acts as the secondary button here.
        binding.title.setOnClickListener { v -> onSecondaryButtonClicked(v) }
        binding.leftButton.setOnClickListener { v -> onTertiaryButtonClicked(v) }
        binding.footer.setOnClickListener { v -> onQuaternaryButtonClicked(v) }
    }


    /**
     * The primary and quaternary handlers log the same event and both call notifyWindowAttached,
     * so the right button and the footer behave the same way.
     */
    private fun onPrimaryButtonClicked(v: View) {
        BaseAnalytics.logEventWithValues(R.string.perm_category_permission_details, R.string.perm_clicked_confirm, R.string.perm_action_submit_request_perm)
        notifyWindowAttached()
    }

    /**
     * The secondary and tertiary handlers both call notifyFragmentVisible and differ only in the
     * action label they log.
     */
    private fun onSecondaryButtonClicked(v: View) {
        BaseAnalytics.logEventWithValues(R.string.perm_category_permission_details, R.string.perm_clicked_cancel, R.string.perm_action_cancel)
        notifyFragmentVisible()
    }

    private fun onTertiaryButtonClicked(v: View) {
        BaseAnalytics.logEventWithValues(R.string.perm_category_permission_details, R.string.perm_clicked_confirm, R.string.perm_action_view_permissions)
        notifyFragmentVisible()
    }

    private fun onQuaternaryButtonClicked(v: View) {
        BaseAnalytics.logEventWithValues(R.string.perm_category_permission_details, R.string.perm_clicked_confirm, R.string.perm_action_submit_request_perm)
        notifyWindowAttached()
    }
}
