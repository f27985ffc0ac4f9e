/*
 * Serializable value holder for eleven on/off display flags, all false by default. The flags are
 * private and this class gives them no accessors, so they show only through equals, hashCode and
 * toString, which all cover the same eleven fields in the same order. Two instances are equal
 * exactly when every flag matches.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

class ActivationEnrichment : Serializable {
    /**
     * Every flag starts false, so two freshly made instances are equal and share a hash code.
     */
    private var online: Boolean = false

    private var nationalOpenInNewWindow: Boolean = false

    private var nationalAnimation: Boolean = false

    private var smsOpenInNewWindow: Boolean = false

    private var smsAnimation: Boolean = false

    private var internationalOpenInNewWindow: Boolean = false

    private var internationalAnimation: Boolean = false

    private var displayStandardBlockDefaultText: Boolean = false

    private var displayDataInclusionsDefaultText: Boolean = false

    private var dataInclusionsDisplayDataAccordion: Boolean = false

    private var upsaleTv: Boolean = false

    /**
     * The identity check returns early; otherwise flags are compared one by one and the first
     * mismatch ends the check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivationEnrichment) return false

        if (online != other.online) return false
        if (nationalOpenInNewWindow != other.nationalOpenInNewWindow) return false
        if (nationalAnimation != other.nationalAnimation) return false
        if (smsOpenInNewWindow != other.smsOpenInNewWindow) return false
        if (smsAnimation != other.smsAnimation) return false
        if (internationalOpenInNewWindow != other.internationalOpenInNewWindow) return false
        if (internationalAnimation != other.internationalAnimation) return false
        if (displayStandardBlockDefaultText != other.displayStandardBlockDefaultText) return false
        if (displayDataInclusionsDefaultText != other.displayDataInclusionsDefaultText) return false
        if (dataInclusionsDisplayDataAccordion != other.dataInclusionsDisplayDataAccordion) return false
        if (upsaleTv != other.upsaleTv) return false

        return true
    }


    override fun hashCode(): Int {
        // Each flag adds 1 or 0 after the running result is multiplied by 31, so later flags weigh
        // least: only upsaleTv set gives 1, only dataInclusionsDisplayDataAccordion set gives 31,
        // and both set give 32.
        var result = if (online) 1 else 0
        result = 31 * result + (if (nationalOpenInNewWindow) 1 else 0)
        result = 31 * result + (if (nationalAnimation) 1 else 0)
        result = 31 * result + (if (smsOpenInNewWindow) 1 else 0)
        result = 31 * result + (if (smsAnimation) 1 else 0)
        result = 31 * result + (if (internationalOpenInNewWindow) 1 else 0)
        result = 31 * result + (if (internationalAnimation) 1 else 0)
        result = 31 * result + (if (displayStandardBlockDefaultText) 1 else 0)
        result = 31 * result + (if (displayDataInclusionsDefaultText) 1 else 0)
        result = 31 * result + (if (dataInclusionsDisplayDataAccordion) 1 else 0)
        result = 31 * result + (if (upsaleTv) 1 else 0)
        return result
    }

    /**
     * Names every flag with its value, in field order.
     */
    override fun toString(): String {
        return "ActivationEnrichment(online=$online, nationalOpenInNewWindow=$nationalOpenInNewWindow, nationalAnimation=$nationalAnimation, smsOpenInNewWindow=$smsOpenInNewWindow, smsAnimation=$smsAnimation, internationalOpenInNewWindow=$internationalOpenInNewWindow, internationalAnimation=$internationalAnimation, displayStandardBlockDefaultText=$displayStandardBlockDefaultText, displayDataInclusionsDefaultText=$displayDataInclusionsDefaultText, dataInclusionsDisplayDataAccordion=$dataInclusionsDisplayDataAccordion, upsaleTv=$upsaleTv)"
    }


}
