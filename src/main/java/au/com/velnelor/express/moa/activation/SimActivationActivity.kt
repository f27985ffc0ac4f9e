/*
 * Drives the prepaid SIM activation as a chain of fragments: each step reports done through
 * onFragmentAttached, which copies what the step gathered into the activity's fields and shows the
 * next step. The fields accumulate across steps and feed showVerifyId and showTerms, which build
 * the identity-check arguments and the order request. A process-wide Session in the companion
 * holds the plan code, customer id and order id, which the static getters hand to other callers. A
 * back-stack listener picks up the terms step's order id once that fragment has left, which leads
 * to the confirmation and finishing with RESULT_OK.
 */
package au.com.velnelor.express.moa.activation

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import au.com.velnelor.express.general.ui.DataView
import alert.AlertHelper
import au.com.velnelor.express.moa.activation.model.ActivationPlan
import au.com.velnelor.express.moa.activation.model.OrderProduct
import au.com.velnelor.express.moa.activation.model.OrderRisk
import au.com.velnelor.express.moa.activation.model.Payment
import au.com.velnelor.express.moa.activation.model.PrepaidActivationOrderRequest
import au.com.velnelor.express.moa.activation.model.ProfileIdCheckRequest
import au.com.velnelor.express.moa.activation.model.Sim
import au.com.velnelor.express.moa.activation.model.VerifyIdArgs
import app.logging.DeviceUtils
import app.session.AppSession
import android.os.Build
import java.util.UUID
import au.com.velnelor.express.moa.navigation.Menu
import fragments.AppBaseActivity
import au.com.velnelor.express.general.ui.Marker2
import permissions.dispatcher.PermissionRequest
import java.io.Serializable

/**
 * Hosts the prepaid SIM activation: SIM number (typed or scanned), keep or choose a number,
 * identity check, email, review and order submit, confirmation. FIRST (optional) tells an eSIM
 * activation. Each step is a fragment; the next one is shown when a step reports done.
 */
class SimActivationActivity : AppBaseActivity(), Marker2 {

    /**
     * Documents accepted as identity. stringResId names the state of a licence (as the state list
     * of the back end spells it) or the document.
     */
    enum class IdType(val stringResId: Int) {
        /**
         * Any entry can reach showVerifyId: the licence states through
         * DriversLicenceStateSelectionFragment.selectedIdType, and the two passports from the
         * identity menu.
         */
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
        /**
         * source, channel and orderId are written only through the setter methods below, which the
         * companion calls.
         */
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

    /**
     * Read from FIRST on each create, false by default. It decides whether the landing step skips
     * SIM entry, and it is passed on to later steps.
     */
    private var isEsim = false
    /**
     * Comes from the landing step and may be replaced by the SIM entry step. Steps receive it as
     * empty text while it is null.
     */
    private var sessionId: String? = null
    private var simNumber: String? = null
    /**
     * Null until the SIM entry step reports; the purchase step then gets 0 for a null value.
     */
    private var simValue: Int? = null
    private var email: String? = null
    private var selectedNumber: String? = null
    private var simType: String? = null
    private var imsi: String? = null
    private var idCheckRequest: ProfileIdCheckRequest? = null
    private var plan: ActivationPlan? = null
    private var transactionId: String? = null
    /**
     * The terms fragment last shown, held so that the back-stack listener can read its order id
     * after it leaves.
     */
    private var terms: ActivationTermsConditionsFragment? = null
    /**
     * Remembered by showVerifyId so that the card step can reopen the identity check with the same
     * document when the card is not eligible as ID.
     */
    private var idType: IdType? = null
    private var licence: au.com.velnelor.express.moa.activation.model.DriversLicence? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isEsim = getArgument<Boolean>(DataView.Arg.FIRST) ?: false
        // A fresh start clears any order id an earlier activation left in the process-wide session
        // and shows the landing step. A recreated activity keeps both, as the fragment manager
        // restores its steps.
        if (savedInstanceState == null) {
            SESSION.setOmsOrderId(null)
            addContent(ActivationLandingFragment.newInstance(isEsim))
        }
        // The terms step goes back (popBackStack) once its order is in: the confirmation follows.
        supportFragmentManager.addOnBackStackChangedListener {
            // Copied to a local because Kotlin cannot smart-cast the mutable property terms.
            val submitted = terms
            // Needs both an order id and the fragment no longer added, so a back-stack change
            // before the submit leaves it waiting.
            if (submitted != null && submitted.omsOrderId != null && !submitted.isAdded) {
                // Cleared before dispatching, so a later back-stack change cannot show the
                // confirmation twice.
                terms = null
                onFragmentAttached(submitted)
            }
        }
    }

