/*
 * Success or error outcome, used by the status field of HyperionChargesInfo.
 */
package au.com.velnelor.express.moa.subscription.model

enum class Status {
    ERROR, SUCCESS
}
