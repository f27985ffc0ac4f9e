/*
 * Fills an identity header and a list of account activities from the view model's identitySearches
 * and accountSearches. Nothing is bound when identitySearches or its attributes is null. When
 * accountSearches or its userAccountActivities is null, the header is still filled but the list
 * gets no divider and no adapter.
 */
package au.com.velnelor.express.moa.mids

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.mids.service.model.AccountActivity
import app.databinding.CardListBinding
import app.logging.Logger
import java.io.Serializable

class MastercardManageIdFragment :
    MastercardFragment<Serializable, MastercardViewModel, CardListBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_mastercard_manage_id

    override fun getMessageId(): Int = 2131956330

    override fun getDefaultMessage(): Int = 2131955629

    override fun isFragmentScopedViewModel(): Boolean = false

    override fun getLayoutId(): Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModelIdentity = viewModel.identitySearches
        if(viewModelIdentity!=null){
        // The header depends only on the attributes, so it is set before, and independently of,
        // the account list.
        viewModelIdentity.attributes?.also { attrs ->
            Logger.logDebug("Mastercard getFormattedFullName " + attrs.getFormattedFullName())
            binding.header.setAttributes(attrs)
            viewModel.accountSearches?.userAccountActivities?.also { accounts ->
                val decorator = DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                ).also {
                    // Replaces the decoration's default divider drawable with the app's own.
                    it.setDrawable(
                        AppUtils.getDrawable(2131231985)
                    )
                }
                binding.list.also {
                    it.addItemDecoration(decorator)
                    // The cast needs the activities to be an ArrayList at runtime, and any other
                    // List type throws ClassCastException here. The click handler passed in does
                    // nothing.
                    it.adapter =
                        AccountActivityAdapter(
                            requireContext(),
                            accounts as ArrayList<AccountActivity>,
                            onActivityClicked = {
                            })
                }
            }
        }
        }
    }
}
