/*
 * Extends Receipt with payment-outcome fields that callers set after construction; every field
 * starts as null, false or 0.
 */
package au.com.velnelor.express.moa.model

import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeSendEmailRequest

class PaymentReceipt : Receipt {

    /**
     * Passes nothing to Receipt and leaves all fields at their defaults.
     */
    constructor() : super()

    /** The form ResultFragment.Builder creates its model with (result type and heading). */
    constructor(type: Result.ResultType, heading: String) : super(type, heading)

    var traceId: String? = null
    var currentPlanStatus: String? = null
    var currentAutoRechargeStatus: String? = null
    var isOfferFailedToAdd: Boolean = false
    var autoRechargeSendEmailRequest: AutoRechargeSendEmailRequest? = null
    var canShowAutoRecharge = false
    /**
     * pageTitle and screenName are Int values and stay 0 unless set.
     */
    var pageTitle: Int = 0
    var offerConfirmationContent: String? = null
    var screenName: Int = 0
}
