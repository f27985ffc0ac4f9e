/*
 * Shows the outcome of activating or deactivating the pass on top of the shared result screen. It
 * inflates an icon-and-label block into the parent's action container. An activation shows the
 * email and scales the icon, while a deactivation shows a cancellation message built from two CMS
 * paragraphs. The block's label closes the whole activity.
 */
package au.com.velnelor.express.moa.entertainment.gamepath

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.databinding.IconLabelBinding
import app.databinding2.ResultMessageBinding
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.ImageViewUtils
import au.com.velnelor.express.general.util.CmsKey as Key

class GamePathResultFragment : ResultFragment() {

    private val navArgs by navArgs<GamePathResultFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The parent's view is created first; the binding cast to ResultMessageBinding below is
        // read only after this call.
        val parentView = super.onCreateView(inflater, container, savedInstanceState)
        val isActivation = navArgs.isActivation

        val iconBinding = DataBindingUtil.inflate<IconLabelBinding>(
            inflater,
            R.layout.layout_icon_label_close,
            (binding as ResultMessageBinding).actionContainer,
            true
        )

        iconBinding.active = isActivation

        if (isActivation) {
            iconBinding.heading = navArgs.email
            ImageViewUtils.scaleHeightOnLayout(
                getHostActivity(),
                iconBinding.iconView,
                R.dimen.addon_header_icon_height
            )
        } else {
            iconBinding.subheading = AppUtils.getStringRes(
                R.string.game_pass_cancelled_message,
                CMS.getValue(Key.GAME_PATH_SUCCESS_CANCEL_PARA1),
                CMS.getValue(Key.GAME_PATH_SUCCESS_CANCEL_PARA2)
            )
        }

        iconBinding.labelView.setOnClickListener(::onCloseClick)
        // The arguments mark the result as a success with no content, no icon and no primary
        // button, so the icon block above stands in for them.
        withArguments<ResultFragment>(Result(Result.ResultType.SUCCESS, null).apply {
            setContent(null)
            setHideIcon(true)
            setHidePrimaryButton(true)
        })
        return parentView
    }

    private fun onCloseClick(view: View) {
        BaseAnalytics.logEventWithValues(R.string.lbl_game_pass, R.string.action_success, R.string.ok)
        activity?.finish()
    }

    /**
     * The screen name follows the same activation flag that picked the block's content above.
     */
    override fun getScreenName(): String {
        val id = if (navArgs.isActivation) R.string.screen_game_pass_activated else R.string.screen_game_pass_deactivated
        return AppUtils.getStringRes(id)
    }
}
