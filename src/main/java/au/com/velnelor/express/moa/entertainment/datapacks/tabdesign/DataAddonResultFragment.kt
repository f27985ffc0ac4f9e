package au.com.velnelor.express.moa.entertainment.datapacks.tabdesign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R

/**
 * The end of a data add-on purchase: a success result with a "got it" button; the activity
 * launches the app rater when it attaches.
 */
class DataAddonResultFragment : ResultFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = Result(Result.ResultType.SUCCESS, AppUtils.getStringRes(R.string.data_addon_added))
        result.setScreenName(AppUtils.getStringRes(R.string.screen_data_addon_result))
        result.setPrimaryButton(R.string.gotIt)
        withArguments<ResultFragment>(result)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
