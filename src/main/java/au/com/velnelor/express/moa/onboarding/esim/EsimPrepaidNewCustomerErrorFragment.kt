/*
 * Fills an error screen for a new prepaid customer with the order number, mobile number, plan name
 * and email texts from the navigation arguments. Done tracks an event and ends the activity with a
 * result code, and the contact-us link opens a URL from resources.
 */
package au.com.velnelor.express.moa.onboarding.esim

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import databinding.EsimPrepaidNewCustomerErrorBinding
import au.com.velnelor.express.views.layouts.InfoBoxView
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.onboarding.esim.util.EsimUtil

class EsimPrepaidNewCustomerErrorFragment : EsimBaseFragment<Void, BaseVoidPresenter, EsimPrepaidNewCustomerErrorBinding>() {
    private val navArgs by navArgs<EsimPrepaidNewCustomerErrorFragmentArgs>()

    override fun getTitleResId() = R.string.esim_prepaid_get_qr_code_title

    override fun getBadgeCount() = R.string.failed_new_prepaid_transact

    override fun getDefaultMessage() = R.string.esim_prepaid_get_qr_code_subtitle

    override fun getLayoutResId(): Int =
        R.layout.esim_prepaid_new_customer_error

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.orderNumber.text = navArgs.omsOrderId
        binding.mobileNumber.text = navArgs.mobileNumber
        binding.planName.text = navArgs.planName
        // Both texts format a string resource with the email argument.
        binding.setEmailNotice(AppUtils.getStringRes(R.string.esim_category_below, navArgs.email))
        binding.setQrCodeDescription(AppUtils.getStringRes(R.string.esim_prepaid_new_activation_qr_code_desc, navArgs.email))

        binding.doneButton.setOnClickListener {
            EsimUtil.trackEvent(2131953453, 2131953259, 2131952460)
            // Result code 104 differs from the 103 that EsimPlanListFragment sets when no prepaid
            // profile is found.
            activity?.setResult(104)
            activity?.finish()
        }

        // The link opens a URL read from a string resource.
        InfoBoxView.bindLinkClick(binding.contactUs) {
            AppUtils.openUrl(context, AppUtils.getStringRes(R.string.esim_prepaid_contact_us_url))
        }
    }
}
