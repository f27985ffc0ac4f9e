package analytics

/**
 * A data class representing a purchase item.
 *
 * @property itemId The unique identifier for the item.
 * @property itemName The name of the item.
 * @property quantity The quantity of the item purchased.
 * @property itemCategory The category of the item.
 * @property itemCategory2 A secondary category for the item.
 * @property itemCategory3 A tertiary category for the item.
 * @property itemCategory4 A quaternary category for the item.
 * @property itemCategory5 A quinary category for the item.
 * @property itemVariant The variant of the item.
 * @property price The price of the item.
 * @property currency The currency of the price.
 */
data class PurchaseItem(
    val itemId: String,
    val itemName: String,
    val quantity: Int? = null,
    val itemCategory: String? = null,
    val itemCategory2: String? = null,
    val itemCategory3: String? = null,
    val itemCategory4: String? = null,
    val itemCategory5: String? = null,
    val itemVariant: String? = null,
    val price: Double? = null,
    val currency: String = "AUD"
)
