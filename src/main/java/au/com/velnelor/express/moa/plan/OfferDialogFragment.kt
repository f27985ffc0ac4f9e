/*
 * A bottom sheet with a single button. A tap logs an analytics event whose label joins "CTC" with
 * the openShopLiveChat string, runs the caller's offerClick, then dismisses the sheet.
 */
package au.com.velnelor.express.moa.plan

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.getStringRes
import au.com.velnelor.express.moa.R
import app.menu.BindingBottomSheet
import app.databinding.SingleButtonBinding

/**
 * offerClick defaults to an empty lambda, so a sheet created without an argument only logs the
 * event and closes.
 */
class OfferDialogFragment constructor(private val offerClick: () -> Unit = {}) : BindingBottomSheet<SingleButtonBinding>() {

    override val layoutId = R.layout.bottom_sheet_plan_ctc_offer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.button.setOnClickListener {
            // Logging the click event
            BaseAnalytics.logEventWithLabel(
                R.string.ctcEvent, R.string.congratPlaceHolder,
                String.format("%s | %s", "CTC", getStringRes(R.string.openShopLiveChat))
            )
            // The callback runs before dismiss, while the fragment is still attached.
            offerClick()
            dismiss()
        }
    }
}
