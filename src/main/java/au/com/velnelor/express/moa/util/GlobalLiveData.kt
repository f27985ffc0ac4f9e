/*
 * Holds one direct-debit status LiveData per billing account number in a shared map. Both
 * accessors create the entry on first use, so a status posted before anyone observes is still
 * there for a later observer.
 */
package au.com.velnelor.express.moa.util

import androidx.lifecycle.MutableLiveData
import java.io.Serializable

object GlobalLiveData {
    private val liveDataMap: MutableMap<String, MutableLiveData<DirectDebitStatus>> = mutableMapOf()
    fun getLiveDataMap(): MutableMap<String, MutableLiveData<DirectDebitStatus>> {
        return liveDataMap
    }

    @JvmStatic
    fun getLiveDataForService(): MutableLiveData<DirectDebitStatus>? {
        // Non-postpaid services, and services with no billing account number, get null rather than
        // an entry.
        if (Service.isPostpaid()) {
            val billingAccountNumber = Service.getBillingAccountNumber()
            if (billingAccountNumber != null) {
                if (getLiveDataMap()[billingAccountNumber] == null) {
                    getLiveDataMap()[billingAccountNumber] = MutableLiveData()
                }
                return getLiveDataMap()[billingAccountNumber]
            }
        }
        return null
    }

    /**
     * Unlike the getter, this has no postpaid check, and postValue lets callers post from any
     * thread.
     */
    fun postDirectDebitStatus(status: DirectDebitStatus) {
        val billingAccountNumber = Service.getBillingAccountNumber()
        if (billingAccountNumber != null) {
            if (getLiveDataMap()[billingAccountNumber] == null) {
                getLiveDataMap()[billingAccountNumber] = MutableLiveData()
            }
            getLiveDataMap()[billingAccountNumber]!!.postValue(status)
        }
    }

    data class DirectDebitStatus(
        val status: Boolean,
        val expiryStatus: Boolean = false
    ) : Serializable
}
