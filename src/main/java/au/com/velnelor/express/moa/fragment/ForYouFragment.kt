package au.com.velnelor.express.moa.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.gomo.addon.AddOnActivityCardFragment
import au.com.velnelor.express.gomo.addon.AddOnVisibility
import au.com.velnelor.express.moa.cards.PrepaidActivityCardFragment
import au.com.velnelor.express.moa.flex.cards.ManagePlanActivityCardFragment
import au.com.velnelor.express.moa.landing.ForYouViewModel
import app.databinding.CardTogglesBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.moa.util.AppLink
import fragments.CancellableScreen
import java.io.Serializable

/**
 * Hosts the prepaid, manage-plan and add-on activity cards as child fragments.
 */
class ForYouFragment : BaseNavFragment<Serializable, ForYouViewModel, CardTogglesBinding>() {

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutResId(): Int =
        R.layout.fragment_for_you

    override fun getDefaultMessage(): Int =
        R.string.loading_features

    override fun usesBinding(): Boolean =
        true

    /**
     * Reloads the cards shown here (each card that can reload); refreshSignal keeps whether the
     * pause card was asked to reload too.
     */
    fun refreshCards(refreshVelnelorPause: Boolean) {
        refreshSignal.value = refreshVelnelorPause
        childFragmentManager.fragments.filterIsInstance<CancellableScreen>().forEach { it.onCancelled() }
    }

    /**
     * Opens the screen of an offers or entertainment link in the app (MainNavFragment hands such
     * links here while this screen is shown).
     */
    fun navigateToScreen(targetScreen: String) {
        AppLink.open(targetScreen, activity, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val host = baseActivity
        if (host != null) {
            host.setBackgroundDrawable2(AppUtils.getDrawable(R.drawable.background_features))
        }

        // These checks stop duplicate cards when the view is recreated and the fragment manager
        // has already restored the children.
        if (findChildFragmentById(R.id.manageVelnelorPauseFragment) == null) {
            addFragment(R.id.manageVelnelorPauseFragment, PrepaidActivityCardFragment())
        }

        if (findChildFragmentById(R.id.managePlanFragment) == null) {
            addFragment(R.id.managePlanFragment, ManagePlanActivityCardFragment())
        }

        // The add-on state observer is attached to each new view, also when the fragment manager
        // has kept the add-on card.
        val addOnState = AddOnVisibility.getState()
        addOnState.observe(viewLifecycleOwner, { r -> onRefreshChanged(r ?: false) })
        if (findChildFragmentById(R.id.addOnActivityFragment) == null) {
            addFragment(R.id.addOnActivityFragment, AddOnActivityCardFragment())
        }
    }

    /**
     * The expanded state follows each emitted add-on state value.
     */
    private fun onRefreshChanged(refreshVelnelorPause: Boolean) {
        binding.isExpanded = refreshVelnelorPause
    }

    companion object {
        private val refreshSignal = MutableLiveData<Boolean>()
    }

}
