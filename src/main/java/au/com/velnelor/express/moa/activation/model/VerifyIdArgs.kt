/*
 * Bundles what the ID verification step of a SIM activation needs: the session, the chosen ID type
 * and licence, the SIM details and optional user data.
 */
package au.com.velnelor.express.moa.activation.model

import au.com.velnelor.express.moa.activation.ActivationCardPurchaseViewModel
import au.com.velnelor.express.moa.activation.SimActivationActivity
import java.io.Serializable

/**
 * sessionId, idSelected, stateLicenceSelected, isEsim, simNumber and is5G have no defaults and
 * must always be passed. Java serialization fails at runtime if any non-null nested value is not
 * Serializable.
 */
data class VerifyIdArgs(
    val sessionId: String,
    val idSelected: SimActivationActivity.IdType,
    val stateLicenceSelected: DriversLicence?,
    val isEsim: Boolean,
    val email: String? = null,
    val simNumber: String?,
    val creditCardAsId: ActivationCardPurchaseViewModel.CreditCardAsId? = null,
    val simValue: Int? = null,
    val is5G: Boolean,
    val activationUserDetails: ActivationUserDetails? = null
) : Serializable
