/*
 * Shows set-top box activation details from the FetchActivation passed as the first argument.
 * Entries missing an activation code or a serial number are left out of the list given to
 * FetchActivationAdapter. If any were dropped, an analytics event is logged and the box is shown
 * expanded. For example, three entries where one has an empty serial give a list of two, with
 * expanded set to true.
 */
package au.com.velnelor.express.moa.tmo

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.tmo.models.FetchActivation
import au.com.velnelor.express.moa.tmo.models.FetchActivationDetails
import app.databinding.InfoBoxBinding
import fragments.BaseFragment

class FetchActivationFragment : BaseFragment<Void, BaseVoidPresenter, InfoBoxBinding>() {

    override fun getLayoutResId() = R.layout.fragment_fetch_activation
    override fun getMessagingQueueType() = MessagingQueueType.FIXED_TRACK_ORDER
    @StringRes
    override fun getLayoutId() = 2131958382

    @StringRes
    override fun getMessageId() = R.string.tmo_fetch_tv_activation_details


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments == null) return
        val model = getSerializableArgument(DataView.Arg.FIRST) as FetchActivation
        val filteredList = arrayListOf<FetchActivationDetails>()
        // Set when at least one entry is incomplete; it drives both the analytics event and the
        // expanded state.
        var mAnyDetailsNull = false

        model.getStbActivationDetailsList()
                .forEach {
                    // Null and empty strings count as missing alike.
                    if (it.activationCode.isNullOrEmpty() || it.stbSerialNumber.isNullOrEmpty()) {
                        mAnyDetailsNull = true
                    } else {
                        filteredList.add(it)
                    }
                }

        if (mAnyDetailsNull)
            BaseAnalytics.logEventWithLabel(R.string.tmo_info, 2131953350, AppUtils.getStringRes(R.string.tmo_delivery_details))

        // Nothing is bound when the binding is null.
        binding?.let {
            it.expanded = mAnyDetailsNull
            it.model = FetchActivationAdapter(requireContext(), filteredList)
        }
    }

    @StringRes
    override fun getDefaultMessage() = R.string.error_load_data


    companion object Factory {
        fun newInstance(activationCode: FetchActivation): FetchActivationFragment {
            return FetchActivationFragment().withArguments(activationCode)
        }


    }

}
