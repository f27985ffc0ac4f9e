/*
 * Shows one loading screen whose message, animation and posted result value are picked by the
 * loadingState navigation argument. DVS_CHECK, VERIFYING_IDENTITY, BUILD_ID and REAUTHENTICATE
 * turn the loading flag on. VERIFYING_IDENTITY and BUILD_ID also, when documentData is present,
 * have the view model fetch audit events and then confirm that data. VERIFIED and ID_READY turn
 * loading off, play their animation once and schedule a navigation five seconds later on the
 * shared main handler. That Runnable is remembered so onDestroyView can cancel it, and back
 * presses go to canPopBackStack while the view exists.
 */
package au.com.velnelor.express.moa.mids

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import app.databinding.LoadingBinding
import app.session.AppSession
import java.io.Serializable

class MastercardLoadingFragment :
    MastercardFragment<Serializable, MastercardViewModel, LoadingBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_mastercard_loading

    override fun getMessageId(): Int = 2131956327

    override fun getDefaultMessage(): Int = 2131955629

    override fun isFragmentScopedViewModel(): Boolean = false

    /**
     * Read lazily from the fragment arguments by navArgs: loadingState picks the branch below, and
     * documentData may be null.
     */
    private val args: MastercardLoadingFragmentArgs by navArgs()

    /**
     * Set only in the VERIFIED and ID_READY branches and null otherwise, so onDestroyView removes
     * a callback only when one was posted.
     */
    private var pendingNavigation: Runnable? = null

    override fun getLayoutId(): Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (args.loadingState) {
            LoadingState.DVS_CHECK -> {
                binding.setMessage(getString(2131955342))
                binding.setLoading(true)
                binding.animationView.setAnimation("mc_loading_checks.json")
                resultLiveData.postValue(2131957708)
            }

            LoadingState.VERIFYING_IDENTITY -> {
                args.documentData?.also {
                    // Confirmation runs inside the fetchAuditEvents callback, so the document data
                    // is confirmed only after that call reports back. With no documentData,
                    // neither call is made.
                    viewModel.fetchAuditEvents {
                        viewModel.confirmDocumentData(it)
                    }
                }
                binding.setMessage(getString(2131955345))
                binding.setLoading(true)
                binding.animationView.setAnimation("mc_loading_id.json")
                resultLiveData.postValue(2131957712)
            }

            LoadingState.VERIFIED -> {
                binding.setMessage(getString(2131955344))
                binding.setLoading(false)
                binding.animationView.setAnimation("mc_loading_id_created.json")
                // A repeat count of 0 plays the completion animation a single time during the
                // delay before navigation.
                binding.animationView.repeatCount = 0
                resultLiveData.postValue(2131957711)
                // The reference is kept because removeCallbacks matches the exact Runnable
                // instance. A fresh lambda could not cancel this one.
                val navigation = Runnable { navigateToVerified() }
                pendingNavigation = navigation
                // After 5000 ms on the main handler navigateToVerified runs, so the finished state
                // stays visible for five seconds.
                AppSession.getMainHandler().postDelayed(navigation, 5000L)
            }

            LoadingState.ID_READY -> {
                binding.setMessage(getString(2131955338))
                binding.setLoading(false)
                binding.animationView.setAnimation("mc_loading_id_created.json")
                binding.animationView.repeatCount = 0
                resultLiveData.postValue(2131957709)
                val navigation = Runnable { navigateToShare() }
                pendingNavigation = navigation
                AppSession.getMainHandler().postDelayed(navigation, 5000L)
            }

            LoadingState.BUILD_ID -> {
                args.documentData?.also {
                    viewModel.fetchAuditEvents {
                        viewModel.confirmDocumentData(it)
                    }
                }
                binding.setMessage(getString(2131955335))
                binding.setLoading(true)
                binding.animationView.setAnimation("mc_loading_id.json")
                resultLiveData.postValue(2131957707)
            }

            LoadingState.REAUTHENTICATE -> {
                binding.setMessage(getString(2131955343))
                binding.setLoading(true)
                binding.animationView.setAnimation("mc_loading_id.json")
                resultLiveData.postValue(2131957710)
            }

            else -> {

            }
        }
        // Route the back press through the base fragment's back navigation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is bound to viewLifecycleOwner, so it is dropped with the view and
                // a recreated view registers its own.
                override fun handleOnBackPressed() {
                    canPopBackStack()
                }
            }
        )
    }

    override fun onDestroyView() {
        // Removing the pending Runnable before super.onDestroyView stops a navigate call landing
        // after the view is gone. Clearing the field keeps a later view from removing a stale
        // instance.
        pendingNavigation?.let { AppSession.getMainHandler().removeCallbacks(it) }
        pendingNavigation = null
        super.onDestroyView()
    }

    private fun navigateToVerified() {
        val directions = ShareDocumentDirections.actionLoadingToVerified()
        navigate(directions)
    }

    /**
     * A null documentType on the view model falls back to MastercardUtil.getSelectedDocumentType().
     */
    private fun navigateToShare() {
        val directions = ShareDocumentDirections.actionLoadingToShare(
            viewModel.documentType ?: MastercardUtil.getSelectedDocumentType(),
            false
        )
        navigate(directions)
    }
}
