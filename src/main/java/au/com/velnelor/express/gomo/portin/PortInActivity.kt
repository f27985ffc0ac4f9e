/*
 * Hosts the port-in navigation graph and holds state shared by its fragments: they write email,
 * portDetails and mobileNumber onto this activity, and onFragmentAttached reads them back.
 * onCreate must run first, because it fills simNumber, sessionId and isEsim from the launch
 * arguments, and the ID verification arguments need all three. onFragmentAttached intercepts
 * specific fragments. It either builds VerifyIdArgs and navigates to ID verification, or finishes
 * the activity with a result code and extras for the caller. onBackPressed clears the value owned
 * by the step being left, or ends the flow from its last screens.
 */
package au.com.velnelor.express.gomo.portin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import au.com.velnelor.express.common.messaging.Mode
import au.com.velnelor.express.common.messaging.model.MessagingSegment
import au.com.velnelor.express.general.ui.BlankActivityCardViewModel
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.Marker2
import au.com.velnelor.express.gomo.portin.model.PortDetails
import au.com.velnelor.express.moa.activation.ActivationSummaryUtil
import au.com.velnelor.express.moa.activation.ActivationVerifyIdDirections
import au.com.velnelor.express.moa.activation.ActivationVerifyIdFragment
import au.com.velnelor.express.moa.activation.DriversLicenceStateSelectionFragment
import au.com.velnelor.express.moa.activation.SimActivationActivity
import au.com.velnelor.express.moa.activation.model.VerifyIdArgs
import au.com.velnelor.express.moa.navigation.Menu
import au.com.velnelor.express.moa.util.AppHelper
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails
import app.logging.Logger

class PortInActivity: BaseNavActivity<Void, BlankActivityCardViewModel, ViewDataBinding>(), Marker2 {

    /**
     * Set by PortInEmailFragment through its host. While it is null, both ID verification branches
     * in onFragmentAttached do nothing.
     */
    var email: String? = null
    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var sessionId: String
    private lateinit var simNumber: String
    var isEsim: Boolean = false
        private set
    /**
     * Must be non-null, together with mobileNumber, by the time an ID fragment attaches with an
     * email set, because both are force-unwrapped there and a null throws NullPointerException.
     */
    var portDetails: PortDetails? = null
    var mobileNumber: String? = null

    override fun getMessagingMode(): Mode {
        return ActivationSummaryUtil.getMessagingMode()
    }

    override fun getMessagingSegment(): MessagingSegment =
        AppHelper.getMessagingSegment()

    override fun getMessageId(): Int =
        ActivationSummaryUtil.getUnreadCount()

    override fun onBackPressed() {
        when (val fragment = currentFragment) {
            is ActivationVerifyIdFragment -> {
                // No return here, so after the email is cleared, control falls through to the
                // normal back handling below.
                email = null
            }
            is PortInCurrentProviderFragment -> {
                mobileNumber = null
                super.onBackPressed()
                return
            }
            is PortInConfirmationFragment -> {
                // Back on the confirmation screen ends the flow with RESULT_OK instead of
                // returning to earlier steps.
                setResult(Activity.RESULT_OK)
                finish()
                return
            }
            is EsimPortInOrderUsimFragment -> {
                // Leaving the eSIM order screen finishes the activity with result code 104 and no
                // extras.
                setResult(104)
                finish()
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nullable cast lets a missing first argument become "". The casts on the next two
        // lines are non-null, so a missing or wrongly typed sessionId or isEsim throws during
        // creation.
        simNumber = getArgument<java.io.Serializable>(DataView.Arg.FIRST) as String? ?: ""
        sessionId = getArgument<java.io.Serializable>(DataView.Arg.SECOND) as String
        isEsim = getArgument<java.io.Serializable>(DataView.Arg.THIRD) as Boolean
    }

    override fun getDefaultMessage(): Int = R.string.velnelor_mobile

    override fun createNavGraph(): NavGraphDetails =
        NavGraphDetails(R.navigation.nav_port_in_customer)

    override fun onFragmentAttached(fragment: Fragment) {
        when(fragment) {
            is ActivationVerifyIdFragment -> {
                // The let block runs only when an email has been captured. Every exit below uses
                // return@let, which leaves only this block.
                email?.let {
                    val idType = when (fragment.selectedMenu) {
                        Menu.DRIVERS_LICENCE -> {
                            // navigate to the drivers licence state selection
                            navigateWithDirections(ActivationVerifyIdDirections.actionToStart())
                            // No VerifyIdArgs are built on this path; the licence path continues
                            // in the DriversLicenceStateSelectionFragment branch.
                            return@let
                        }
                        Menu.AUSTRALIAN_PASSPORT -> SimActivationActivity.IdType.PASSPORT_AUSTRALIAN
                        Menu.INTERNATIONAL_PASSPORT -> SimActivationActivity.IdType.PASSPORT_INTERNATIONAL
                        else -> {
                            // Any other menu value is only logged, and no navigation happens.
                            Logger.logWarning("Invalid Method of ID selected")
                            return@let
                        }
                    }

                    // Passports carry no licence, so that argument is null here; is5G is always
                    // false in this flow.
                    val verifyIdArgs = VerifyIdArgs(sessionId, idType, null, isEsim, it, simNumber, null, is5G = false)

                    navigateWithDirections(
                        ActivationVerifyIdDirections.actionVerifyIdToFragmentVerifyId(
                            verifyIdArgs,
                            portDetails!!,
                            mobileNumber!!
                        )
                    )
                }
            }
            is DriversLicenceStateSelectionFragment -> {
                // Navigation needs both a stored email and a selected ID type; if either is null,
                // attaching this fragment does nothing.
                email?.let { currentEmail ->
                    fragment.selectedIdType?.let { idType ->
                        val licence = fragment.selectedLicence
                        val verifyIdArgs = VerifyIdArgs(sessionId, idType, licence, isEsim, currentEmail, simNumber, null, is5G = false)

                        navigateWithDirections(
                            ActivationVerifyIdDirections.actionVerifyIdToFragmentVerifyId(
                                verifyIdArgs,
                                portDetails!!,
                                mobileNumber!!
                            )
                        )
                    }
                }
            }
            is PortInAccountNumberFragment -> {
                val result = Intent().apply {
                    // When portDetails is null, the account number extra is put as null.
                    putExtra("port_in_account_number", portDetails?.accountNumber)
                    putExtra("port_in_mobile_number", mobileNumber)
                }
                // The caller receives result code 105 with the account number and mobile number
                // extras.
                setResult(105, result)
                finish()
            }
            is PortInAccountTypeFragment -> {
                val result = Intent().apply {
                    putExtra("port_in_mobile_number", mobileNumber)
                }
                // Result code 106 returns only the mobile number.
                setResult(106, result)
                finish()
            }
            is PortInConfirmationFragment -> {
                // This gives the same outcome as pressing back on this screen.
                setResult(Activity.RESULT_OK)
                finish()
            }
            else -> {
                // Only fragments not matched above reach the base class handling.
                super.onFragmentAttached(fragment)
            }
        }
    }

    override fun usesNestedScroll(): Boolean {
        return true
    }
}
