/*
 * Shows a tabbed pager of manual-login welcome slides with two actions. onViewCreated links the
 * adapter, the pager and the tab strip, hides the pager's contents from accessibility, and
 * registers PageChangeListener, which puts the current slide's label and position into the
 * container's content description. The button calls notifyWindowAttached, and the title calls
 * notifyFragmentDetached.
 */
package au.com.velnelor.express.moa.account

import app.databinding.TabPagerBinding
import app.navigation.base.BaseNavFragment
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import au.com.velnelor.express.common.messaging.WelcomeSlideType
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ManualRegisterFragment :
    BaseNavFragment<Void, BaseVoidPresenter, TabPagerBinding>() {

    override fun getDefaultMessage(): Int {
        return R.string.login_message
    }

    override fun getMessageId(): Int {
        return R.string.manual_login_message
    }

    override fun getLayoutResId(): Int {
        return R.layout.tab_pager
    }

    override fun getTitleResId(): Int {
        return 2131955175
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = WelcomeSlideAdapter(WelcomeSlideType.MANUAL_LOGIN)

        binding.apply {
            button.setOnClickListener(::onPrimaryClick)
            title.setOnClickListener(::onSecondaryClick)

            pager.adapter = adapter
            // Setting the limit to the item count keeps every slide created offscreen.
            pager.offscreenPageLimit = adapter.itemCount
            // The mediator creates one tab per adapter item and only starts working after attach.
            TabLayoutMediator(tabs, pager) { tab, position ->
                configureTab(binding, tab, position)
            }.attach()

            // Hiding the pager and its children leaves the container's content description as the
            // only spoken summary.
            pager.importantForAccessibility =
                ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            pager.registerOnPageChangeCallback(PageChangeListener(adapter, binding))
        }
    }

    private fun onPrimaryClick(view: View) {
        notifyWindowAttached()
    }

    private fun onSecondaryClick(view: View) {
        notifyFragmentDetached()
    }

    /**
     * binding and position are unused; each tab and its parent are hidden from accessibility.
     */
    private fun configureTab(binding: TabPagerBinding, tab: TabLayout.Tab, position: Int) {
        tab.view.importantForAccessibility = ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO
        tab.parent?.importantForAccessibility = ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    class PageChangeListener(
        private val adapter: WelcomeSlideAdapter,
        private val binding: TabPagerBinding,
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val slides = adapter.pages
            // For example, position 0 of 3 slides reads as the first slide's label followed by
            // accessibility_pager formatted with 1 and 3.
            binding.container.contentDescription =
                AppUtils.getStringRes(slides[position].labelResId) +
                AppUtils.getStringRes(R.string.accessibility_pager, position + 1, slides.size)
        }
    }
}
