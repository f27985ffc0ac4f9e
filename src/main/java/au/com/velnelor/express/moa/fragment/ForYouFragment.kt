package au.com.velnelor.express.moa.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.gomo.addon.AddOnActivityCardFragment
import au.com.velnelor.express.gomo.addon.AddOnState
import au.com.velnelor.express.moa.cards.PrepaidActivityCardFragment
import au.com.velnelor.express.moa.flex.cards.ManagePlanActivityCardFragment
import au.com.velnelor.express.moa.landing.ForYouViewModel
import app.databinding.CardTogglesBinding
import app.navigation.base.BaseNavFragment
import java.io.Serializable

/**
 * Hosts the prepaid, manage-plan and add-on activity cards as child fragments.
 */
class ForYouFragment : BaseNavFragment<Serializable, ForYouViewModel, CardTogglesBinding>() {

    override fun getLayoutId(): Int {
        return 0
    }

    override val layoutResId: Int
        get() = R.layout.fragment_for_you

    override val defaultMessage: Int
        get() = R.string.loading_features

    override val usesBinding: Boolean
        get() = true

    @Suppress("UNUSED_PARAMETER")
    fun refreshCards(refreshVelnelorPause: Boolean) { }

    @Suppress("UNUSED_PARAMETER")
    fun navigateToScreen(targetScreen: String) { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val host = baseActivity
        if (host != null) {
            host.setBackgroundDrawable2(AppUtils.getDrawable2(R.drawable.background_features))
        }

        // These checks stop duplicate cards when the view is recreated and the fragment manager
        // has already restored the children.
        if (findChildFragmentById(R.id.manageVelnelorPauseFragment) == null) {
            addFragment(R.id.manageVelnelorPauseFragment, PrepaidActivityCardFragment())
        }

        if (findChildFragmentById(R.id.managePlanFragment) == null) {
            addFragment(R.id.managePlanFragment, ManagePlanActivityCardFragment())
        }

        if (findChildFragmentById(R.id.addOnActivityFragment) == null) {
            // The add-on state observer is attached only in the same pass that newly adds the
            // add-on card.
            val addOnState = AddOnState.instance.state
            addOnState.observe(viewLifecycleOwner, { r -> onRefreshChanged(r) })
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