    /**
     * A step tells it is done (notifyWindowAttached); it hands on what it gathered to the next one.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        when (fragment) {
            is ActivationLandingFragment -> {
                sessionId = fragment.getSessionId()
                // An eSIM activation skips SIM entry and goes straight to number choice with its
                // flag set to true.
                showFragment(
                    if (isEsim) ActivationSimChooseNumberFragment.newInstance(sessionId.orEmpty(), true)
                    else SimManualEntryFragment.newInstance(null, sessionId.orEmpty())
                )
            }
            is BarcodeScanFragment -> {
                // The scanner is popped first, so going back from the manual entry does not return
                // to the camera. The scanned value is handed to the entry step.
                supportFragmentManager.popBackStack()
                showFragment(SimManualEntryFragment.newInstance(fragment.barcodeValue, sessionId.orEmpty()))
            }
            is SimManualEntryFragment -> {
                simNumber = fragment.simNumber
                simValue = fragment.simValue
                simType = fragment.simType
                imsi = fragment.imsi
                // Keeps the earlier session id when the entry step has none.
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
                // A licence needs its state first, passports go straight to the document check,
                // and other menu entries do nothing.
                Menu.DRIVERS_LICENCE -> showFragment(DriversLicenceStateSelectionFragment())
                Menu.AUSTRALIAN_PASSPORT -> showVerifyId(IdType.PASSPORT_AUSTRALIAN, null)
                Menu.INTERNATIONAL_PASSPORT -> showVerifyId(IdType.PASSPORT_INTERNATIONAL, null)
                else -> Unit
            }
            is DriversLicenceStateSelectionFragment ->
                fragment.selectedIdType?.let { showVerifyId(it, fragment.selectedLicence) }
            // Without a stored request the identity was checked by the back end (card not eligible
            // as ID): the order follows; else the email, plan and payment come first.
            is VerifyIdFragment -> {
                idCheckRequest = fragment.idCheckRequest
                val request = idCheckRequest
                if (request != null) {
                    showFragment(ActivationEmailFragment.newInstance(isEsim, false, request, sessionId.orEmpty(), false))
                } else {
                    showTerms()
                }
            }
            is ActivationEmailFragment -> {
                email = fragment.getEmail()
                // Stored in the companion's session rather than in a field, so it outlives this
                // activity instance.
                SESSION.customerId = fragment.getCustomerId()
                showFragment(
                    PlanSelectionFragment().withArguments<PlanSelectionFragment>(
                        PlanSelectionArgs(simValue = simValue, isEsimActivation = isEsim)
                    )
                )
            }
            is PlanSelectionFragment -> fragment.getSelectedPlan()?.let { chosen ->
                plan = chosen
                // Reached only with a chosen plan, because the let skips a null selection. The
                // plan code is also written to the shared session.
                SESSION.planCode = chosen.identifier
                // The plan price with a dollar sign in front, so a price of "30" gives "$30". The
                // same text goes to the purchase step twice.
                val price = "$" + chosen.price
                showFragment(
                    ActivationCardPurchaseFragment.newInstance(
                        price, selectedNumber.orEmpty(), simNumber,
                        PlanSelectionPurchaseArgs(simValue ?: 0, isEsim, price, null, sessionId, false, null)
                    )
                )
            }
            is ActivationCardPurchaseFragment -> {
                // The card reservation's transaction id later pays the order in showTerms.
                transactionId = fragment.transactionId
                val checked = idType
                // A card refused as ID sends the customer back to the identity check with the
                // document chosen before. With no earlier document, or any other outcome, the
                // order follows.
                if (fragment.creditCardAsId == ActivationCardPurchaseViewModel.CreditCardAsId.NOT_ELIGIBLE && checked != null) {
                    showVerifyId(checked, licence, ActivationCardPurchaseViewModel.CreditCardAsId.NOT_ELIGIBLE)
                } else {
                    showTerms()
                }
            }
            is ActivationTermsConditionsFragment -> {
                // Stored before the confirmation is shown, so readers of the session see the order
                // id.
                SESSION.setOmsOrderId(fragment.omsOrderId)
                showFragment(
                    SimActivationConfirmationFragment.newInstance(fragment.omsOrderId, selectedNumber, SESSION.planCode, null, isEsim)
                )
            }
            is SimActivationConfirmationFragment, is SimConfirmationFragment -> {
                // Either confirmation ends the activity with RESULT_OK once it reports done.
                setResult(RESULT_OK)
                finish()
            }
            else -> super.onFragmentAttached(fragment)
        }
    }

    /**
     * The order of the chosen plan, SIM and number, paid by the reservation of the card step.
     */
    private fun showTerms() {
        // plan is null when the order follows the identity check before any plan was picked, so
        // its fields are read with ?. and reach the request as null.
        val chosen = plan
        // A price that does not parse as a number gives a null amount.
        val order = PrepaidActivationOrderRequest(
            OrderProduct(chosen?.identifier, "170001", chosen?.getVvType(), chosen?.validFor),
            sessionId,
            Sim(simNumber, simType, imsi, simValue),
            selectedNumber,
            Payment(transactionId, chosen?.price?.toFloatOrNull(), orderRisk()),
            null,
            null
        )
        val fragment = ActivationTermsConditionsFragment.newInstance(order, isEsim, null, sessionId.orEmpty())
        terms = fragment
        showFragment(fragment)
    }

