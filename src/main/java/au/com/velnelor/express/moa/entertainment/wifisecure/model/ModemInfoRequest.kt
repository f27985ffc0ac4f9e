/*
 * Bundles service, customer, linkage and network-technology identifiers with a list of equipment
 * features. Only serviceId and the list are non-null, and every field is private to the class.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure.model

import java.io.Serializable

data class ModemInfoRequest(
    private val serviceId: String,

    private val customerId: String?,

    private val linkageId: String?,

    private val networkTechnology: String?,

    private val equipmentFeature: List<EquipmentFeature>
) : Serializable
