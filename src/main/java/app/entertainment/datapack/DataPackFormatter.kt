/*
 * Formats data pack values. It turns amounts with a unit suffix into numbers, joins pack names and
 * totals their GST-inclusive prices. It also shows terms dialogs whose text comes from CMS keys.
 * summarizePacks uses joinValues to chain names, and parseAmount uses stripUnitSuffix.
 */
package app.entertainment.datapack

import alert.AlertHelper
import android.content.Context
import androidx.fragment.app.Fragment
import app.logging.NumberFormatUtils
import au.com.velnelor.express.R
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.express.moa.entertainment.datapacks.tabdesign.AddUddFragment
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPacks

internal object DataPackFormatter {

    private val units = listOf("KB", "MB", "GB", "TB")

    @JvmStatic
    fun parseAmount(data: String?): Float {
        // Null input yields 0f. For example, "42GB" becomes "42" and then 42f. Any remainder that
        // is not numeric makes toFloat throw a NumberFormatException.
        if (data == null) return 0f
        val amount = stripUnitSuffix(data)
        return amount.toFloat()
    }

    @JvmStatic
    fun joinValues(current: String?, other: String?): String? {
        // With no current value, other is returned as is, so the first name starts the chain and
        // each later name is appended through the dot_concat string.
        return if (current == null) other else AppUtils.getStringRes(R.string.dot_concat, current, other)
    }

    @JvmStatic
    fun summarizePacks(packs: List<DataPacks>?, filter: (DataPacks) -> Boolean): Array<String?> {
        // Slot 0 holds the joined names and stays null until a matching pack has a name. Slot 1
        // holds the running total, starting from the dollar_zero string.
        val previous = arrayOfNulls<String?>(2)
        previous[1] = AppUtils.getStringRes(R.string.dollar_zero)
        // A null list returns the initial array; otherwise the fold mutates and returns that same
        // array at every step.
        return packs?.fold(previous) { current, dataPack ->
            if (filter(dataPack)) {
                dataPack.name?.let { current[0] = joinValues(current[0], it) }
                dataPack.priceWithGST?.let {
                    // The running total and this pack's price are both parsed again, and their sum
                    // is formatted to two decimals after a dollar sign.
                    current[1] = "$%.2f".format(
                        NumberFormatUtils.parseAmount(current[1]) + NumberFormatUtils.parseAmount(it))
                }
            }
            current
        } ?: previous
    }

    // Strips the last matching unit, always from the original value
    private fun stripUnitSuffix(data: String): String {
        var amount = data
        units.forEach { unit ->
            if (data.contains(unit)) {
                // removeSuffix leaves the value unchanged when the unit appears somewhere other
                // than the end.
                amount = data.removeSuffix(unit)
            }
        }
        return amount
    }

    @JvmStatic
    fun showRoamingTerms(context: Context) {
        val cms = CMS.getValue(Key.ENTERTAINMENT_ADDON_ROAMING_INCLUSION_TERMS_CONDITION)
        AlertHelper.showAlert(context, R.string.dialog_description, cms)
    }

    @JvmStatic
    fun showTermsDialog(fragment: Fragment) {
        // Only AddUddFragment gets the UDD title and body; any other fragment gets the one-off
        // add-on terms under the generic dialog title.
        val isUdd = fragment is AddUddFragment
        val description = CMS.getValue(if (isUdd) Key.UDD_TERMS_BODY else Key.ADDON_DATA_ONE_OFF_TERMS)
        val title = if (isUdd) CMS.getValue(Key.UDD_TERMS_TITLE) else AppUtils.getStringRes(R.string.dialog_description)
        AlertHelper.AlertBuilder(fragment.context).setTitle(title).setMessage(description).setPositiveButton(android.R.string.ok).show()
    }
}
