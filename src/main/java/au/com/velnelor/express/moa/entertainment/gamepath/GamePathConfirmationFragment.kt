/*
 * Confirms turning the pass add-on on or off. The layout binds the add-on, title and status from
 * the navigation arguments. The primary button asks the AddOnOrderTask view model to activate and
 * the secondary button asks it to deactivate, and each logs an analytics event first. When
 * showData is called, the offers are refreshed and the flow moves on to the result screen.
 */
package au.com.velnelor.express.moa.entertainment.gamepath

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.databinding.HeaderAppearanceBinding2
import app.entertainment.addon.AddOnOrderTask
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum

class GamePathConfirmationFragment : BaseNavFragment<Void, AddOnOrderTask, HeaderAppearanceBinding2>() {

    private val navArgs by navArgs<GamePathConfirmationFragmentArgs>()

    /**
     * Both buttons go through here, so the analytics label and the change request always agree.
     */
    private fun updateActivation(isActivation: Boolean = true) {
        BaseAnalytics.logEventWithValues(
            R.string.lbl_game_pass,
            R.string.action_button_click,
            if (isActivation) R.string.activate else R.string.deactivate
        )
        viewModel.changeAddOn(AddOnTag.GAME_PATH.toString(), isActivation)
    }

    private fun onActivateClick(view: View) {
        updateActivation()
    }

    private fun onDeactivateClick(view: View) {
        updateActivation(false)
    }

    override fun getLayoutId(): Int {
        // Returns a string resource rather than a layout. Inactive and trial-inactive passes get
        // the inactive confirmation string, and any other status gets the active one.
        return when (GamePathStatus.findByAddon(navArgs.addonDetails)) {
            GamePathStatus.TRIAL_INACTIVE, GamePathStatus.INACTIVE -> R.string.screen_game_pass_confirmation_inactive
            else -> R.string.screen_game_pass_confirmation_active
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_game_path_confirmation
    }

    override fun getDefaultMessage(): Int {
        return R.string.gmap_pass
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addon = navArgs.addonDetails
        binding.headerView.setTitle(navArgs.title)
        binding.status = GamePathStatus.findByAddon(binding.addon)
        binding.primaryButton.setOnClickListener(::onActivateClick)
        binding.secondaryButton.setOnClickListener(::onDeactivateClick)
        // The trial length label is set only for a trial that hasn't started; other statuses leave
        // actionLabel unset.
        if (GamePathStatus.findByAddon(binding.addon) == GamePathStatus.TRIAL_INACTIVE) {
            binding.actionLabel = navArgs.trialMonths
        }
    }

    override fun showData(data: Void?) {
        AddOnHelper.refreshAllOffers()
        binding?.let {
            // The result screen's activation flag is true only when the add-on's status is
            // INACTIVE; a null add-on gives false.
            navigate(
                GamePathConfirmationFragmentDirections.actionGamePathConfirmationToResult(
                    it.addon?.email,
                    it.addon?.status == AddonStatusEnum.INACTIVE
                )
            )
        }
    }

    override fun usesBinding(): Boolean {
        return true
    }
}
