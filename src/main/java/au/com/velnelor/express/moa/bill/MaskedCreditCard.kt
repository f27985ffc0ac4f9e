/*
 * Holds the display data for one payment card, keeping only a shortened card number plus an icon
 * resource and an accessibility label derived from the card type. The constructor takes the raw
 * number and type, and the init block turns them into the three stored values, so the type itself
 * is never kept. Expiry and the direct-debit flag are stored as given. The class is Serializable,
 * so it can be passed in a Bundle or Intent.
 */
package au.com.velnelor.express.moa.bill

import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.CardType
import java.io.Serializable

class MaskedCreditCard @JvmOverloads constructor(cardNumber: String?, val expiry: String?, type: CardType?,
        val isInDirectDebit: Boolean = false
) : Serializable {

    /**
     * Picks the label text for the card image; any other type, including null, gets the generic
     * credit card label.
     */
    private fun imageDescriptionFor(type: CardType?): String =
        when (type) {
            CardType.VISA -> AppUtils.getStringRes(R.string.credit_card_image_visa)
            CardType.MASTER_CARD -> AppUtils.getStringRes(R.string.credit_card_image_master_card)
            CardType.DISCOVER -> AppUtils.getStringRes(R.string.credit_card_image_discover)
            CardType.DINERS -> AppUtils.getStringRes(R.string.credit_card_image_diners)
            CardType.AMEX -> AppUtils.getStringRes(R.string.credit_card_image_amex)
            else -> AppUtils.getStringRes(R.string.credit_card_image)
        }

    /**
     * Set in init from BillHelper.lastFourDigits, so the raw number passed in is not kept on the
     * object.
     */
    val cardNumber: String
    val drawable: Int
    val imageDescription: String

    /**
     * Types with no case here, including null, get the generic card icon.
     */
    private fun drawableFor(type: CardType?): Int =
        when (type) {
            CardType.VISA -> R.drawable.ic_credit_card_visa
            CardType.AMEX -> R.drawable.ic_credit_card_amex
            CardType.MASTER_CARD -> R.drawable.ic_credit_card_master_card
            CardType.DINERS -> R.drawable.ic_credit_card_diners
            else -> R.drawable.ic_credit_card
        }

    init {
        // "this." is needed because the constructor parameter of the same name hides the property.
        this.cardNumber = BillHelper.lastFourDigits(cardNumber)
        drawable = drawableFor(type)
        imageDescription = imageDescriptionFor(type)
    }
}
