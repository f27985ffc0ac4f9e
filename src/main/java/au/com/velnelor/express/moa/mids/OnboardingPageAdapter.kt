/*
 * Binds onboarding carousel pages. Each page's resources, last-page flag and two button actions go
 * into its binding, together with the onboardingType shared by the whole adapter. The button
 * actions come from the page data, so the list builder decides what each page's buttons do. The
 * page checkbox logs an analytics event on every change and stores its state through
 * MastercardUtil.setOnboardingCarouselDontShowAgain.
 */
package au.com.velnelor.express.moa.mids

import swipe.BaseRecyclerAdapter
import android.content.Context
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.ItemViewHolder
import au.com.velnelor.express.moa.mids.service.model.OnboardingPageData
import app.databinding.OnboardingBinding

class OnboardingPageAdapter(context: Context, dataList: List<OnboardingPageData>, val onboardingType: OnboardingType)
    : BaseRecyclerAdapter<OnboardingPageData, OnboardingBinding, ItemViewHolder>(context, dataList) {

    override fun getLayoutId() = R.layout.item_onboarding_page

    override fun bindItem(binding: OnboardingBinding, data: OnboardingPageData, position: Int) {
        binding.apply {
            setOnboardingType(this@OnboardingPageAdapter.onboardingType)
            setSubtitleRes(data.heroImage)
            setTitleRes(data.title)
            setIcon(data.titleDrawable)
            setPrimaryColor(data.description)

            setSecondaryColor(data.primaryButtonText)
            setTextColor(data.secondaryButtonText)
            setChecked(data.isLastPage)
            primaryButton.setOnClickListener(data.primaryAction)

            secondaryButton.setOnClickListener(data.secondaryAction)

            // A new listener is set on every bind, so a recycled row keeps only the latest one.
            // Checking and unchecking both store the current state.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                BaseAnalytics.logEventWithValues(R.string.tracking_event_mastercard,
                    R.string.tracking_screen_get_started,
                    R.string.tracking_param_check_dont_display_item)
                MastercardUtil.setOnboardingCarouselDontShowAgain(isChecked)
            }
        }
    }

}
