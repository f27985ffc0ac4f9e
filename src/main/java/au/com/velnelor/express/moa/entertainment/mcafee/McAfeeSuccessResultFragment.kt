/*
 * Confirms a McAfee add-on order on the shared result screen, with a Done button and no icon, and
 * closes the hosting activity when that button is pressed.
 */
package au.com.velnelor.express.moa.entertainment.mcafee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import app.databinding2.ResultMessageBinding

/**
 * <p>
 *  Screen will display the successful mcAfee activation message
 * </p>
 *
 */

class McAfeeSuccessResultFragment : ResultFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // super runs first, so the binding used below is ready before the header layout is
        // inflated into its headerContainer. Passing true attaches the header directly, so it
        // needs no separate add.
        val root = super.onCreateView(inflater, container, savedInstanceState)
        DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.add_on_done_header,
                (binding as ResultMessageBinding).headerContainer,
                true
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as ResultMessageBinding).primaryButton.setOnClickListener { onDoneClick(it) }
    }

    private fun onDoneClick(view: View) {
        BaseAnalytics.logEventWithValues(R.string.category_upsell, R.string.category_entertainment, R.string.action_add_addons_success)
        // Finishing the activity ends the whole flow. The OK result was already set by the
        // fragment that placed the order.
        activity?.finish()
    }

    companion object {
        @JvmStatic
        fun create(): McAfeeSuccessResultFragment =
                McAfeeSuccessResultFragment().withArguments<McAfeeSuccessResultFragment>(Result(Result.ResultType.SUCCESS, null)
                        .apply {
                            // The success result carries no message. This sets the only button's
                            // text to Done and hides the default icon.
                            setPrimaryButton(R.string.done)
                            setHideIcon(true)
                        }
                )
    }

    override fun getScreenName(): String = AppUtils.getStringRes(R.string.screen_name_mcafee_activate_success)
}
