package app.permissions

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ApprovedRequestBinding
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.permissions.PermissionsWrapper
import au.com.velnelor.portal.express.mobileapi.model.delegate.ContactInfo
import swipe.BaseRecyclerAdapter

/**
 * The inner list of one permissions row (PermissionsRecyclerListAdapter): the row's delegates, each
 * a contact with its name and number. Tapping a contact puts the row's billing account in textField
 * and posts the contact to contactInfoLiveData, which the screen answers with the revoke or respond
 * step for it.
 */
class PermissionsAdapter(
    context: Context,
    delegates: List<Any>,
    private val wrapper: PermissionsWrapper,
    private val contactInfoLiveData: MutableLiveData<ContactInfo>,
    private val textField: ObservableField<String>,
    private val hasApprovedAndPending: Boolean
) : BaseRecyclerAdapter<Any, ApprovedRequestBinding, RecyclerView.ViewHolder>(context, delegates) {

    override fun getLayoutId() = R.layout.account_delegates_item

    override fun bindItem(binding: ApprovedRequestBinding, item: Any, position: Int) {
        val contact = item as? ContactInfo
        binding.setTitle(wrapper.name)
        binding.setContact(contact)
        // With both approved and pending rows on the screen, each contact shows its details.
        binding.setExpanded(hasApprovedAndPending)
        binding.root.setOnClickListener {
            if (contact != null) {
                textField.set(wrapper.account)
                contactInfoLiveData.value = contact
            }
        }
    }
}
