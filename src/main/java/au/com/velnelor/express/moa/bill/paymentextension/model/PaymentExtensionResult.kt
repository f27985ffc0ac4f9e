package au.com.velnelor.express.moa.bill.paymentextension.model

import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.moa.bill.paymentextension.PaymentExtensionBaseFragment

/**
 * Hands null and 0 to Result, or the result type and heading that ResultFragment.Builder creates
 * its model with; the three fields are filled in after construction.
 */
class PaymentExtensionResult : Result {
    protected constructor() : super(null, 0)
    protected constructor(type: ResultType?, heading: String) : super(type, heading)

    var actionType: PaymentExtensionBaseFragment.ActionType? = null
    var action = false
    var extensionAcceptanceDate: String? = null
}
