/*
 * Shows a retry-style section telling the user that no flex plans are available. Tapping the title
 * logs an analytics event in the flex category and finishes the host activity. FlexPlanFragment
 * uses this screen for both tabs when a load fails.
 */
package au.com.velnelor.express.moa.flex.plan

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.databinding.BadgeBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils

class FlexPlanInfoFragment : BaseNavFragment<Void, BaseVoidPresenter, BadgeBinding>() {
  override fun getLayoutId(): Int = R.string.screen_name_flex_no_plans

  @LayoutRes
  override fun getLayoutResId(): Int = R.layout.section_retry
  override fun getDefaultMessage(): Int = R.string.message_non_time_critical_error_flex

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.visible = true
    binding.text = AppUtils.getStringRes(R.string.message_no_flex_plans)
    binding.titleView.setOnClickListener {
      BaseAnalytics.logEventWithValues(
        R.string.category_flex,
        R.string.action_flex_no_plans,
        R.string.global_empty
      )
      // baseActivity can be null, and then the tap only logs the event.
      baseActivity?.finish()
    }
  }

  companion object {
    fun create(): FlexPlanInfoFragment = FlexPlanInfoFragment()
  }
}
