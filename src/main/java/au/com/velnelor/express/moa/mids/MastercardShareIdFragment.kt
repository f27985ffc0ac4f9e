/*
 * Shows the screen where the user agrees to share, or declines to share, their verified ID
 * details. Navigation arguments choose whether the view starts expanded (the reauthentication
 * flow) and which document's detail section is shown. Agreeing hands off to the shared view
 * model's shareId. Declining opens the common exit dialog.
 */
package au.com.velnelor.express.moa.mids

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.general.analytics.BaseAnalytics
import app.databinding.BaseToggleOptionBinding
import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSDocumentType
import java.io.Serializable

class MastercardShareIdFragment : MastercardFragment<Serializable, MastercardViewModel, BaseToggleOptionBinding>(), MastercardFragment.MenuIdProvider {

    private val navArgs: MastercardShareIdFragmentArgs by navArgs()

    override fun getMessageId() = R.string.error_mastercard
    override fun getDefaultMessage() = R.string.error_general
    override fun usesBinding() = true
    override fun getLayoutResId() = R.layout.fragment_mastercard_share_id
    override fun getMenuId() = R.menu.menu_close
    override fun getLayoutId() = R.string.title_mcshared_details
    override fun isFragmentScopedViewModel() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The reauthentication flag from navigation decides whether the binding starts in its
        // expanded state.
        binding.setExpanded(navArgs.isReauthenticationFlow)

        // At most one section is visible: the licence details for a licence and the passport
        // details for a passport. For any other document type, both sections are hidden.
        binding.licenceDetails.visibility =  if (navArgs.docType == MIDSDocumentType.DRIVING_LICENSE) View.VISIBLE else View.GONE
        binding.passportDetails.visibility =  if (navArgs.docType == MIDSDocumentType.PASSPORT) View.VISIBLE else View.GONE

        binding.primaryButton.setOnClickListener {
            BaseAnalytics.logEventWithValues(R.string.analytics_mastercard_event, R.string.analytics_key_mastercard, R.string.analytics_mastercard_tap)
            // The result is handled by the shared view model, not here. This listener only logs
            // the event and starts the request.
            viewModel.shareId()
        }
        binding.secondaryButton.setOnClickListener {
            BaseAnalytics.logEventWithValues(R.string.analytics_mastercard_event, R.string.analytics_key_mastercard, R.string.analytics_mastercard_decline)
            // The dialog needs an activity, so a tap while the fragment is detached only logs the
            // analytics event.
            activity?.run { MastercardUtil.showExitDialog(this) }
        }
    }
}
