/*
 * Requests a token for an order number and posts the response as this view model's data.
 */
package app.order

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.tmo.fixed.model.OrderNumberToken

/**
 * Fetches the order token for a specific order number.
 */
class OrderTokenPresenter : BaseViewModel<OrderNumberToken>() {

    /**
     * Passes the token request to fetch, with postData as the handler for the result.
     */
    fun fetchOrderToken(orderNumber: String) {
        fetch(
                ApiServiceLocator
                        .provideTrackMyOrderService(true)
                        .getTokenBy(orderNumber),
                this::postData
        )
    }
}
