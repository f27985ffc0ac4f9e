/*
 * Shows the success result screen for the international talk and text change. It supplies a
 * success Result with a Done button and a hidden icon, inflates an extra header into the base
 * layout's header container, and logs an analytics event then finishes the activity when Done is
 * pressed.
 */
package au.com.velnelor.express.moa.entertainment.intltalktext

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding2.ResultMessageBinding
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils

class IntlTalkTextSuccessResultFragment : ResultFragment() {

    override fun getScreenName(): String? =
            AppUtils.getStringRes(R.string.ajo_success_screen)

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Sets the Result as arguments before the super call that builds the view.
        withArguments<ResultFragment>(
                Result(
                        Result.ResultType.SUCCESS,
                        null
                ).apply {
                    setPrimaryButton(R.string.done)
                    isHideIcon = true
                }
        )

        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Casts binding, which this code relies on the super call above having set. attachToRoot
        // true adds the header straight into headerContainer.
        DataBindingUtil.inflate<ViewDataBinding>(inflater,
                R.layout.int_talk_text_ajo_success_header,
                (binding as ResultMessageBinding).headerContainer, true)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set events for buttons
        (binding as ResultMessageBinding).primaryButton.setOnClickListener { onDoneClicked(it) }
    }

    /**
     * Logs the event before finishing. Finish is skipped when the fragment has no activity.
     */
    private fun onDoneClicked(view: View) {
        BaseAnalytics.logEventWithValues(
                R.string.int_talk_text,
                R.string.int_talk_text_ajo_success,
                R.string.done
        )
        activity?.finish()
    }
}
