package analytics

/**
 * A data class representing the parameters for a purchase.
 *
 * @property value The total value of the purchase.
 * @property transactionId The unique identifier for the transaction.
 * @property items A list of [PurchaseItem] objects representing the items purchased.
 * @property currency The currency of the purchase value.
 */
data class PurchaseParams(
    val value: Double,
    val transactionId: String? = null,
    val items: ArrayList<PurchaseItem>? = null,
    val currency: String = "AUD"
)
