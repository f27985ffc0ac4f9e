package au.com.velnelor.express.moa.recharge.autorecharge.model

import au.com.velnelor.portal.express.mobileapi.model.billing.payment.ManageAutoRechargeResponse
import java.io.Serializable

open class AutoRechargeModel : Serializable {

    enum class AutoRechargeStatus {
        CANCELLED, FAILED, NONE, WAIT_CONF, WAIT_NEXT, WAIT_PAY, WAIT_RETRY;

        companion object {
            /**
             * CANCELLED, FAILED, NONE and null all count as not set up.
             */
            fun isSetup(status: AutoRechargeStatus?) = status == WAIT_CONF ||
                    status == WAIT_NEXT ||
                    status == WAIT_PAY ||
                    status == WAIT_RETRY

            /** The constant with exactly this name, or null for any other string. */
            fun ofName(name: String) = values().firstOrNull { it.name == name }
        }
    }

    var manageAutoRechargeResponse: ManageAutoRechargeResponse? = null

    /**
     * Parsed again on every read. Null when there is no response or no status; a string that isn't
     * exactly a constant name also gives null.
     */
    private val status get() = manageAutoRechargeResponse?.autoRechargeStatus?.let {
        AutoRechargeStatus.ofName(it)
    }

    fun hasAutoRechargeSetup(): Boolean =
        AutoRechargeStatus.isSetup(status)

    fun hasIncompleteAutoRechargeSetup(): Boolean =
        AutoRechargeStatus.WAIT_CONF == status

    /**
     * True for any loaded response whose status isn't a set-up state, including a null status.
     */
    fun hasNoneAutoRechargeSetupButEligible(): Boolean =
        !hasAutoRechargeSetup() && manageAutoRechargeResponse != null

    fun hasValidAutoRechargeStatus(): Boolean =
        manageAutoRechargeResponse != null && status != null
}
