/*
 * Chooses which fetch TV fragment to show from the FIRST argument read as an Info value:
 * activation details built from the SECOND argument, or the channel packs list. When an activation
 * detail fragment attaches, the channel packs fragment is shown as well, so the details path ends
 * with both.
 */
package au.com.velnelor.express.moa.fetchtv

import android.os.Bundle
import androidx.fragment.app.Fragment
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.moa.fetchtv.model.FetchActivationDetails
import fragments.AppBaseActivity
import fetchtv.ActivationDetailFragment
import fetchtv.ChannelPacksFragment

class ActivationDetailActivity : AppBaseActivity() {

    override fun getTitleResId() = R.string.fetchtv_activation_details_title
    override fun getLayoutResId() = 0

    enum class Info {
        CHANNEL_PACK,
        ACTIVATION_DETAILS

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // A missing FIRST argument gives null, and the activity then returns without showing any
        // fragment.
        val first = getArgument<java.io.Serializable>(DataView.Arg.FIRST) as Info?

        val fragment =
                when (first) {
                    Info.ACTIVATION_DETAILS -> {
                        // ACTIVATION_DETAILS needs SECOND to hold a FetchActivationDetails,
                        // because the non-null cast throws otherwise.
                        val second = getArgument<java.io.Serializable>(DataView.Arg.SECOND) as FetchActivationDetails
                        ActivationDetailFragment.newInstance(second)
                    }

                    Info.CHANNEL_PACK -> ChannelPacksFragment()
                    null -> return
                }


        showFragment(fragment)
    }

    // Shows the channel packs after the activation details fragment
    override fun onFragmentAttached(fragment: Fragment) {
        when(fragment) {

            is ActivationDetailFragment -> {
                showFragment(ChannelPacksFragment())
            }
        }
        }
}
