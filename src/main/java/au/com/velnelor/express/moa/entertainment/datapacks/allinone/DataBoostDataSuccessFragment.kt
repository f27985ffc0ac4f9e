/*
 * Shows the success screen after a data boost order, built on ResultFragment with a SUCCESS
 * result, no icon and one close button. The result is assigned before super.onViewCreated is
 * called. The datapacks_success layout is then added into the header container. Closing logs an
 * interaction and finishes the hosting activity.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.allinone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils

class DataBoostDataSuccessFragment : ResultFragment() {

    override fun getScreenName(): String = AppUtils.getStringRes(R.string.screen_name_fap_datapacks_confirmation)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val result = Result(Result.ResultType.SUCCESS, null)
        result.setPrimaryButton(R.string.generic_action_close)
        result.setHideIcon(true)

        this.result = result

        super.onViewCreated(view, savedInstanceState)

        // attachToRoot is true, so the success layout becomes a child of binding.headerContainer;
        // the returned binding is not kept.
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context),
                                                 R.layout.datapacks_success,
                                                 binding.headerContainer,
                                                 true)

        binding.primaryButton.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        BaseAnalytics.logInteractionClick(R.string.interaction_datapacks_confirmation,
                                          FAPAnalyticsParams.InteractionClickElement.BUTTON_TAPPED,
                                          R.string.generic_action_close)

        // activity is null once the fragment is detached, and then the tap only logs the click.
        activity?.finish()
    }
}
