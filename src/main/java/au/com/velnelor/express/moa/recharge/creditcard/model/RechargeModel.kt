/*
 * Holds the balance, the recharge matrix and a description map for the recharge screen. It also
 * holds two lists of recharges and add-ons, which start empty. The countdown and discount details
 * are read from the matrix only when its runtime type is the matching subtype. Otherwise they are
 * null, and they are re-evaluated on every read.
 */
package au.com.velnelor.express.moa.recharge.creditcard.model

import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRechargeModel
import au.com.velnelor.portal.express.mobileapi.model.campaign.PrepaidDiscountDetails
import au.com.velnelor.portal.express.mobileapi.model.common.RechargeMatrix
import au.com.velnelor.portal.express.mobileapi.model.common.RechargeMatrixWithCountdownOffer
import au.com.velnelor.portal.express.mobileapi.model.common.RechargeMatrixWithDiscount
import au.com.velnelor.portal.express.mobileapi.model.countdown.PrepaidCountdownOfferDetails
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance

import java.util.HashMap

class RechargeModel(

        val prepaidBalance: PrepaidBalance,

        val rechargeMatrix: RechargeMatrix,

        val descriptionMap: HashMap<String, String>

) : AutoRechargeModel() {

    /**
     * Starts empty. Items are added by whoever builds the model.
     */
    val rechargeList = arrayListOf<PrepaidRecharge>()

    val addonList = arrayListOf<PrepaidRecharge>()

    val countdownDetails: PrepaidCountdownOfferDetails?
        get() = (rechargeMatrix as? RechargeMatrixWithCountdownOffer)?.prepaidCountdownOfferDetails

    val prepaidDiscountDetails: PrepaidDiscountDetails?
        get() = (rechargeMatrix as? RechargeMatrixWithDiscount)?.prepaidDiscountDetails

}
