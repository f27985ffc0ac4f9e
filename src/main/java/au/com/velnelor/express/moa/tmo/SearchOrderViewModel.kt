/*
 * Maps order-tracking REST failures to title and message string resources, and starts order
 * lookups. Each of the two enums scans its own constants for the one whose code matches the
 * exception and falls back to UNEXPECTED_ERROR when none does. TmoError matches on the HTTP status
 * and FixedError on the exception's code field. Both search methods get a service from
 * ApiServiceLocator and hand the call to the inherited fetch, with postData receiving the result.
 */
package au.com.velnelor.express.moa.tmo

import api.ApiServiceLocator
import app.logging.CollectionUtils
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.ui.BaseViewModel
import java.io.Serializable

class SearchOrderViewModel : BaseViewModel<Serializable>() {

    /**
     * Constructor order here is title then message, the reverse of FixedError, so both
     * UNEXPECTED_ERROR entries resolve to the same pair of resources.
     */
    enum class TmoError(val statusCode: Int, val errorTitle: Int, val errorMessage: Int) {
        APPLICATION_ERROR(400, R.string.trackMyOrder, R.string.invalidTmoOrder),
        ORDER_NOT_FOUND(404, R.string.trackMyOrder, R.string.invalidTmoOrder),
        GENERIC_ERROR(500, R.string.orderStatus, R.string.genericTmoError),
        UNEXPECTED_ERROR(0, R.string.unexpectedErrorDescription, R.string.unexpectedError);

        companion object {
            /**
             * Converts the status with toInt() and returns the first constant whose statusCode
             * equals it. For example, 404 gives ORDER_NOT_FOUND's invalidTmoOrder, while 401
             * matches nothing and falls back to unexpectedError. A status of 0 matches
             * UNEXPECTED_ERROR directly, with the same result.
             */
            fun getMessageForException(exception: RestException) =
                TmoError.values().find {
                    it.statusCode == exception.status.toInt()
                }?.errorMessage ?: UNEXPECTED_ERROR.errorMessage

            fun getTitleForException(exception: RestException) =
                TmoError.values().find {
                    it.statusCode == exception.status.toInt()
                }?.errorTitle ?: UNEXPECTED_ERROR.errorTitle
        }
    }

    /**
     * Keyed by the exception's code rather than its HTTP status. Codes 1003 and 1004 carry
     * identical resources, so callers cannot tell them apart from the strings.
     */
    enum class FixedError(private val code: Int, private val errorMessage: Int, private val errorTitle: Int) {
        INFORMATION_UNAVAILABLE_COMPLETED(1003, R.string.tryAgainLater, R.string.orderStatus),
        INFORMATION_UNAVAILABLE_PROCESSED(1004, R.string.tryAgainLater, R.string.orderStatus),
        ORDER_CANCELLED(1006, R.string.orderCancelled, R.string.orderStatus),
        ORDER_NOT_FOUND(1002, R.string.fixedInvalidOrder, R.string.trackMyOrder),
        UNEXPECTED_ERROR(0, R.string.unexpectedError, R.string.unexpectedErrorDescription);

        companion object {
            /**
             * Scans the constants in declaration order and takes the first whose code equals
             * restException.code. For example, 1006 gives orderCancelled, and an unlisted code
             * gives unexpectedError.
             */
            fun getFixedErrorMessage(restException: RestException): Int {
                return CollectionUtils.findFirst(FixedError.values().asList()) {
                    isMatchingCode(
                        restException,
                        it
                    )
                }?.errorMessage
                    ?: UNEXPECTED_ERROR.errorMessage

            }

            /**
             * Runs its own scan, independent of getFixedErrorMessage, so callers need both calls
             * to get a matching title and message.
             */
            fun getFixedErrorTitle(restException: RestException): Int {
                return CollectionUtils.findFirst(FixedError.values().asList()) {
                    isMatchingCodeForTitle(
                        restException,
                        it
                    )
                }?.errorTitle
                    ?: UNEXPECTED_ERROR.errorTitle
            }

            private fun isMatchingCode(restException: RestException, errorCode: FixedError) =
                errorCode.code == restException.code

            private fun isMatchingCodeForTitle(restException: RestException, errorCode: FixedError) =
                errorCode.code == restException.code

        }
    }

    /**
     * Passes false to provideTrackMyOrderService and calls trackOrder; the tracking-number search
     * below differs only in passing true and calling trackNbnOrder.
     */
    fun searchByOrderNumber(orderNumber: String) {
        val service = ApiServiceLocator.provideTrackMyOrderService(false)
        fetch(service.trackOrder(orderNumber = orderNumber), ::postData)
    }

    fun searchByTrackingNumber(trackingNumber: String) {

        val service = ApiServiceLocator.provideTrackMyOrderService(true)
        fetch(service.trackNbnOrder(trackingNumber), ::postData)
    }
}
