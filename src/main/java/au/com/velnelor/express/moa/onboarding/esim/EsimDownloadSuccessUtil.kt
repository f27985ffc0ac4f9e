/*
 * Wires the completion screen's controls. The expanded state follows the prepaid flag. The label
 * records a post-download analytics event and then finishes activation. The content's action opens
 * a URL read from a string resource.
 */
package au.com.velnelor.express.moa.onboarding.esim

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.databinding.InfoContentBinding2
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.onboarding.esim.util.EsimUtil

object EsimDownloadSuccessUtil {
    fun bindingView(binding: InfoContentBinding2, context: Context,
                 activity: FragmentActivity,
                 dataActivity: BaseViewActivity<*,*,*>,
                 isPrepaidActivation: Boolean) {
        // True expands the content for prepaid activations; false keeps it collapsed.
        binding.setExpanded(isPrepaidActivation)

        binding.label.setOnClickListener {
            EsimUtil.trackEvent(R.string.category_esim_post_download,
                    R.string.esim_action_post_download, R.string.esim_post_download_label)
            EsimUtil.finishActivation(activity, isPrepaidActivation)
        }

        binding.content.setOnActionClickListener {
            AppUtils.openUrlFromResource(context, R.string.accessibility_esim_transfer_prompt)
        }
    }
}
