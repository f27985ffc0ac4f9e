/*
 * Shows the final success screen and closes the whole activity when its action button is tapped.
 * Only the ID_SHARED state fills in text, a play-once animation and a result string. Any other
 * state leaves the layout's own content as it is.
 */
package au.com.velnelor.express.moa.mids

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import app.databinding.LottieEmptyBinding

class MastercardSuccessFragment : MastercardFragment<Void, BaseVoidPresenter, LottieEmptyBinding>() {

    private val navArgs: MastercardSuccessFragmentArgs by navArgs()

    override fun getMessageId() = R.string.error_mastercard
    override fun getDefaultMessage() = R.string.error_general_closing_page
    override fun getLayoutId() = 0
    override fun getLayoutResId() = R.layout.fragment_mastercard_success

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (navArgs.successState) {
            SuccessState.ID_SHARED -> {
                binding.setDescription(getString(R.string.mastercard_shared_success))
                binding.setHeading(getString(R.string.mc_shared_success_title))
                binding.animation.run {
                    setAnimation("mc_loading_id_created.json")
                    // A repeat count of zero plays the Lottie animation once and stops on its last
                    // frame.
                    repeatCount = 0
                }
                // Publishes the shared result string id before the user leaves, so the host can
                // report the outcome.
                resultLiveData.setValue(R.string.result_id_shared)
            }
            else -> {

            }
        }
        binding.actionButton.setOnClickListener {
            BaseAnalytics.logEventWithValues(R.string.analytics_mastercard_event, R.string.analytics_key_mastercard, R.string.analytics_mastercard_view_claims)
            // Finishing the host activity ends the whole verification flow, not just this screen.
            // A tap while detached does nothing apart from the analytics event.
            activity?.finish()
        }
    }
}
