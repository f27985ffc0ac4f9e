/*
 * Shows a view bound through SingleTextBinding2 and makes its text view tappable. The base class
 * receives a layout id, a badge count taken from FlexUtil and a string resource from getLayoutId.
 * A tap logs an analytics event labelled with the text view's current text, then opens a web page
 * from a string resource.
 */
package au.com.velnelor.express.moa.activation

import android.content.Context
import android.os.Bundle
import android.view.View
import app.databinding.SingleTextBinding2
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.flex.FlexUtil
import fragments.BaseFragment

class ActivationSimFragment : BaseFragment<Void, BaseVoidPresenter, SingleTextBinding2>() {

    override fun getLayoutId(): Int {
        return R.string.mobile_lowercase
    }

    override fun getBadgeCount(): Int {
        return FlexUtil.getDefaultTitleResId()
    }

    override fun getLayoutResId(): Int {
      return R.layout.fragment_activation_fraud_detection
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        // Without a context no listener is set, so the text view stays untappable.
        val context = safeContext ?: return

        setupListener(binding, context)


    }

    private fun setupListener(binding: SingleTextBinding2, context: Context) {
        binding.textView.setOnClickListener {
            fun onSubmitTapped() {
                // The label is read at tap time, so later text changes show up in the event.
                BaseAnalytics.logEventWithLabel(
                    R.string.order_summary_number,
                    R.string.buy_sim_premium,
                    binding.textView.text.toString()
                )
                AppUtils.openUrlFromResource(context, R.string.flex_sim_size_page_url)
            }
            onSubmitTapped()
        }
    }
}
