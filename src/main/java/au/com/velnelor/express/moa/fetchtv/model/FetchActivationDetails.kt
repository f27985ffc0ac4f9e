/*
 * Carries one set-top box's activation fields as nullable strings, each defaulting to null so
 * callers can set any subset; being Serializable lets it travel as an activity argument.
 */
package au.com.velnelor.express.moa.fetchtv.model

import java.io.Serializable

data class FetchActivationDetails(val stbComponentId: String? = null,
                                  val activationCode: String? = null,
                                  val activationDate: String? = null,
                                  val description: String? = null,
                                  val stbType :String? = null,
                                  val nickname:String? = null,
                                  val stbSerialNumber :String? = null,
                                  val status :String? =null): Serializable
{
}
