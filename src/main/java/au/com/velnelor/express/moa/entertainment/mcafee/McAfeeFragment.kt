/*
 * Shows one McAfee add-on offer, lets the user activate it, and moves to the success screen once
 * the order call returns. When the view is created, it asks McAfeeViewModel to load offers for the
 * tag in its navigation arguments. The callback fills the binding from the result. Activation
 * passes a login check first. The view model then orders the add-on it stored during loading, so
 * activation depends on that load having succeeded.
 */
package au.com.velnelor.express.moa.entertainment.mcafee

import alert.AlertHelper
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.ImageViewUtils
import au.com.velnelor.express.moa.entertainment.AddOnOffers
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper
import au.com.velnelor.express.moa.launchpad.LaunchPadTileManager
import au.com.velnelor.express.moa.launchpad.LaunchPadType
import au.com.velnelor.express.moa.model.DataValue
import au.com.velnelor.express.general.util.CmsKey as Key
import app.databinding.LabelValueBinding2
import app.navigation.base.BaseNavFragment

/**
 * <p>
 *     Create a instance of {@link McAfeeFragment} to handle mcAfee addons
 * </p>
 *
 */
class McAfeeFragment : BaseNavFragment<AddOnOffers, McAfeeViewModel, LabelValueBinding2>() {
    override fun getLayoutResId(): Int = R.layout.fragment_label_add_on
    override fun getDefaultMessage(): Int = R.string.generic_error_entertainment


    private val args by navArgs<McAfeeFragmentArgs>()

    override fun usesBinding() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImageViewUtils.scaleHeightOnLayout(getHostActivity(), binding.trailingIcon, R.dimen.dp48)
        // On a normal load the callback gets the price, the active flag and false. When the server
        // reports the add-on as already active, it gets null, false and true. Other failures are
        // posted as errors, and the callback is not called.
        viewModel.loadOffers(args.first.tag.name) { addOnCost: String?, isActive: Boolean, isAlreadyActive: Boolean -> updateState(addOnCost, isActive, isAlreadyActive) }
        binding.actionButton.setOnClickListener { onActivateClick(it) }
        binding.noteText.setOnClickListener { onTermsClick(it) }
    }

    private fun activate() {
        // On a successful order, this shows the success screen, refreshes the cached offers,
        // raises a new badge on the McAfee family launchpad tile and sets the activity result to
        // OK. That result is returned when the success screen finishes the activity.
        viewModel.activate {
            navigateTo(R.id.mcafeeSuccessResultFragment, McAfeeSuccessResultFragment.create().arguments)
            AddOnHelper.refreshAllOffers()
            LaunchPadTileManager.newBadgeEvents.postValue(DataValue(LaunchPadType.MCAFEE_FAMILY, true))
            activity?.setResult(Activity.RESULT_OK)
        }
    }

    private fun onActivateClick(view: View) {
        BaseAnalytics.logEventWithValues(R.string.category_upsell, R.string.category_entertainment, R.string.action_add_addons)
        if (MyAccountAuth.isLoggedIn()) {
            activate()
        } else {
            // Activation waits until login completes, so a logged-out user still ends on the same
            // order path.
            navigateToLogin({ activate() })
        }
    }

    private fun onTermsClick(view: View) {
        safeContext?.also {
            AlertHelper.AlertBuilder(it).setTitle(R.string.moa_addons_mcafee_title)
                    .setMessage(CMS.getValue(Key.ENTERTAINMENT_ADDON_MCAFEE_TERMS_CONDITION))
                    .setPositiveButton(R.string.yes)
                    .setAnalyticsCallback(BaseAnalytics.popupCallback(R.string.category_upsell))
                    .show()
        }
    }

    private fun updateState(addonCost: String?, isActive: Boolean, isAlreadyActive: Boolean) {
        binding.apply {
            setEnabledState(true)
            // A price of "$0.00" arrives as an empty string, so a free add-on shows a blank label
            // rather than a zero price.
            setLabelText(addonCost)
            setShowIcon(isActive)
            setShowSubtitle(isAlreadyActive)
        }
    }
}
