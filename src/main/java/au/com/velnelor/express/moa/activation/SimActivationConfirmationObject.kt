/*
 * Serializable holder for the values shown on the activation confirmation screen.
 */
package au.com.velnelor.express.moa.activation

import java.io.Serializable

data class SimActivationConfirmationObject(val order: String?, val mobileNumber: String?, val prepaidPlan: String?, val rechargeAmount: String?, val isEsim: Boolean): Serializable
