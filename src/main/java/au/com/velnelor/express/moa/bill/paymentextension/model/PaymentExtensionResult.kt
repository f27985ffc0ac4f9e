package au.com.velnelor.express.moa.bill.paymentextension.model

import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.moa.bill.paymentextension.PaymentExtensionBaseFragment

/**
 * Hands null and 0 to Result; the three fields are filled in after construction.
 */
class PaymentExtensionResult protected constructor() : Result(null, 0) {
    var actionType: PaymentExtensionBaseFragment.ActionType? = null
    var action = false
    var extensionAcceptanceDate: String? = null
}
