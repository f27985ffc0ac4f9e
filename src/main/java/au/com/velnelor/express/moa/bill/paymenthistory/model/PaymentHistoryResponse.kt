/*
 * Holds one page of payment history, and the JSON key paymentHistoryList fills the entry list.
 */
package au.com.velnelor.express.moa.bill.paymenthistory.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * The paging counts are private, so callers see only hasMore and the entries.
 */
data class PaymentHistoryResponse(
    private val totalResults: Int,
    private val startIndex: Int,
    private val pageSize: Int,
    val hasMore: Boolean,
    @SerializedName("paymentHistoryList")
    val paymentHistoryDetails: List<PaymentHistoryDetails>
) : Serializable
