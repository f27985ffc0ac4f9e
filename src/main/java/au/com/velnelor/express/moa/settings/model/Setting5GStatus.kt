/*
 * Holds a 5G service's identifiers, plan name and add-ons as a serializable value whose equality,
 * hash and text form are all built from the same four fields.
 */
package au.com.velnelor.express.moa.settings.model

import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn

import java.io.Serializable

/**
 * Model to manage the 5G service information
 */
class Setting5GStatus : Serializable {

    private lateinit var serviceId: String
    private lateinit var planName: String
    private lateinit var productOfferingId: String
    lateinit var addOns: List<AddOn>
        private set

    /**
     * Compares all four fields. Like hashCode and toString, it reads every lateinit field, so
     * calling it before they are set throws UninitializedPropertyAccessException.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Setting5GStatus) return false

        if (serviceId != other.serviceId) return false
        if (planName != other.planName) return false
        if (productOfferingId != other.productOfferingId) return false
        if (addOns != other.addOns) return false

        return true
    }

    /**
     * Uses 31-multiplier chaining over the same fields that equals compares, so equal objects hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = serviceId.hashCode()
        result = 31 * result + planName.hashCode()
        result = 31 * result + productOfferingId.hashCode()
        result = 31 * result + addOns.hashCode()
        return result
    }

    override fun toString(): String {
        return "Setting5GStatus(serviceId=$serviceId, planName=$planName, productOfferingId=$productOfferingId, addOns=$addOns)"
    }
}
