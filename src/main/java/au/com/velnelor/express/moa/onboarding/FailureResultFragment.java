/*
 * Shows a failure result whose text may hold links. onViewCreated gives the fragment itself to the
 * binding as text style, so link taps come back to onLinkClick, which logs an analytics event and
 * then opens the tapped target. The nested factory is a ResultFragment builder fixed to this
 * fragment and the plain Result model, with a transparent background.
 */
package au.com.velnelor.express.moa.onboarding;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.ui.ResultFragment;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.util.AppHelper;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class FailureResultFragment
    extends ResultFragment
    implements TextAttributeAdapter.OnLinkClickListener
{
    @Override
    public int getDefaultMessage()
    {
        return 2131957928;
    }

    @Override
    public void onLinkClick(final View view, final String target)
    {
        // The event is logged before the URL is opened, so it is recorded even if opening fails.
        BaseAnalytics.logEventWithValues(2131953436, 2131953209, 2131953788);
        AppHelper.openUrl2(getActivity(), target);
    }

    @Override
    public void onViewCreated(
        @NonNull final View view,
        @Nullable final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        binding.setTextStyle(this);
    }

    static class OnboardingResultFragmentFactory<Fragment extends ResultFragment, Model extends Result>
        extends ResultFragment.Builder<Fragment, Model>
    {
        @SuppressWarnings ("unchecked")
        OnboardingResultFragmentFactory(final Result.ResultType resultType, final int contentResId)
        {
            // The cast goes through the raw Class because Class<FailureResultFragment> cannot be
            // converted directly to Class<Fragment>; the unchecked warning this raises is what the
            // annotation suppresses.
            this(
                (Class<Fragment>) (Class) FailureResultFragment.class,
                (Class<Model>) (Class) Result.class,
                resultType,
                AppUtils.getStringRes(contentResId));
        }

        OnboardingResultFragmentFactory(
            final Class<Fragment> fragmentClass, final Class<Model> modelClass,
            final Result.ResultType resultType, final String resultContent)
        {
            super(fragmentClass, modelClass, resultType, resultContent);
            // Set after the super call; the other constructor delegates here, so every instance
            // built either way gets the transparent background.
            withBackground(android.R.color.transparent);
        }
    }
}
