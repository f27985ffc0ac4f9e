package au.com.velnelor.express.moa.mids

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.mids.service.model.AccountActivity
import app.databinding.CardListBinding
import app.logging.Logger
import java.io.Serializable

/**
 * Shows the identity header and the account activity list from the view model's identitySearches
 * and accountSearches.
 */
class MastercardManageIdFragment :
    MastercardFragment<Serializable, MastercardViewModel, CardListBinding>() {

    override val layoutResId: Int
        get() = 2131558732

    override val messageId: Int
        get() = 2131956330

    override val defaultMessage: Int
        get() = 2131955629

    override val isFragmentScopedViewModel: Boolean
        get() = false

    override val layoutId: Int
        get() = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is drawn when identitySearches or its attributes are null. The header is set
        // before the activity list is checked, so it can show with no list.
        val viewModelIdentity = viewModel.identitySearches
        if(viewModelIdentity!=null){
        viewModelIdentity.attributes?.also { attrs ->
            Logger.log("Mastercard getFormattedFullName " + attrs.formattedFullName)
            binding.header.setAttributes(attrs)
            viewModel.accountSearches?.userAccountActivities?.also { accounts ->
                val decorator = DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                ).also {
                    it.setDrawable(
                        AppUtils.getDrawable2(2131231985)
                    )
                }
                binding.list.also {
                    it.addItemDecoration(decorator)
                    // The cast needs the activity list to be an ArrayList at runtime. Any other
                    // List type throws ClassCastException here.
                    it.adapter =
                        AccountActivityAdapter(
                            requireContext(),
                            accounts as ArrayList<AccountActivity>,
                            onItemClick = {
                            })
                }
            }
        }
        }
    }
}
