/*
 * Turns the OrderConfirmationArgs set by the confirmation fragment into display and analytics
 * text. data is lateinit and must be assigned before any method runs. The has-methods tell the
 * fragment which terms to show.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.allinone

import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.entertainment.datapacks.allinone.model.DataItem
import au.com.velnelor.express.moa.entertainment.datapacks.allinone.model.OrderConfirmationArgs
import au.com.velnelor.express.general.util.CmsKey as Key

class DataBoostOrderConfirmationViewModel : BaseViewModel<Void>() {

    lateinit var data: OrderConfirmationArgs

    fun getExpiryText(): String {
        val selected = data.selectedAddons
        // A null daysRemaining counts as 0, which picks the expires-today wording for limited
        // packs.
        val days = data.daysRemaining?.toInt() ?: 0

        val datapacksBonus = CMS.getValue(Key.DATA_BOOSTS_BONUS_EXPIRY)

        return when {
            // With exactly one add-on, no name is shown. A bonus pack gets the CMS bonus text. A
            // pack with days 3 gets the days plural with quantity 3. A pack with 1 or 0 days gets
            // the today text. An unlimited item gets the 24 text, and an item with neither gets
            // "".
            selected?.size == 1 -> selected[0].dataLimited?.let { dataLimited ->
                when {
                    dataLimited.bonusOffer == true -> datapacksBonus
                    days > 1                     -> AppUtils.getQuantityString(R.plurals.generic_expires_in_days2,
                                                                                days,
                                                                                days.toString())
                    else                         -> AppUtils.getStringRes(R.string.addon_data_boost_expiry_today)
                }
            } ?: selected[0].dataUnlimited?.let { AppUtils.getStringRes(R.string.addon_data_boost_expiry_24) } ?: ""
            // An empty list skips both branches and reaches else, where joinToString also returns
            // "".
            selected == null                   -> ""
            else                               -> selected.joinToString("\n") { item: DataItem ->
                when {
                    // With several add-ons, each line names its pack, and the lines are joined by
                    // newlines.
                    item.dataLimited != null   -> item.dataLimited!!.let { dataLimited ->
                        when {
                            dataLimited.bonusOffer == true -> "%s (%s)".format(datapacksBonus, dataLimited.name)
                            days > 1               -> AppUtils.getQuantityString(R.plurals.generic_expires_in_days_2,
                                                                                  days,
                                                                                  days.toString(),
                                                                                  dataLimited.name)
                            else                   -> AppUtils.getStringRes(R.string.generic_expires_today_2,
                                                                            dataLimited.name)
                        }
                    }
                    item.dataUnlimited != null -> AppUtils.getStringRes(R.string.addon_data_boost_expiry_24_named,
                                                                        item.dataUnlimited?.name)
                    else                       -> ""
                }
            }
        }
    }

    /**
     * Joined with the default ", " separator. An item with neither kind adds an empty entry, as in
     * "A, , B".
     */
    fun getSelectedAddonsText(): String {
        val selected = data.selectedAddons

        return when {
            selected == null -> ""
            else             -> selected.joinToString { item ->
                when {
                    item.dataLimited != null   -> item.dataLimited!!.name
                    item.dataUnlimited != null -> item.dataUnlimited!!.name
                    else                       -> ""
                }
            }
        }
    }

    /**
     * A null selection counts as having none.
     */
    fun hasDataLimitedAddons(): Boolean = data.selectedAddons?.mapNotNull { it.dataLimited }.orEmpty().isNotEmpty()

    fun hasDataUnlimitedAddons(): Boolean = data.selectedAddons?.mapNotNull { it.dataUnlimited }.orEmpty().isNotEmpty()
}
