/*
 * Pairs an orderId with the otp value sent to verify it.
 */
package au.com.velnelor.express.gomo.portin.model

import java.io.Serializable

data class VerifyOtpRequest(val orderId: String, val otp: String) : Serializable
