/*
 * Gives screens default cancel handling: cancelData cancels all work of the data view's payment
 * controller when it is a CancellableViewModel, then always calls onCancelled.
 */
package fragments

import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.moa.common.CancellableViewModel

interface CancellableScreen {

    fun shouldAllowCancel(): Boolean = false

    fun cancelData(dataView: DataView<*>) {
        if (dataView.getPaymentController() is CancellableViewModel<*>) {
            (dataView.getPaymentController() as CancellableViewModel<*>).cancelAll()
        }
        onCancelled()
    }

    fun onCancelled()
}
