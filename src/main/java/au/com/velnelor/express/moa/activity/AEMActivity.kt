package au.com.velnelor.express.moa.activity

import android.os.Bundle
import api.ApiServiceLocator
import app.databinding.AemDetailBinding
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.model.AEMDetail
import au.com.velnelor.express.moa.model.ForYouSections
import au.com.velnelor.express.moa.util.AppLink
import au.com.velnelor.portal.express.mobileapi.model.content.Page
import fragments.BaseDataViewActivity

/**
 * The content page of a For You page whose target is content (PageActionHandler.openPage, with
 * the page and its section): the offer's content detail from the content service (the page's
 * offer, the section as resource type, the page's content URL as path), with its hero image,
 * texts and call to action. The call to action opens its target: a URL in the browser, anything
 * else as a link of the app.
 */
class AEMActivity : BaseDataViewActivity<Void, BaseVoidPresenter, AemDetailBinding>() {

    override fun getLayoutId(): Int = (getExtra(DataView.Arg.SECOND) as ForYouSections?)?.aemScreenName ?: 0

    override fun getLayoutResId(): Int = R.layout.activity_aem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = getExtra(DataView.Arg.FIRST) as Page
        val sections = getExtra(DataView.Arg.SECOND) as ForYouSections?
        Factory.enqueue(
            ApiServiceLocator.provideAEMService().getAEMDetail(page.offerId, sections?.name, page.targetContentUrl),
            { detail -> showDetail(detail) },
            { error -> onError(error) })
    }

    private fun showDetail(detail: AEMDetail) {
        binding.setAemDetail(detail)
        if (!detail.screenTitle.isNullOrEmpty()) {
            supportActionBar?.title = detail.screenTitle
        }
        binding.ctaButton.setOnClickListener { openTarget(detail) }
    }

    private fun openTarget(detail: AEMDetail) {
        val target = detail.ctaTargetValue
        if (target.isNullOrEmpty()) {
            return
        }
        if ("url".equals(detail.ctaTargetType, ignoreCase = true)) {
            AppUtils.openUrl(this, target)
        } else {
            AppLink.open(target, this, null)
        }
    }
}
