/*
 * ResultFragment screen that, once the base view is built, inflates result_ic_connection_failure
 * into the header container and makes its text view log an event and call notifyWindowAttached.
 * newInstance builds the Result argument from the given type, with content cleared and both the
 * icon and the primary button hidden.
 */
package app.setupguide.troubleshooting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.TextBinding8
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.moa.R

class TroubleshootResultFragment : ResultFragment() {

    override fun getLayoutId(): Int {
        return 2131957657
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // attachToParent is true, so the view is added to headerContainer at once; the returned
        // binding is used only to reach textView.
        DataBindingUtil.inflate<TextBinding8>(LayoutInflater.from(context), R.layout.result_ic_connection_failure, binding.headerContainer, true)
            .textView.setOnClickListener {
            BaseAnalytics.logEventWithValues(2131953405, 2131953259, 2131952460)
            notifyWindowAttached()
        }
    }

    companion object {

        /**
         * Initialises instance of result fragment.
         */
        @JvmStatic
        fun newInstance(
            resultType: Result.ResultType
        ): TroubleshootResultFragment = TroubleshootResultFragment().withArguments<TroubleshootResultFragment>(Result(resultType, null)
            .also {
                it.setContent(null)
                it.setHideIcon(true)
                it.setHidePrimaryButton(true)
            })
    }
}
