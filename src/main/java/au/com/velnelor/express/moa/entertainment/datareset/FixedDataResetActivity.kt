/*
 * Runs a fixed data reset as a chain of fragments. onCreate reads the add-on info and the top-up
 * add-on from the activity arguments, works out the price and shows the summary.
 * onFragmentAttached then moves on by fragment type: a summary leads to the confirmation, and a
 * confirmation leads to a success result. A result fragment or a detached confirmation sends
 * control to onBackPressed. The price and fine print fields are filled in onCreate and read only
 * when the confirmation is built, so onCreate must run first.
 */
package au.com.velnelor.express.moa.entertainment.datareset

import datareset.ui.DataResetConfirmation
import datareset.ui.DataResetResultFragment
import datareset.ui.DataResetSummaryFragment
import fragments.AppBaseActivity
import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataTopUpAddon

class FixedDataResetActivity : AppBaseActivity() {

    private var price: String? = null
    private var finePrint: String? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onFragmentDetached(fragment: Fragment) {
        if (fragment is DataResetConfirmation) {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        val fragment = currentFragment
        // Leaving a successful result reports RESULT_OK to the caller; any other screen gets the
        // normal back behaviour.
        if (fragment is ResultFragment && fragment.resultType == Result.ResultType.SUCCESS) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val addonInfo = getArgument<AddonInfo>(DataView.Arg.FIRST)
        val addOn = getArgument<DataTopUpAddon>(DataView.Arg.SECOND)
        // The add-on info is required: if the first argument is missing, the !! throws a
        // NullPointerException here.
        finePrint = addonInfo!!.finePrint

        // The reset is charged only once no free resets are left
        price = if (addOn == null || addOn.noOfFreeResetsAvailable!= 0) {
            AppUtils.getStringRes(R.string.free)
        } else {
            addOn.pricingInfo?.finalPrice
        }

        showFragment(DataResetSummaryFragment.newInstance(addonInfo, addOn))
    }

    override fun getDefaultMessage(): Int {
        return R.string.data_top_up_reset
    }

    override fun onFragmentAttached(fragment: Fragment) {
        val newFragment = when (fragment) {
            is DataResetSummaryFragment -> DataResetConfirmation.newInstance(finePrint, price)
            is DataResetConfirmation -> DataResetResultFragment.newInstance(Result.ResultType.SUCCESS)
            is ResultFragment -> {
                onBackPressed()
                return
            }
            else -> return
        }
        showFragment(newFragment)
    }
}
