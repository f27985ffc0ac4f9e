/*
 * Shows a two-option radio group that stores, as a boolean preference, whether the second option
 * is chosen. On view creation it registers the selection listener and then restores the saved
 * choice; each selection writes the preference, pushes the same boolean into
 * UsageUtils.tooltipState and logs an analytics event naming the picked option.
 */
package au.com.velnelor.express.moa.usage

import android.os.Bundle
import android.view.View
import app.databinding.RadioGroupBinding5
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.util.Pref

class PostpaidMyPlanCustomiseFragment : BaseNavFragment<Void, BaseVoidPresenter,
        RadioGroupBinding5>() {

    override fun getLayoutResId() = R.layout.fragment_usage_postpaid_my_plan_customize

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.radioGroup.setSelectionListener { view ->
            au.com.velnelor.express.general.util.Pref.setBoolean(Pref.Key.USAGE_POSTPAID_MY_PLAN_CUSTOMISE_DATA_USED,
                view.id == binding.optionTwo.id)

            UsageUtils.tooltipState.setValue(view.id == binding.optionTwo.id)

            BaseAnalytics.logEventWithValues(R.string.change_your_data,
                R.string.postpaidMyPlanCustomiseFragment,
                if (view.id == binding.optionTwo.id) R.string.uPortDataScreenClickAllocate else R.string.uPortDataScreenClickToReset)
        }

        // A false result selects the first option.
        if (au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.USAGE_POSTPAID_MY_PLAN_CUSTOMISE_DATA_USED)) {
            binding.radioGroup.select(binding.optionTwo)
        } else {
            binding.radioGroup.select(binding.optionOne)
        }
    }
}
