/*
 * Shows a blank activity card whose image and click target come from CMS values. When the view is
 * created, a click handler is bound and the card bitmap is loaded on the session executor. The
 * result is posted back to the main handler, which marks the binding selected and sets the icon
 * only when a bitmap came back. A click first logs an analytics event. It then calls
 * notifyFragmentDetached when a target screen id is set, or otherwise opens the CMS target URL.
 */
package au.com.velnelor.express.moa.cards

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import app.databinding.ActivityItemBinding
import app.navigation.base.BaseNavFragment
import app.session.AppSession
import au.com.velnelor.express.common.utils.ImageUtils
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.CmsKey as Key

class BlankActivityCardFragment : BaseNavFragment<Void, BaseVoidPresenter, ActivityItemBinding>() {

    override fun getLayoutResId() = R.layout.card_blank

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setItem { onBlankCardClicked(this,it) }

        loadBlankCardImageAsync()
    }

    private fun loadBlankCardImageAsync() {
        // Loading runs on the executor so that fetching the bitmap stays off the main thread. The
        // view is updated later through postBlankCardImage.
        AppSession.getExecutor().execute { loadBlankCardImage(this) }
    }

    companion object {

        private fun loadBlankCardImage(fragment: BlankActivityCardFragment) {
            fragment.postBlankCardImage(ImageUtils.loadBitmap(CMS.getValue(Key.BLANK_ACTIVITY_CARD_IMAGE)))
        }

        private fun applyBlankCardImage(bitmap: Bitmap?, fragment: BlankActivityCardFragment) {
            // A null bitmap leaves the card unselected, with the layout's default icon.
            if (bitmap != null) {
                fragment.binding.setSelected(true)
                fragment.binding.icon.setImageBitmap(bitmap)
            }
        }

        private fun onBlankCardClicked(fragment: BlankActivityCardFragment, view: View?) {
            BaseAnalytics.logEventWithValues(
                R.string.cat_menu_entries,
                R.string.act_manage_pack,
                R.string.lab_activity_news
            )

            val screenId = CMS.getValue(Key.BLANK_ACTIVITY_CARD_TARGET_SCREEN)
            // Both a null and an empty screen id fall through to the URL branch.
            if (!screenId.isNullOrEmpty()) { // Open the target screen when one is set, otherwise the URL
                fragment.notifyFragmentDetached()
            } else {
                AppUtils.openUrl(fragment.getContext(), CMS.getValue(Key.BLANK_ACTIVITY_CARD_TARGET_URL))
            }
        }
    }

    private fun postBlankCardImage(image: Bitmap?) {
        // The bitmap arrives on an executor thread, so the binding is only touched from the main
        // handler.
        AppSession.getMainHandler().post({ applyBlankCardImage(image, this) })
    }


}
