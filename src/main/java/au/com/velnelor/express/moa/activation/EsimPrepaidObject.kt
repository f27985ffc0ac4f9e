/*
 * Carries what EsimPrepaidActivity needs to choose and fill the start screen of its eSIM flow, and
 * travels as a Serializable activity argument.
 */
package au.com.velnelor.express.moa.activation

import au.com.velnelor.express.moa.activation.model.PrepaidActivationOrderRequest
import java.io.Serializable

/**
 * orderId is read only on the new customer auto port-in path. customerId and contactId are read on
 * that path and on the existing customer path. prepaidActivationOrderRequest is read only for new
 * customers without auto port-in.
 */
data class EsimPrepaidObject(val isNewPrepaidCustomer: Boolean,
                             val prepaidActivationOrderRequest: PrepaidActivationOrderRequest?,
                             val serviceId: String,
                             val prepaidPlanName: String,
                             val customerId: String?,
                             val contactId: String?,
                             val orderId: String?,
                             val email: String,
                             val isAutoPortIn: Boolean) : Serializable
