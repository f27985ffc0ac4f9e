/*
 * Supplies fixed layout and message resource ids for an onboarding intro screen built on
 * BaseFragment with no presenter data.
 */
package au.com.velnelor.express.moa.onboarding;

import app.databinding.HeaderOnlyBinding;
import fragments.BaseFragment;

import au.com.velnelor.express.general.ui.BaseVoidPresenter;

public class OnboardingIntroFragment extends BaseFragment<Void, BaseVoidPresenter, HeaderOnlyBinding>
{
    @Override
    public int getLayoutId()
    {
        return 2131957939;
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_eula;
    }

    @Override
    public int getMessageId()
    {
        return 2131955629;
    }
}