    /**
     * Builds the OrderRisk sent with the payment from the device IP address, fixed country and
     * channel values, a stored id, the app version, the platform name and the SDK level.
     */
    private fun orderRisk(): OrderRisk {
        val key = au.com.velnelor.express.moa.util.Pref.Key.TOUCH_ACTIVATION_UID
        // An absent or empty stored id is replaced by a fresh random UUID, which is not saved
        // here, so each such order carries a new one.
        val uuid = au.com.velnelor.express.general.util.Pref.getString(key)
            ?.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString()
        return OrderRisk(
            DeviceUtils.getIpAddress(true), "AU", uuid, "GOMO",
            AppSession.getConfigProvider().getVersionName(), "Android", Build.VERSION.SDK_INT.toString()
        )
    }

    /**
     * Remembers the document and licence for a later retry from the card step, then opens the
     * check with everything gathered so far. creditCardAsId is set only on that retry.
     */
    private fun showVerifyId(
        idType: IdType,
        licence: au.com.velnelor.express.moa.activation.model.DriversLicence?,
        creditCardAsId: ActivationCardPurchaseViewModel.CreditCardAsId? = null
    ) {
        this.idType = idType
        this.licence = licence
        showFragment(
            VerifyIdFragment.newInstance(
                VerifyIdArgs(sessionId.orEmpty(), idType, licence, isEsim, email, simNumber, creditCardAsId, simValue, false)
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
    fun showMessageDialog(callback: PermissionRequest) {
        // Each button settles the pending PermissionsDispatcher request: OK goes on to the system
        // prompt, and Cancel drops the request.
        AlertHelper.AlertBuilder(this)
            .setTitle(R.string.camera_permission_title)
            .setMessage(R.string.camera_permission_message)
            .setPositiveButton(R.string.ok) { _, _ -> callback.proceed() }
            .setNegativeButton(R.string.cancel_string) { _, _ -> callback.cancel() }
            .show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Opens the scanner only when request 5 comes back with every permission granted. An empty
        // result, as an interrupted request gives, opens nothing.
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

    /**
     * Static access to the single Session for callers outside this activity. Its values persist
     * across activations in the process until overwritten, and onCreate clears only the order id.
     */
    companion object {
        @JvmField
        val SESSION = Session()

        /**
         * Reads and writes the same order id that onCreate clears and the terms step sets.
         */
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
