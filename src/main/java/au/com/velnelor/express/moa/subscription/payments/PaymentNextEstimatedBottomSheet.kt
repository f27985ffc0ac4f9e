/*
 * Bottom sheet that inflates the next estimated payment layout through its binding base class and
 * also implements UsageNavigator.
 */
package au.com.velnelor.express.moa.subscription.payments

import app.databinding.BaseLayoutBinding
import app.menu.BindingBottomSheet
import au.com.velnelor.express.moa.usage.UsageNavigator

class PaymentNextEstimatedBottomSheet : BindingBottomSheet<BaseLayoutBinding>(), UsageNavigator {
    override val layoutId: Int = R.layout.bottom_sheet_next_estimated
}
