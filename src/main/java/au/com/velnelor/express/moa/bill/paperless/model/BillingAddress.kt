package au.com.velnelor.express.moa.bill.paperless.model

import java.io.Serializable

/**
 * Request body that names the contact's address to bill to by its id.
 */
data class BillingAddress(
        val addressId: String?
) : Serializable
