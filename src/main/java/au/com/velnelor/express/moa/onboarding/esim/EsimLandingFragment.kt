/*
 * Presents the eSIM landing screen with four entry points, each of which also records an analytics
 * event. Two of them open a notice dialog, one opens the SIM activation activity, and one starts
 * eSIM setup. Setup goes straight to the get-started guide for a logged-in user; otherwise the
 * same navigation is handed to the login flow.
 */
package au.com.velnelor.express.moa.onboarding.esim

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.moa.activation.SimActivationActivity
import au.com.velnelor.express.moa.onboarding.esim.util.EsimUtil
import app.databinding.ImageContentBinding4
import app.featureflags.FeatureGates

class EsimLandingFragment: EsimBaseFragment<Void, BaseVoidPresenter, ImageContentBinding4>() {

    override fun getTitleResId(): Int = R.string.title_esim

    override fun getLayoutId(): Int = R.string.screen_esim_landing

    override fun getLayoutResId(): Int = R.layout.image_content

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no binding, no click handlers are attached.
        val viewBinding = binding ?: return
        // The compact layout is switched on by the prepaid entry-point feature gate.
        viewBinding.setCompact(FeatureGates.isEsimPrepaidEntryPointOn())
        viewBinding.footerText.setOnClickListener {
            EsimUtil.showNoticeDialog(requireContext())
            EsimUtil.trackEvent(R.string.omni_category, R.string.esim_appstorelabels, R.string.esim_n_how_dialog)
        }
        viewBinding.secondItem.setOnClickListener {
            EsimUtil.showNoticeDialog(requireContext())
            EsimUtil.trackEvent(R.string.omni_category, R.string.esim_appstorelabels, R.string.esim_n_slide_one_cta)
        }
        viewBinding.thirdItem.setOnClickListener {
            startEsimSetup()
            EsimUtil.trackEvent(R.string.omni_category, R.string.esim_appstorelabels, R.string.esim_n_transfer_cta)
        }
        viewBinding.firstItem.setOnClickListener {
            EsimUtil.trackEvent(R.string.omni_category, R.string.esim_appstorelabels, R.string.click_transfer)
            // The activity is started through baseActivity, so nothing happens when it is null.
            baseActivity?.startActivityWithArgs(SimActivationActivity::class.java, true)
        }
    }

    private fun startEsimSetup() {
        if(MyAccountAuth.isLoggedIn()) {
            navigate(EsimLandingDirections.actionToEsimGetStarted())
        } else {
            // The navigation is passed as a lambda, so reaching the guide depends on the login
            // flow invoking it.
            navigateToLogin({
                navigate(EsimLandingDirections.actionToEsimGetStarted())
            })
        }
    }
}
