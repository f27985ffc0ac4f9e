/*
 * Picks the auto-recharge status string to send for a plan change. getArStatus branches on the
 * manage type. Restart and renew use the arStatus of a Standard CANCEL entry, and update uses that
 * of a Standard ACTIVE entry. The entry is searched in the response passed in, but hasArDetails
 * checks the stored autoRechargeResponse. If that stored response has no entries, the bare enum
 * name is returned instead.
 */
package au.com.velnelor.express.moa.recharge.autorecharge.model

import au.com.velnelor.express.moa.flex.FlexManageType
import au.com.velnelor.express.moa.flex.model.ArDetail
import au.com.velnelor.express.moa.flex.model.AutoRechargeResponse
import java.io.Serializable

open class AutoRechargePlanModel : Serializable{

    enum class AutoRechargeType{
        Standard,AddOn
    }
    enum class AutoRechargeStatusForCrimson{
        ACTIVE,PAUSE,CANCEL;

        companion object
    }

     var autoRechargeResponse : AutoRechargeResponse? = null

    fun getArStatus(flexManageType: FlexManageType?, response: AutoRechargeResponse?): String?
    {
        return when(flexManageType)
        {
            FlexManageType.RESTART_PLAN,FlexManageType.RENEW_PLAN -> {
                // hasArDetails can be null, and "== true" treats that like false, so a missing
                // stored response yields "CANCEL". If no entry matches, the safe call gives null.
                if(hasArDetails() == true)standardCancelAutoRecharge(response)?.arStatus
                else AutoRechargeStatusForCrimson.CANCEL.name
            }
            FlexManageType.UPDATE_PLAN -> {
                if(hasArDetails() == true)standardActiveAutoRecharge(response)?.arStatus
                else AutoRechargeStatusForCrimson.ACTIVE.name
            }
            else -> null
        }
    }

    /**
     * Returns null when there is no response or no list, false for an empty list and true
     * otherwise.
     */
    fun hasArDetails() =  autoRechargeResponse?.arDetails?.isEmpty()?.let { !it }
    fun hasArPaymentDetails() =  autoRechargeResponse?.paymentDetails?.isEmpty()?.let { !it }
    fun standardActiveAutoRecharge(response: AutoRechargeResponse?) : ArDetail?  = response?.arDetails?.find{ it.arType  ==  AutoRechargeType.Standard.name && it.arStatus == AutoRechargeStatusForCrimson.ACTIVE.name}
    fun standardCancelAutoRecharge(response: AutoRechargeResponse?) : ArDetail?  = response?.arDetails?.find{ it.arType  ==  AutoRechargeType.Standard.name && it.arStatus == AutoRechargeStatusForCrimson.CANCEL.name}
}
