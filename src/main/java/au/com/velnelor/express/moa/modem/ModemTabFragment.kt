package au.com.velnelor.express.moa.modem

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import au.com.velnelor.express.moa.R

/**
 * The modem tab of ServiceAddonSettingFragment: the modem management graph from its home (the
 * modem log-in) in a nested nav host. Activity results reach the modem details screen, as in
 * ModemManagementDetailsActivity.
 */
class ModemTabFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.modem_tab_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added once; after a re-creation the restored host keeps its back stack.
        if (childFragmentManager.findFragmentById(R.id.modem_tab_container) == null) {
            val host = NavHostFragment.create(R.navigation.modem_management_graph)
            childFragmentManager.beginTransaction()
                .replace(R.id.modem_tab_container, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val host = childFragmentManager.findFragmentById(R.id.modem_tab_container) as? NavHostFragment
        val fragment = host?.childFragmentManager?.primaryNavigationFragment
        if (fragment is ModemDetailsFragment) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
