/*
 * Carries optional lists of credit cards and bank accounts, with equality, hashing and text form
 * all built from both lists.
 */
package au.com.velnelor.express.moa.bill.model

import au.com.velnelor.portal.express.mobileapi.model.billing.BankAccount
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.CreditCard
import java.io.Serializable

/**
 * PaymentMeans object
 */

class PaymentMeans : Serializable {
    var creditCardList: List<CreditCard>? = null
    var bankAccountList:List<BankAccount>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMeans) return false

        // List equality compares elements in order using CreditCard and BankAccount equals, so the
        // same cards in another order make two objects unequal.
        if (creditCardList != other.creditCardList) return false
        if (bankAccountList != other.bankAccountList) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list adds 0 while an empty list hashes to 1, and equals also treats null and
        // empty lists as different.
        var result = creditCardList?.hashCode() ?: 0
        result = 31 * result + (bankAccountList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentMeans(creditCardList=$creditCardList, bankAccountList=$bankAccountList)"
    }

}
