package au.com.velnelor.express.moa.util

import androidx.lifecycle.y_2
import java.io.Serializable

object GlobalLiveData {
    /**
     * One live data per billing account number, created on first use and never removed.
     */
    private val liveDataMap: MutableMap<String, y_2<DirectDebitStatus>> = mutableMapOf()
    fun getLiveDataMap(): MutableMap<String, y_2<DirectDebitStatus>> {
        return liveDataMap
    }

    @JvmStatic
    fun getLiveDataForService(): y_2<DirectDebitStatus>? {
        // Only postpaid services with a billing account number get a live data; all others return
        // null.
        if (Service.isPostpaid()) {
            val billingAccountNumber = Service.getBillingAccountNumber()
            if (billingAccountNumber != null) {
                if (getLiveDataMap()[billingAccountNumber] == null) {
                    getLiveDataMap()[billingAccountNumber] = y_2()
                }
                return getLiveDataMap()[billingAccountNumber]
            }
        }
        return null
    }

    fun postDirectDebitStatus(status: DirectDebitStatus) {
        // No postpaid check here; a billing account number alone is enough to create and post to
        // the entry.
        val billingAccountNumber = Service.getBillingAccountNumber()
        if (billingAccountNumber != null) {
            if (getLiveDataMap()[billingAccountNumber] == null) {
                getLiveDataMap()[billingAccountNumber] = y_2()
            }
            getLiveDataMap()[billingAccountNumber]!!.m(status)
        }
    }

    data class DirectDebitStatus(
        val status: Boolean,
        val expiryStatus: Boolean = false
    ) : Serializable
}
