/*
 * Shows status detail for one product in an order, with a back action, a view-full-details action
 * and an eSIM info link. newInstance passes the type, order and product as the first three
 * arguments, and onViewCreated reads them back in that order. It sets the heading from the
 * product's activation status and wires three click listeners. Each of two feature gates is
 * combined with the order type to set a flag: the fetch-activation gate counts only for FETCH, and
 * the eSIM gate only for MOBILE.
 */
package au.com.velnelor.express.moa.tmo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.databinding.OrderContentBinding
import app.featureflags.FeatureGates
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.tmo.models.OrderModel
import au.com.velnelor.express.moa.tmo.models.ProductModel
import au.com.velnelor.express.general.util.CmsKey as Key
import fragments.BaseFragment

class TrackMyOrderStatusDetailFragment : BaseFragment<Void, BaseVoidPresenter, OrderContentBinding>() {

    /**
     * Both are set only in onViewCreated. The click handlers read tmoType, so they depend on the
     * arguments having been present.
     */
    lateinit var tmoType: TrackMyOrderType
    lateinit var selectedProduct: ProductModel

    override fun getTitleResId(): Int =
        0

    override fun getLayoutResId(): Int =
        R.layout.fragment_order_detail_status

    /**
     * The back image only calls notifyWindowAttached and logs no analytics.
     */
    private fun onBackClicked(view: View): Unit = notifyWindowAttached()

    private fun onViewDetailsClicked(view: View) {
        Analytics.trackOrder(R.string.anl_category_order, R.string.anl_action_navigate_next, AppUtils.getStringRes(R.string.cd_view_full_details), tmoType, null)
        // Only a TrackMyOrderDetailsFragment parent is asked to retry. Under any other parent, or
        // with no parent, the click is logged and nothing else happens.
        val parentFragment: Fragment? = parentFragment
        if (parentFragment is TrackMyOrderDetailsFragment) {
            parentFragment.retryAfterLogin()
        }
    }

    /**
     * The link is read from CMS at click time, so it opens whatever URL that key holds at that
     * moment.
     */
    private fun onEsimInfoClicked(view: View) {
        BaseAnalytics.logEventWithLabel(R.string.anl_category_order, R.string.anl_action_info, AppUtils.getStringRes(R.string.cd_detailed_view_esim_info))
        AppUtils.openUrl(requireContext(), CMS.getValue(Key.TMO_ESIM_INFOBOX_LINK))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            tmoType = getArgument(DataView.Arg.FIRST)
            binding.order = getArgument<OrderModel>(DataView.Arg.SECOND)
            selectedProduct = getArgument(DataView.Arg.THIRD)
            // Falls back to the stand-by message when the activation status is null.
            binding.heading = (selectedProduct.activation.status)
                ?: AppUtils.getStringRes(R.string.msg_stand_by)
            binding.secondaryImage.setOnClickListener(this::onBackClicked)
            // For example, a FETCH order with the gate off leaves expanded false, and a MOBILE
            // order is never expanded.
            binding.expanded = FeatureGates.isTrackMyOrderFetchActivationOn() && tmoType == TrackMyOrderType.FETCH
            binding.primaryImage.setOnClickListener(this::onViewDetailsClicked)
            // visible is true only for MOBILE orders with the eSIM infobox gate on.
            binding.visible = FeatureGates.isTrackMyOrderEsimInfoboxOn() && tmoType == TrackMyOrderType.MOBILE
            binding.secondaryText.setOnClickListener(this::onEsimInfoClicked)
        }
    }

    companion object {
        fun newInstance(tmoType: TrackMyOrderType,
                        order: OrderModel,
                        selectedProduct: ProductModel): TrackMyOrderStatusDetailFragment {
            return TrackMyOrderStatusDetailFragment()
                .withArguments(tmoType, order, selectedProduct)
        }
    }
}
