/*
 * Starts the eSIM flow at a destination chosen from the launch arguments and records how the flow
 * was entered in EsimUtil's shared analytics fields. A token argument, a linked service, or
 * neither each select a start screen, and device eSIM support narrows the choice. The shared
 * EsimUtil state is cleared when the graph is built and again when the activity is destroyed, so
 * one run does not carry values into the next.
 */
package au.com.velnelor.express.moa.onboarding.esim

import android.view.MenuItem
import androidx.databinding.ViewDataBinding
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails
import app.session2.ProfileCache
import au.com.velnelor.express.general.ui.BlankActivityCardViewModel
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.Marker2
import au.com.velnelor.express.general.ui.UiMarker
import au.com.velnelor.express.moa.onboarding.esim.util.AnalyticValue
import au.com.velnelor.express.moa.onboarding.esim.util.EsimUtil
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService

/**
 * Activity for the eSIM workflow.
 */

class EsimActivity : BaseNavActivity<Void, BlankActivityCardViewModel, ViewDataBinding>(), Marker2, UiMarker {

    override fun createNavGraph(): NavGraphDetails {
        // Both arguments are optional. FIRST is a token string and SECOND a linked service.
        val tokenId = getArgument(DataView.Arg.FIRST) as String?;
        val linkedService = getArgument(DataView.Arg.SECOND) as LinkedService?

        resetEsimState()

        // The token is checked first. When both a token and a linked service are present, the
        // deep-link branch wins and the linked service is ignored. An empty token falls through to
        // the next check.
        return when {
            // First check for an eSIM token
            !tokenId.isNullOrEmpty() -> {
                EsimUtil.analyticValue = AnalyticValue.DEEP_LINK
                EsimUtil.analyticsContactId = tokenId
                if (EsimUtil.isEsimSupported) {
                    EsimNavigationHelper.createNavGraphDetails(tokenId)
                }else {
                    // Without eSIM support, a deep link opens the details screen instead of the
                    // helper-built graph.
                    NavGraphDetails(R.navigation.esim_navigation,R.id.display_details_fragment)
                }
            }

            // Then check for a linked service
            linkedService != null -> {
                EsimUtil.analyticValue = AnalyticValue.SERVICE_LIST

                if (EsimUtil.isEsimSupported) {
                    val contactId = ProfileCache.getContactId()

                    val fragmentArgBuilder = EsimPlanListFragmentArgs.EsimPlanListFragmentArgsBuilder()
                        .setLinkedService(linkedService)
                    // The contact id is added to the arguments only when the profile cache has a
                    // non-empty one.
                    if(!contactId.isNullOrEmpty())
                        fragmentArgBuilder.setContactId(contactId)

                    val esimFragmentArgs = fragmentArgBuilder.build()

                    NavGraphDetails(
                        R.navigation.esim_navigation,
                        R.id.esim_phone_number_fragment, esimFragmentArgs.toBundle()
                    )
                } else {
                    // Without eSIM support, a linked service opens the same start screen as the
                    // more-menu entry.
                    NavGraphDetails(R.navigation.esim_navigation,R.id.if_number_all_actions)
                }
            }
            else -> {
                EsimUtil.analyticValue = AnalyticValue.MORE_MENU
                NavGraphDetails(R.navigation.esim_navigation,R.id.if_number_all_actions)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // On the get-started screen every options item returns false and does not reach the base
        // handling.
        if (getCurrentFragment<androidx.fragment.app.Fragment>() is EsimGetStartedFragment) {
            return false
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onDestroy(){
        super.onDestroy()
        // Clears the shared analytics and profile state so the next launch starts empty.
        resetEsimState()
    }

    override fun getDefaultMessage(): Int = R.string.esim_header_title

    /**
     * Also clears analyticsCustomerId and activationProfiles, which this activity itself never
     * sets.
     */
    private fun resetEsimState() {
        EsimUtil.analyticValue = null
        EsimUtil.analyticsCustomerId = null
        EsimUtil.analyticsContactId = null
        EsimUtil.activationProfiles = null
    }

}
