package au.com.velnelor.express.moa.entertainment.mcafee

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.moa.entertainment.AddOnOffers
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum
import au.com.velnelor.portal.express.mobileapi.model.entertainment.ChangeAddon
import java.net.HttpURLConnection

/**
 * <p>
 *  Handles the mcAfee activation flow from api integration
 * </p>
 *
 */

class McAfeeViewModel : BaseViewModel<AddOnOffers>() {

    /**
     * Only loadOffers assigns this, so calling activate before offers have loaded throws.
     */
    lateinit var addOnOffers: AddOnOffers

    fun activate(onSuccess: () -> Unit) {
        val changeAddon = ChangeAddon()
        // Only the first add-on is ordered. A null list throws, and an empty list throws an index
        // error.
        changeAddon.add(addOnOffers.addOns!![0].addOnId)
        fetch(ApiServiceLocator.provideEntertainmentService().orderAddOn(Service.getServiceId(), changeAddon)) {
            onSuccess()
        }
    }

    /**
     * Retrieves the price from the offers for the first offer.
     *
     * @param offers The offers to get the price from
     * @return The price as a string, or null if the offers list is invalid
     */
    fun getAddOnPrice(offers: AddOnOffers): String? = offers.addOns
            ?.takeIf { it.size == 1 }
            ?.let { if ("$0.00" == it[0].priceWithGST) "" else it[0].priceWithGST }


    /**
     * Checks if the offers are active or not
     *
     * @param offers The offers to check
     * @return true if the offer is active, false otherwise
     */
    fun isActive(offers: AddOnOffers): Boolean = offers.addOns
            ?.takeIf { it.size == 1 }
            ?.let { it[0].status == AddonStatusEnum.ACTIVE }
            ?: run { false }

    /**
     * Checks if the error is an AlreadyActive error or not
     *
     * @param throwable The error data to parse
     * @return true if the error is an AlreadyActive error, false otherwise
     */
    fun isAlreadyActiveError(throwable: Throwable): Boolean = when {
        // Every RestException is logged, even one that doesn't match. A match needs both HTTP 500
        // and a message equal to the addon_mcaffee_is_already_active string.
        throwable is RestException -> {
            ErrorHandler.logRestError(throwable)
            throwable.statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR &&
                    throwable.message.equals(AppUtils.getStringRes(R.string.addon_mcaffee_is_already_active))
        }

        else -> false
    }

    fun loadOffers(tag: String, onSuccess: (String?, Boolean, Boolean) -> Unit) {
        fetchWithHandlers(
                ApiServiceLocator.provideEntertainmentService().postpaidEntertainmentOffers(Service.getServiceId(), tag), { data ->
            this.addOnOffers = data
            // A price of "$0.00" reaches the callback as an empty string. A null list, or one
            // without exactly one add-on, yields no price and posts a generic Error instead.
            getAddOnPrice(data)
                    ?.also { price -> onSuccess.invoke(price, isActive(data), false) }
                    ?: run { postError(Error()) }
        }, {
            when {
                // An already-active error is reported through onSuccess, not as an error: null
                // cost, not active, already active.
                isAlreadyActiveError(it) -> onSuccess.invoke(null, false, true)
                else -> postError(it)
            }
        }, { }, true
        )
    }

    companion object {
        const val MAX_ITEMS = 8
    }
}
