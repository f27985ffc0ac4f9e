/*
 * Shows a success result screen whose header carries two text values and a close button.
 * onCreateView lets ResultFragment build its base view, then inflates the two-text layout into
 * that base binding's header container and fills it from the fragment arguments. newInstance packs
 * a success Result with its icon hidden, plus the given ssid and password. Closing logs an event
 * and finishes the host activity.
 */
package au.com.velnelor.express.moa.modem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import app.databinding2.ResultMessageBinding
import app.databinding.TwoTextBinding
import kotlin.jvm.JvmStatic

class WifiBandUpdatedFragment : ResultFragment() {

    private var binding5: TwoTextBinding? = null

    override fun getScreenName(): String {
        return AppUtils.getStringRes(R.string.screen_band_success)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base view must be created first, because the cast binding and its headerContainer
        // come from it.
        val span = super.onCreateView(inflater, container, savedInstanceState)

        val mBinding =
            DataBindingUtil.inflate<TwoTextBinding>(
                inflater,
                R.layout.fragment_wifi_band_updated,
                (binding as ResultMessageBinding).headerContainer,
                true
            )

        binding5 = mBinding
        binding5?.let {

            // The SECOND and THIRD arguments are read as nullable strings, so a missing one yields
            // null rather than failing the cast.
            it.setSecondary(getSerializableArgument(DataView.Arg.SECOND) as String?)
            it.setPrimary(getSerializableArgument(DataView.Arg.THIRD) as String?)
            it.button.setOnClickListener(::onCloseClicked)
        }

        return span
    }

    override fun getDefaultMessage() = R.string.generic_message.toInt()

    private fun onCloseClicked(view: View) {
        BaseAnalytics.logEventWithValues(
            R.string.action_category_modem,
            R.string.action_band_success_action,
            R.string.close_item_action
        )
        activity?.finish()
    }

    companion object {

        @JvmStatic
        fun newInstance(ssid: String, password: String): WifiBandUpdatedFragment = WifiBandUpdatedFragment().withArguments(

            Result(Result.ResultType.SUCCESS, null).apply { isHideIcon = true },
            ssid,
            password
        )
    }
}
