/*
 * Shows the roaming inclusion success result with no icon, an add-on header and a single done
 * button that closes the host activity.
 */
package au.com.velnelor.express.moa.entertainment.roaming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import app.databinding2.ResultMessageBinding

class RoamingInclusionResultFragment : ResultFragment() {

    override fun getScreenName(): String {
        return AppUtils.getStringRes(2131957862)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)

        // The success result is attached through withArguments after super.onCreateView has built
        // the view.
        val result = Result(Result.ResultType.SUCCESS, null)
        result.setPrimaryButton(R.string.done_button_name)
        result.isHideIcon = true
        withArguments<ResultFragment>(result)

        // The header is inflated straight into headerContainer with attachToRoot true. This needs
        // the binding that super.onCreateView has just created, so it must follow that call.
        DataBindingUtil.inflate<ViewDataBinding>(
                inflater, R.layout.addon_header, (binding as ResultMessageBinding).headerContainer, true)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as ResultMessageBinding).primaryButton.setOnClickListener ( View.OnClickListener { v -> onDoneClick(v) })
    }

    private fun onDoneClick(v: View) {
        // Done finishes the whole host activity instead of popping back, which ends the roaming
        // flow.
        activity?.finish()
    }
}
