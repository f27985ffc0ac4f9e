/*
 * Shows a data reset result screen whose header holds an extra layout with a tappable text.
 * newInstance builds the Result argument with no content and with the icon and primary button
 * hidden. Tapping the header text logs a cancel and notifies the host window.
 */
package datareset.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SingleTextBinding
import app.databinding2.ResultMessageBinding
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import kotlin.jvm.JvmStatic

class DataResetResultFragment : ResultFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The base view must be created first so that binding exists; binding is cast to
        // ResultMessageBinding, and the extra layout is attached straight into headerContainer
        // (attachToParent true), so only the base view is returned.
        val headerBinding =
            DataBindingUtil.inflate<SingleTextBinding>(
                inflater,
                R.layout.view_data_reset_success,
                (binding as ResultMessageBinding).headerContainer,
                true
            )
        headerBinding.textView.setOnClickListener { view: View -> this.onCancelClick(view) }

        return view
    }

    private fun onCancelClick(view: View) {
        BaseAnalytics.logEventWithValues(
            R.string.screen_entertainment,
            R.string.category_dialog,
            R.string.action_cancel
        )
        notifyWindowAttached()
    }

    companion object {
        @JvmStatic
        fun newInstance(resultType: Result.ResultType): DataResetResultFragment {
            val result = Result(resultType, null)
            result.setContent(null)
            result.setHideIcon(true)
            result.setHidePrimaryButton(true)
            return DataResetResultFragment().withArguments<DataResetResultFragment>(result)
        }
    }
}
