/*
 * Shows service wrappers as billing account cards in a reorderable list. The view type is the
 * wrapper's service group ordinal, which onCreateViewHolder turns back into a display type while
 * inflating the card and wiring its click. bindItem fills the card per item, and a click packs the
 * card's label, account and display type into an AccountSelection for the listener. saveOrder
 * persists the current item order.
 */
package au.com.velnelor.express.moa.serviceswitcher

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.com.velnelor.express.general.ui.ItemViewHolder
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.model.MultiServiceWrapper
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.common.AccountStatus
import au.com.velnelor.portal.express.mobileapi.model.profile.BillingAccount
import app.databinding.BillingAccountCardBinding
import swipe.BaseRecyclerAdapter

/**
 * Adapter class for supporting the account data
 */
class ServiceSwitcherAdapter(context: Context, items: List<MultiServiceWrapper>,
                             private val accountClick: AccountClickListener?) :
        BaseRecyclerAdapter<MultiServiceWrapper, ViewDataBinding, RecyclerView.ViewHolder>(context, items) {

    override fun getLayoutId() = 0

    /**
     * Persists the whole current item list order, ignoring which holder moved.
     */
    override fun saveOrder(recyclerView: RecyclerView?, viewHolder: RecyclerView.ViewHolder?) {
        MultiServiceUtil.saveMultiServiceOrder(items)
    }

    /**
     * Example: a PREPAID wrapper gives ordinal 2, which onCreateViewHolder maps back to
     * PREPAID_SERVICES.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].serviceGroup.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, serviceGroup: Int): RecyclerView.ViewHolder {
        val serviceSwitchAccountItemBinding: BillingAccountCardBinding = DataBindingUtil
                .inflate(inflater, R.layout.service_switch_account_item, parent,
                        false)
        // Reads the binding at click time, so it reports whichever item was bound last.
        serviceSwitchAccountItemBinding.leftLayout.setOnClickListener {
            onAccountClicked(serviceSwitchAccountItemBinding, it)
        }

        // Set display type depending on service group
        serviceSwitchAccountItemBinding.displayType = when (ServiceSelectionUtil.ServiceGroup.values()[serviceGroup]) {
            ServiceSelectionUtil.ServiceGroup.PENDING -> DisplayType.PENDING_SERVICES
            ServiceSelectionUtil.ServiceGroup.PREPAID -> DisplayType.PREPAID_SERVICES
            else -> DisplayType.ACCOUNT
        }
        return ItemViewHolder(serviceSwitchAccountItemBinding.root)
    }

    override fun bindItem(binding: ViewDataBinding, serviceWrapper: MultiServiceWrapper,
                          position: Int) {
        // Only the card binding is filled; bindings are executed before the content description is
        // built, so the title and value texts hold this item's values; account cards join both
        // texts, other types use the value text alone.
        if (binding is BillingAccountCardBinding) {
            binding.account = serviceWrapper.billingAccount
            binding.label = serviceWrapper.name
            binding.setCount(position)
            // Loading marks the card whose name equals the current account label.
            binding.setLoading(serviceWrapper.name == Service.getAccountLabel())
            // Selected means the account is suspended, which also disables clicks on the left
            // side.
            binding.selected =
                    serviceWrapper.billingAccount?.faStatus == AccountStatus.SUSPENDED
            binding.leftLayout.isEnabled = !binding.selected

            // Execute the binding
            binding.executePendingBindings()

            // Set content description for accessibility
            binding.rightLayout.contentDescription =
                    AppUtils.getStringRes(R.string.content_desc_more, if (binding.displayType == DisplayType.ACCOUNT)
                        "${binding.titleText.text} ${binding.valueText.text}"
                    else binding.valueText.text.toString())
        }
    }

    private fun onAccountClicked(binding: BillingAccountCardBinding, view: View) {

        // With no listener a click does nothing; a null display type leaves the ACCOUNT default.
        accountClick?.onAccountSelected(AccountClickListener.AccountSelection()
                .also {
                    it.name = binding.label
                    it.account = binding.account
                    binding.displayType?.let { type ->
                        it.type = type
                    }
                })
    }

    /**
     * Interface for the click event listener of items in the list.
     */
    interface AccountClickListener {
        class AccountSelection {
            var name: String? = null
            var type = DisplayType.ACCOUNT
            var account: BillingAccount? = null
        }

        fun onAccountSelected(data: AccountSelection)
    }
}
