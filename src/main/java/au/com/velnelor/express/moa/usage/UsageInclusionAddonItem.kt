/*
 * Holds one usage row's text and state; percentageUsed, active and the epoch fields have defaults,
 * and the adapter uses startEpoch to endEpoch as the BOLT_ON_UDD countdown span.
 */
package au.com.velnelor.express.moa.usage

data class UsageInclusionAddonItem(val type: UsageInclusionAddonType,
                                   val heading: String,
                                   val used: String,
                                   val available: String,
                                   val percentageUsed: Int = 0,
                                   val active: Boolean = true,
                                   val startEpoch: Long = 0,
                                   val endEpoch: Long = 0,
                                   val endDate: String = "")
