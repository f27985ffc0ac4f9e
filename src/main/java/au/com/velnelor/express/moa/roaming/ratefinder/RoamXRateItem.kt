/*
 * One rate row; title, value and type all default to null.
 */
package au.com.velnelor.express.moa.roaming.ratefinder

data class RoamXRateItem @JvmOverloads constructor(val title: String? = null,
                    val value: String? = null, val type : Int ? = null)
