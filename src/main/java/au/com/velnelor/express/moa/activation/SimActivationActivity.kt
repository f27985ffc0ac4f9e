package au.com.velnelor.express.moa.activation

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import au.com.velnelor.express.general.ui.DataView
import alert.AlertHelper
import au.com.velnelor.express.moa.activation.model.VerifyIdArgs
import au.com.velnelor.express.moa.navigation.Menu
import fragments.AppBaseActivity
import permission.PermissionRequest2
import java.io.Serializable

/**
 * Hosts the prepaid SIM activation: SIM number (typed or scanned), keep or choose a number,
 * identity check, email, review and order submit, confirmation. FIRST (optional) tells an eSIM
 * activation. Each step is a fragment; the next one is shown when a step reports done.
 */
class SimActivationActivity : AppBaseActivity() {

    /**
     * Documents accepted as identity. stringResId names the state of a licence (as the state list
     * of the back end spells it) or the document.
     */
    enum class IdType(val stringResId: Int) {
        LICENCE_ACT(R.string.id_type_licence_act),
        LICENCE_NSW(R.string.id_type_licence_nsw),
        LICENCE_NT(R.string.id_type_licence_nt),
        LICENCE_QLD(R.string.id_type_licence_qld),
        LICENCE_SA(R.string.id_type_licence_sa),
        LICENCE_TAS(R.string.id_type_licence_tas),
        LICENCE_VIC(R.string.id_type_licence_vic),
        LICENCE_WA(R.string.id_type_licence_wa),
        PASSPORT_AUSTRALIAN(R.string.id_type_passport_australian),
        PASSPORT_INTERNATIONAL(R.string.id_type_passport_international),
        CREDIT_CARD_AS_ID(R.string.id_type_credit_card)
    }

    /**
     * The activation under way, kept for the process and read by analytics.
     */
    class Session : Serializable {
        var activationMsisdn: String? = null
        var planCode: String? = null
        var customerId: String? = null
        var source: String? = null
            private set
        var channel: String? = null
            private set
        var orderId: String? = null
            private set

        fun setActivationSource(source: String?) {
            this.source = source
        }

        fun setActivationChannel(channel: String?) {
            this.channel = channel
        }

        fun setOmsOrderId(orderId: String?) {
            this.orderId = orderId
        }
    }

    private var isEsim = false
    private var sessionId: String? = null
    private var simNumber: String? = null
    private var simValue: Int? = null
    private var email: String? = null
    private var selectedNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isEsim = getArgument<Boolean>(DataView.Arg.FIRST) ?: false
        if (savedInstanceState == null) {
            SESSION.setOmsOrderId(null)
            addContent(ActivationLandingFragment.newInstance(isEsim))
        }
    }

    /**
     * A step tells it is done (notifyWindowAttached); it hands on what it gathered to the next one.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        when (fragment) {
            is ActivationLandingFragment -> {
                sessionId = fragment.getSessionId()
                showFragment(
                    if (isEsim) ActivationSimChooseNumberFragment.newInstance(sessionId.orEmpty(), true)
                    else SimManualEntryFragment.newInstance(null, sessionId.orEmpty())
                )
            }
            is BarcodeScanFragment -> {
                supportFragmentManager.popBackStack()
                showFragment(SimManualEntryFragment.newInstance(fragment.barcodeValue, sessionId.orEmpty()))
            }
            is SimManualEntryFragment -> {
                simNumber = fragment.simNumber
                simValue = fragment.simValue
                fragment.sessionId?.let { sessionId = it }
                showFragment(ActivationKeepNumberFragment.newInstance(simNumber, sessionId, isEsim))
            }
            is ActivationKeepNumberFragment ->
                showFragment(ActivationSimChooseNumberFragment.newInstance(sessionId.orEmpty(), isEsim))
            is ActivationSimChooseNumberFragment -> {
                selectedNumber = fragment.selectedNumber
                showFragment(ActivationVerifyIdFragment())
            }
            is ActivationVerifyIdFragment -> when (fragment.selectedMenu) {
                Menu.DRIVERS_LICENCE -> showFragment(DriversLicenceStateSelectionFragment())
                Menu.AUSTRALIAN_PASSPORT -> showVerifyId(IdType.PASSPORT_AUSTRALIAN, null)
                Menu.INTERNATIONAL_PASSPORT -> showVerifyId(IdType.PASSPORT_INTERNATIONAL, null)
                else -> Unit
            }
            is DriversLicenceStateSelectionFragment ->
                fragment.selectedIdType?.let { showVerifyId(it, fragment.selectedLicence) }
            is ActivationEmailFragment -> {
                email = fragment.getEmail()
                SESSION.customerId = fragment.getCustomerId()
            }
            is ActivationTermsConditionsFragment -> {
                SESSION.setOmsOrderId(fragment.omsOrderId)
                showFragment(
                    SimActivationConfirmationFragment.newInstance(fragment.omsOrderId, selectedNumber, SESSION.planCode, null, isEsim)
                )
            }
            is SimActivationConfirmationFragment, is SimConfirmationFragment -> {
                setResult(RESULT_OK)
                finish()
            }
            else -> super.onFragmentAttached(fragment)
        }
    }

    private fun showVerifyId(idType: IdType, licence: au.com.velnelor.express.moa.activation.model.DriversLicence?) {
        showFragment(
            VerifyIdFragment.newInstance(
                VerifyIdArgs(sessionId.orEmpty(), idType, licence, isEsim, email, simNumber, null, simValue, false)
            )
        )
    }

    /**
     * The camera is granted: the barcode of the SIM card is scanned.
     */
    fun dispatchQRScannerCodeIntent() {
        showFragment(BarcodeScanFragment.newInstance())
    }

    /**
     * Tells why the camera is needed; continuing asks for it through the callback.
     */
    fun showMessageDialog(callback: PermissionRequest2) {
        AlertHelper.AlertBuilder(this)
            .setTitle(R.string.camera_permission_title)
            .setMessage(R.string.camera_permission_message)
            .setPositiveButton(R.string.ok) { _, _ -> callback.requestCameraPermission() }
            .setNegativeButton(R.string.cancel_string) { _, _ -> callback.cancel() }
            .show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 5 && grantResults.isNotEmpty() && grantResults.all { it == android.content.pm.PackageManager.PERMISSION_GRANTED }) {
            dispatchQRScannerCodeIntent()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 420: the port-in of PortInNavigator; a kept number ends the activation here.
        if (requestCode == 420 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        @JvmField
        val SESSION = Session()

        @JvmStatic
        var omsOrderId: String?
            get() = SESSION.orderId
            set(value) = SESSION.setOmsOrderId(value)

        @JvmStatic
        fun setActivationChannel(channel: String?) = SESSION.setActivationChannel(channel)

        @JvmStatic
        fun getSessionMsisdn(): String? = SESSION.activationMsisdn

        @JvmStatic
        fun getSessionPlanCode(): String? = SESSION.planCode

        @JvmStatic
        fun getSessionSource(): String? = SESSION.source

        @JvmStatic
        fun getSessionChannel(): String? = SESSION.channel

        @JvmStatic
        fun getSessionOrderId(): String? = SESSION.orderId

        @JvmStatic
        fun getSessionCustomerId(): String? = SESSION.customerId
    }
}
