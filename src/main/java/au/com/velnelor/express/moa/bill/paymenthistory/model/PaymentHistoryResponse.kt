package au.com.velnelor.express.moa.bill.paymenthistory.model

import java.io.Serializable

import serialization.PayloadName

/**
 * No field has a default, so every value must be supplied when constructing.
 */
data class PaymentHistoryResponse(
    private val totalResults: Int,
    private val startIndex: Int,
    private val pageSize: Int,
    val hasMore: Boolean,
    @PayloadName("paymentHistoryList")
    val paymentHistoryDetails: List<PaymentHistoryDetails>
) : Serializable
