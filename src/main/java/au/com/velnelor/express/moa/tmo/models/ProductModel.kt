/*
 * Holds one product's details in a mutable Serializable data class; every field has a default, so
 * it can be built empty and filled in later.
 */
package au.com.velnelor.express.moa.tmo.models

import java.io.Serializable

data class ProductModel(
        var offerId: String = "",
        var productId: String? = null,
        var planName: String = "",
        var serviceType: ServiceType = ServiceType.BUNDLE,
        var glp: Boolean = false,
        var classification: String = "",
        var activation: ActivationModel = ActivationModel(),
        var deliveries: ArrayList<DeliveryModel> = arrayListOf(),
        var serviceRequestedDate: String = "") : Serializable
