/*
 * Builds a neutral result screen for a pending order, with a pending icon, custom or default
 * content text, and a back-to-home primary button that callers can hide.
 */
package fragments

import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R

class PendingOrderResultFragment : ResultFragment() {

    override fun getScreenName() = AppUtils.getStringRes(R.string.analytics_screen_order_pending)

    companion object {

        @JvmStatic
        fun newInstance(content: String? = null, hidePrimaryButton: Boolean = false): PendingOrderResultFragment
            = PendingOrderResultFragment().withArguments(
                Result(Result.ResultType.NEUTRAL, R.string.order_pending).apply {
                    setCustomIcon(R.drawable.ic_pending)
                    // A null content falls back to the order_pending_content resource, while an
                    // empty string is shown as given.
                    if (content == null) {
                        setContent(R.string.order_pending_content)
                    } else {
                        setContent(content)
                    }
                    setPrimaryButton(R.string.back_to_home)
                    setHidePrimaryButton(hidePrimaryButton)
                }) as PendingOrderResultFragment

    }
}
