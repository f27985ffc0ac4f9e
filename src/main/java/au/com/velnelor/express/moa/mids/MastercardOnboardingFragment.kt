/*
 * Builds an onboarding pager whose pages depend on the onboardingType argument.
 * STANDALONE_ENROLLMENT gives three pages, the last with a primary and a secondary button.
 * MANAGE_ID gives four pages, the last with a primary button only. Any other type leaves the list
 * empty, so the pager shows no pages. The button listeners check onboardingType again when tapped:
 * in standalone enrollment they go to enrollment or an explanation screen, and in manage-ID they
 * open a dialog whose navigating handlers all go through navigateToManageId.
 */
package au.com.velnelor.express.moa.mids

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.mids.service.model.OnboardingPageData
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.TabPagerBinding3
import alert.AlertHelper

class MastercardOnboardingFragment : MastercardFragment<Void, BaseVoidPresenter, TabPagerBinding3>() {

    override fun getLayoutResId(): Int = R.layout.fragment_mastercard_onboarding

    override fun getMessageId(): Int = 2131956334

    override fun getDefaultMessage(): Int = 2131955629

    private val args: MastercardOnboardingFragmentArgs by navArgs()

    /**
     * Always called after [onCreate].
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // List order is page order in the pager. Only the page marked isLastPage carries buttons
        // and click actions.
        val onboardingPages = mutableListOf<OnboardingPageData>()

        if (args.onboardingType == OnboardingType.STANDALONE_ENROLLMENT) {

            onboardingPages += OnboardingPageData(
                heroImage = 2131231806,
                title = 2131955372,
                description = 2131955371,
                titleDrawable = AppUtils.getDrawable(2131231369)
            )

            onboardingPages += OnboardingPageData(
                heroImage = 2131231809,
                title = 2131955375,
                description = 2131955374
            )

            val primaryClick = createPrimaryClickListener()

            val secondaryClick = createExplanationClickListener()

            onboardingPages += OnboardingPageData(
                heroImage = 2131231810,
                title = 2131955377,
                description = 2131955376,
                primaryButtonText = 2131955366,
                secondaryButtonText = 2131955367,
                isLastPage = true,
                primaryAction = primaryClick,
                secondaryAction = secondaryClick
            )

            // Each branch posts its own value to resultLiveData, so the two onboarding types
            // report differently.
            resultLiveData.postValue(2131957696)

        } else if (args.onboardingType == OnboardingType.MANAGE_ID) {

            onboardingPages += OnboardingPageData(
                heroImage = 2131231806,
                title = 2131955379,
                description = 2131955378
            )

            onboardingPages += OnboardingPageData(
                heroImage = 2131231807,
                title = 2131955381,
                description = 2131955380
            )

            onboardingPages += OnboardingPageData(
                heroImage = 2131231808,
                title = 2131955383,
                description = 2131955382
            )

            val primaryClick = createPrimaryClickListener()

            onboardingPages += OnboardingPageData(
                heroImage = 2131231809,
                title = 2131955385,
                description = 2131955384,
                primaryButtonText = 2131955368,
                isLastPage = true,
                primaryAction = primaryClick
            )

            resultLiveData.postValue(2131957697)
        }

        // Setup a pager with all the onboarding displays.
        binding.pager.adapter =
            OnboardingPageAdapter(
                context = requireContext(),
                dataList = onboardingPages,
                onboardingType = args.onboardingType
            )

        // Tab indicators get their icon and are kept out of accessibility.
        TabLayoutMediator(binding.tabs, binding.pager) { tab: TabLayout.Tab, position: Int ->
            tab.setIcon(2131232002)
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            tab.view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        }.attach()
    }

    /**
     * The type is checked at click time, not captured from the branch that built the page. For a
     * type other than the two handled, a tap does nothing.
     */
    private fun createPrimaryClickListener() = object : View.OnClickListener {

        override fun onClick(v: View) {

            if (args.onboardingType == OnboardingType.STANDALONE_ENROLLMENT) {

                BaseAnalytics.logEventWithValues(2131953414, 2131953209, 2131955366)

                val directions = OnboardingDirections.actionOnboardingToStandaloneEnrollment(
                    EnrollmentAction.NONE
                )

                navigate(directions)

            } else if (args.onboardingType == OnboardingType.MANAGE_ID) {

                BaseAnalytics.logEventWithValues(2131953414, 2131953209, 2131955368)

                // Of the four handlers, the second does nothing. The other three navigate to
                // manage ID, and the first and third also log their own analytics event first.
                AlertHelper.showDialog(
                    requireContext(),
                    {
                        BaseAnalytics.logEventWithValues(2131953414, 2131953209, 2131952475)
                        navigateToManageId()
                    },
                    {
                    },
                    {
                        BaseAnalytics.logEventWithValues(2131953414, 2131953210, 2131953626)

                        // The don't-show-again flag is stored before navigating, so it is already
                        // saved when the next screen starts.
                        MastercardUtil.setFaceScanDontShowAgain(true)

                        navigateToManageId()
                    },
                    {
                        navigateToManageId()
                    },
                    BaseAnalytics.popupCallbackFor(2131953414, 2131957703),
                    getString(2131955370),
                    getString(2131955369),
                    2131952938,
                    2131952475
                )
            }
        }
    }

    /**
     * Only the standalone-enrollment page is given this listener as its secondary action, and the
     * type check makes it do nothing otherwise.
     */
    private fun createExplanationClickListener() = object : View.OnClickListener {

        override fun onClick(v: View) {

            if (args.onboardingType == OnboardingType.STANDALONE_ENROLLMENT) {

                BaseAnalytics.logEventWithValues(2131953414, 2131953209, 2131955367)

                val directions = OnboardingDirections.actionOnboardingToExplanation()

                navigate(directions)
            }
        }
    }

    /**
     * Every dialog handler that leaves this screen comes here, and it always passes
     * ReauthAction.MANAGE_ID to the manage-ID action.
     */
    private fun navigateToManageId() {
        val directions = OnboardingDirections.actionOnboardingToManageId(
            ReauthAction.MANAGE_ID
        )
        navigate(directions)
    }
}
