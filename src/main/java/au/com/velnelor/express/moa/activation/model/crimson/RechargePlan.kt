package au.com.velnelor.express.moa.activation.model.crimson

import au.com.velnelor.express.moa.activation.model.ActivationEnrichment
import au.com.velnelor.express.moa.activation.model.Metadata
import au.com.velnelor.express.moa.activation.model.PlanInclusion

import java.io.Serializable

/**
 * Setters are private, so a plan's fields can only change inside this class. Two plans are equal
 * when all eleven fields match.
 */
class RechargePlan : Serializable {

    /* Is this an add on or base plan */
    var addOn: Boolean = false
        private set

    /* Details of the auto recharge option for this plan */
    var autoRecharge: AutoRecharge? = null
        private set

    var enrichment: ActivationEnrichment? = null
        private set

    /* List of the plans included data/talk/text */
    var includedValue: List<PlanInclusion>? = null
        private set

    /* Name of the plan */
    var name: String? = null
        private set

    /* Cost of the plan */
    var price: Double? = null
        private set

    /* Code of the plan */
    var subscriptionType: String? = null
        private set

    /* Validity of the plan */
    var validFor: String? = null
        private set

    /* vct code of the plan */
    var vct: String? = null
        private set

    var metadata: Metadata? = null
        private set

    var caption: String? = null
        private set

    /**
     * If all of the properties of this and [other] [RechargePlan] are the same
     * @param other the other object
     * @return true if equal else false
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is RechargePlan -> false
        addOn != other.addOn -> false
        autoRecharge != other.autoRecharge -> false
        enrichment != other.enrichment -> false
        includedValue != other.includedValue -> false
        name != other.name -> false
        (price as Any?) != other.price -> false
        subscriptionType != other.subscriptionType -> false
        validFor != other.validFor -> false
        vct != other.vct -> false
        metadata != other.metadata -> false
        caption != other.caption -> false
        else -> true
    }

    /**
     * Get the hashcode of this object from all of its properties
     */
    override fun hashCode(): Int {
        // This combines the same eleven fields as equals(), in the same order, with the usual 31
        // multiplier. Equal plans therefore always get equal hashes.
        var result = if (addOn) 1 else 0
        result = 31 * result + (autoRecharge?.hashCode() ?: 0)
        result = 31 * result + (enrichment?.hashCode() ?: 0)
        result = 31 * result + (includedValue?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (subscriptionType?.hashCode() ?: 0)
        result = 31 * result + (validFor?.hashCode() ?: 0)
        result = 31 * result + (vct?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (caption?.hashCode() ?: 0)
        return result
    }

    /**
     * This prints every field, in the same order as equals().
     */
    override fun toString(): String =
        "RechargePlan(" +
                "addOn=$addOn, " +
                "autoRecharge=$autoRecharge, " +
                "enrichment=$enrichment, " +
                "includedValue=$includedValue, " +
                "name=$name, " +
                "price=$price, " +
                "subscriptionType=$subscriptionType, " +
                "validFor=$validFor, " +
                "vct=$vct, " +
                "metadata=$metadata, " +
                "caption=$caption)"

}
