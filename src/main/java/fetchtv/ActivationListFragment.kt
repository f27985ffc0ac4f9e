/*
 * Lists the activation entries of a FetchActivationResponse passed in as an argument, titled with
 * the CMS product type. onViewCreated reads the response, builds an ActivationDetailAdapter from
 * the values of its stbActivationDetails map and binds it. A tapped row opens
 * ActivationDetailActivity with that entry and logs an analytics event labelled with its stbType.
 * newInstance is how the response argument gets supplied.
 */
package fetchtv

import au.com.velnelor.express.general.ui.BaseViewActivity
import android.os.Bundle
import android.view.View
import app.databinding.ItemImageBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.fetchtv.ActivationDetailActivity
import au.com.velnelor.express.moa.fetchtv.model.FetchActivationDetails
import au.com.velnelor.express.moa.fetchtv.model.FetchActivationResponse
import au.com.velnelor.express.general.util.CmsKey as Key

class ActivationListFragment : BaseNavFragment<Void, BaseVoidPresenter, ItemImageBinding>() {

    override fun getLayoutId(): Int {
        return R.string.empty
    }

    override fun getLayoutResId() = R.layout.subtitle_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val productType = CMS.getValue(Key.FETCH_PRODUCT_TYPE)
        // The type is declared non-null, so the fragment depends on newInstance having supplied
        // the response.
        val fetchActionResponse: FetchActivationResponse = getSerializableArgument(DataView.Arg.FIRST)

        // The subtitle is left unchanged when CMS has no product type.
        productType?.let(this::setHostSubtitle)

        // Without an attached context no adapter is built and the list stays unbound.
        safeContext?.let {
            // Rows follow the iteration order of the map's values, an empty map gives an empty
            // list, and the same productType, possibly null, titles every row.
            val adapter = ActivationDetailAdapter(
                it, productType,
                fetchActionResponse.stbActivationDetails
                    .values.toList(),
                object : ActivationDetailAdapter.ItemClickListener {
                    override fun onItemClicked(fetchActivationDetails: FetchActivationDetails, position: Int) {
                        getHostActivity<BaseViewActivity<*, *, *>>()?.startActivityWithArgs(
                            ActivationDetailActivity::class.java,
                            ActivationDetailActivity.Info.ACTIVATION_DETAILS,
                            fetchActivationDetails
                        )

                        BaseAnalytics.logEventWithLabel(
                            R.string.image,
                            R.string.body,
                            fetchActivationDetails.stbType
                        )

                    }

                })

            binding.item = adapter
        }
    }

    override fun showBackButton() = true

    companion object ActivationListFragmentFactory {
        @JvmStatic
        fun newInstance(fetchActivationResponse: FetchActivationResponse): ActivationListFragment {
            return ActivationListFragment().withArguments(fetchActivationResponse)
        }
    }
}
