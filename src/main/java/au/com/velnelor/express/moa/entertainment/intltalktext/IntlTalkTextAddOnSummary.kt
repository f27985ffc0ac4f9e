/*
 * Formats the summed price of the add-on's active inclusions. The addOn property must be set
 * first.
 */
package au.com.velnelor.express.moa.entertainment.intltalktext

import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonPacks
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum

import app.logging.NumberFormatUtils.parseAmount

class IntlTalkTextAddOnSummary : BaseViewModel<Void?>() {

    lateinit var addOn: AddOn

    private fun totalPrice(list: List<AddonPacks>?): Float {
        // Sums in Double and converts to Float only at the end. A null list gives 0.
        return list?.fold(0.0) { acc: Double, it: AddonPacks -> acc + parseAmount(it.priceWithGST) }?.toFloat() ?: 0f
    }

    fun formatActiveTotal(): String {
        val active = addOn.intlMinutesInclusions.filter { it.status == AddonStatusEnum.ACTIVE }
        val total = totalPrice(active)
        // For example, two active packs whose parsed prices are 4.5 and 10.0 give "$14.50".
        return "$%.2f".format(total)
    }

}
