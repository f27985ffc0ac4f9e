/*
 * Shows a success result with a single got-it button and no icon, and adds an animation view below
 * the standard result layout. onCreateView prepares the result as arguments before handing off to
 * the base class. onViewCreated then inflates the animation into the base layout's action
 * container. When the base class calls notifyWindowAttached, the fragment logs an analytics event
 * and closes its host with RESULT_OK.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.common

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.ImageViewUtils
import au.com.velnelor.express.moa.R
import app.databinding.AnimationMessageBinding

class UddResultFragment : ResultFragment() {

    override fun getScreenName(): String {
        return AppUtils.getStringRes(R.string.screen_udd_result)
    }

    override fun notifyWindowAttached(vararg views: View) {
        BaseAnalytics.logEventWithValues(R.string.addonClick, R.string.myDataFlowEnd, R.string.gotIt)
        // The host is finished only when getHostActivity returns a BaseViewActivity. Otherwise
        // only the analytics event above happens.
        getHostActivity<BaseViewActivity<*, *, *>>()?.let {
            it.setResult(RESULT_OK)
            it.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = Result(Result.ResultType.SUCCESS, null)
        result.setPrimaryButton(AppUtils.getStringRes(R.string.gotIt))
        result.setHideIcon(true)
        // The result is attached before calling the base onCreateView, so it is already in place
        // when the base view is created.
        withArguments<ResultFragment>(result)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing true adds the animation layout straight into actionContainer. The returned
        // binding is kept only to reach its animation view.
        val animationBinding = DataBindingUtil.inflate<AnimationMessageBinding>(
            LayoutInflater.from(context),
            R.layout.animation_message,
            binding.actionContainer,
            true
        )
        ImageViewUtils.scaleHeightOnLayout(getHostActivity(), animationBinding.animation, R.integer.result_lottie_height)
    }
}
