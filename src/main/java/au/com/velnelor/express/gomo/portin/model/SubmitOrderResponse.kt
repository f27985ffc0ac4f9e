/*
 * Submit-order reply type with no fields, so it carries no data.
 */
package au.com.velnelor.express.gomo.portin.model

import java.io.Serializable

class SubmitOrderResponse : Serializable
