/*
 * Shows one ordered product as two tabs, status and product details, and tracks each tab selection
 * for analytics. The arguments fix the order type, order and product, and the host activity drives
 * the Fetch activation flow. When not logged in, this fragment signals the activity, which starts
 * login, and after a successful login the activity calls retryAfterLogin to request the code. A
 * returned code is kept in fetchActivation before the detached notice, which the activity answers
 * by showing it, while missing codes and REST failures become warnings or a token dialog.
 */
package au.com.velnelor.express.moa.tmo

import alert.AlertHelper
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.tmo.FetchActivationViewModel.FetchActivationError
import au.com.velnelor.express.moa.tmo.models.FetchActivation
import au.com.velnelor.express.moa.tmo.models.OrderModel
import au.com.velnelor.express.moa.tmo.models.ProductModel
import au.com.velnelor.express.views.widgets.SingleTabGroup
import app.databinding.SingleTabBinding3
import fragments.BaseFragment
import app.session2.ProfileCache

class TrackMyOrderDetailsFragment :
    BaseFragment<FetchActivation, FetchActivationViewModel, SingleTabBinding3>() {

    companion object {
        fun newInstance(
            tmoType: TrackMyOrderType,
            order: OrderModel,
            selectedProduct: ProductModel
        ): TrackMyOrderDetailsFragment {
            // The argument order must match the FIRST, SECOND and THIRD reads in onViewCreated.
            return TrackMyOrderDetailsFragment().withArguments(
                tmoType,
                order,
                selectedProduct
            ) as TrackMyOrderDetailsFragment
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_order_detail_container
    }

    override fun getTitleResId(): Int {
        return TmoOrderHelper.getTmoTitleRes(tmoType)
    }

    fun getHeaderResId(): Int {
        return 0
    }

    override fun showBackButton(): Boolean {
        return true
    }

    override fun getSubtitleResId(): Int {
        return R.string.fetch_provisioning_label
    }

    override fun getMessagingQueueType(): MessagingQueueType {
        return TmoOrderHelper.getMessagingQueueType(tmoType)
    }

    /**
     * These are assigned only when arguments exist, and fetchActivation only after a successful
     * fetch; reading them earlier throws.
     */
    lateinit var tmoType: TrackMyOrderType
    lateinit var orderModel: OrderModel
    lateinit var selectedProduct: ProductModel
    lateinit var fetchActivation: FetchActivation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            tmoType = getArgument(DataView.Arg.FIRST) as TrackMyOrderType
            orderModel = getArgument(DataView.Arg.SECOND) as OrderModel
            selectedProduct = getArgument(DataView.Arg.THIRD) as ProductModel

            binding.tabGroup.setTabs(
                childFragmentManager,
                SingleTabGroup.TabInfo(
                    R.string.tab_status_label,
                    R.string.tab_status,
                    TrackMyOrderStatusDetailFragment.newInstance(
                        tmoType,
                        orderModel,
                        selectedProduct
                    )
                ),
                SingleTabGroup.TabInfo(
                    R.string.fetch_tmo_details_label,
                    R.string.fetch_tmo_details,
                    TrackMyOrderProductDetailFragment.newInstance(
                        orderModel,
                        selectedProduct
                    )
                )
            )
            // Position 0 is the status tab, listed first in setTabs, so the initial screen is
            // recorded before any tab change.
            trackTabAnalytics(0)
            binding.tabGroup.setListener(SingleTabGroup.TabBinder { _, tabPosition ->
                trackTabAnalytics(tabPosition)
            })
        }
    }

    private fun trackTabAnalytics(tabPosition: Int) {
        // Any position other than 0 counts as the details tab.
        val screenNameRes = if (tabPosition == 0) {
            R.string.tmo_details_tab_status
        } else {
            R.string.tmo_details_tab_details
        }

        BaseAnalytics.trackScreenView(requireActivity(), getString(screenNameRes))

        Analytics.trackOrder(
            R.string.ga_category_order,
            R.string.ga_action_tabSelection,
            String.format(getString(R.string.event_label_tmo_order_detail), orderModel.orderId),
            tmoType,
            null
        )
    }

    override fun showData(data: FetchActivation?) {
        super.showData(data)

        if (data != null && data.activationCodeExists) {
            // This is stored before notifying because the activity's onFragmentDetached branch for
            // this fragment reads fetchActivation to build FetchActivationFragment.
            fetchActivation = data
            notifyFragmentDetached()
        } else {
            // A null result and a result without an activation code both show the same no-code
            // warning.
            FetchActivationError.NO_CODE_ERROR.let {
                showWarningResource(
                    it.errorTitle,
                    it.errorMessage
                )
            }
        }
    }

    override fun onError(throwable: Throwable?) {
        if (throwable is RestException) {
            when (throwable.status) {
                "403" -> if (throwable.code == 1001) {
                    showTokenErrorDialog()
                } else {
                    FetchActivationError.UNEXPECTED_ERROR.let {
                        showWarningResource(
                            it.errorTitle,
                            it.errorMessage
                        )
                    }
                }
                else -> FetchActivationError.UNEXPECTED_ERROR.let {
                    showWarningResource(
                        it.errorTitle,
                        it.errorMessage
                    )
                }
            }
        } else {
            super.onError(throwable)
        }
    }

    private fun showTokenErrorDialog() {
        // The token failure is logged to analytics before the dialog appears.
        Analytics.trackOrder(
            R.string.ga_category_order,
            R.string.ga_action_exception,
            AppUtils.getStringRes(R.string.ga_label_tokenExpired),
            tmoType,
            null
        )

        AlertHelper.AlertBuilder(requireContext())
            .setTitle(FetchActivationError.TOKEN_ERROR.errorTitle)
            .setMessage(FetchActivationError.TOKEN_ERROR.errorMessage)
            .setPositiveButton(R.string.button_ok) { dialog, _ ->
                dismissDialog(dialog)
            }.show()
    }

    private fun dismissDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * Called by TrackMyOrderActivity after login returns.
     */
    fun retryAfterLogin() {
        // A signed-in user with both a contact id and a product id triggers the fetch, and a
        // missing id gives the unexpected-error warning. A user who is not signed in sends a
        // visible notice, which the activity answers by starting login again.
        if (MyAccountAuth.isLoggedIn()) {
            val subscriberId = ProfileCache.getContactId()
            val serviceId = selectedProduct.productId
            if (subscriberId != null && serviceId != null) {
                viewModel.fetchActivationCode(subscriberId, serviceId)
            } else {
                FetchActivationError.UNEXPECTED_ERROR.let {
                    showWarningResource(
                        it.errorTitle,
                        it.errorMessage
                    )
                }
            }
        } else {
            notifyFragmentVisible()
        }
    }
}
