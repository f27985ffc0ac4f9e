/*
 * Shows the active channel packs of the linked service. onViewCreated asks ChannelPacksLoader to
 * fetch them by product id, and showData filters the response and binds a ChannelPacksAdapter.
 */
package fetchtv

import android.os.Bundle
import android.view.View
import app.databinding.SelectionBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.profile.FetchChannelPackResponse

class ChannelPacksFragment : BaseNavFragment<FetchChannelPackResponse, ChannelPacksLoader, SelectionBinding>() {

    override fun getLayoutId() = R.string.field

    @Suppress("UNCHECKED_CAST", "UNNECESSARY_SAFE_CALL")
    override fun showData(data: FetchChannelPackResponse?) {
        // Only packs whose status is exactly "ACTIVE" are kept, so three packs with one active
        // give a one-row list.
        val packList = data?.channelPackDetails?.values?.toList()?.filter { it.status == "ACTIVE" }

        packList?.let { list ->
            safeContext?.let {
                binding.selection = ChannelPacksAdapter(it, list)
            }
        }

        // Set true when no adapter is bound or the adapter reports itself empty.
        binding.loading = binding.selection?.isEmpty ?: true
    }

    override fun getLayoutResId() = R.layout.section

    override fun getDefaultMessage() = R.string.pen

    override fun onError(t: Throwable) {
        // A RestException with status 1003 sets that same flag instead of taking the default error
        // handling.
        if (t is RestException && t.statusCode == 1003)
            binding.loading = true
        else
            super.onError(t)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Service.getLinkedService()?.productId?.let(viewModel::fetchChannelPacks)
    }

    override fun showBackButton() = true
}
