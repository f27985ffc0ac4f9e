/*
 * Binds each permissions row, one PermissionsWrapper per item, by giving it a nested
 * PermissionsAdapter over the wrapper's delegates, a billing account heading and an expanded flag.
 * Every nested adapter receives this adapter's contactInfoLiveData and textField, so whoever
 * observes those two fields sees values set from any row. Heading and expansion are worked out
 * during binding, and the heading depends on the item bound just before.
 */
package au.com.velnelor.express.moa.permissions

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerTextBinding
import app.permissions.DelegatePermissionsMapper
import app.permissions.PermissionsAdapter
import au.com.velnelor.portal.express.mobileapi.model.delegate.ContactInfo
import swipe.BaseRecyclerAdapter

class PermissionsRecyclerListAdapter(
    context: Context,
    delegates: List<PermissionsWrapper>,
    private val hasApprovedAndPending: Boolean):
    BaseRecyclerAdapter<PermissionsWrapper, RecyclerTextBinding, RecyclerView.ViewHolder>(
        context,
        delegates
    ) {

    /**
     * The view type is the Type ordinal, so reordering the Type constants changes the numbers
     * handed to the RecyclerView.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal
    override fun getLayoutId() = R.layout.permissions_list

    val contactInfoLiveData = MutableLiveData<ContactInfo>()

    val textField = ObservableField<String>()

    /**
     * Heading of the previously bound item. An APPROVED_REQUESTS item shows its heading only when
     * it differs from this one.
     */
    private var headerText: String? = null

    /**
     * True while the item being bound is NO_REQUESTS, false for any other item, so only
     * NO_REQUESTS items are expanded.
     */
    private var noRequests = true

    override fun bindItem(
        binding: RecyclerTextBinding,
        permissionsWrapper: PermissionsWrapper,
        position: Int
    ) {
        val itemStringList =  permissionsWrapper.delegates
        // No nested adapter is built when delegates is null, and the item list is then bound with
        // a null adapter.
        val stringListAdapter = itemStringList?.let {
            PermissionsAdapter (
                binding.root.context,
                it,
                permissionsWrapper,
                contactInfoLiveData,
                textField,
                hasApprovedAndPending
            )
        }

        // A null or empty account is passed through unformatted, so the heading stays null or
        // empty.
        val heading = if (!permissionsWrapper.account.isNullOrEmpty()) {
            DelegatePermissionsMapper.formatBillingAccountTitle(permissionsWrapper.account)
        } else {
            permissionsWrapper.account
        }

        if (permissionsWrapper.type == Type.APPROVED_REQUESTS) {
            // Two APPROVED_REQUESTS rows for the same account, bound one after the other, show the
            // heading once, because the second one gets null.
            if (headerText != heading) {
                binding.heading = heading
            } else {
                binding.heading = null
            }
        } else {
            heading.let {
                binding.heading = it
            }
        }
        headerText = heading

        if(permissionsWrapper.type != Type.NO_REQUESTS){
            noRequests = false
        } else {
            noRequests = true
        }

        binding.itemList.adapter = stringListAdapter

        binding.expanded = noRequests
    }

    enum class Type {
        APPROVED_REQUESTS,
        APPROVED_SECONDARY_BAR_ACCESS,
        NO_REQUESTS,
        PENDING_APPROVAL,
        PENDING_REQUESTS,
        REQUESTED_ACCOUNT_ACCESS
    }

}
