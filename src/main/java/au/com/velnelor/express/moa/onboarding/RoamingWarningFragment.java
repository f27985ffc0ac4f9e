/*
 * Shows a roaming warning with an agree checkbox and two buttons. Each click handler saves the
 * checkbox state under ROAMING_WARNING_DISABLED, reports to its host (one through
 * notifyWindowAttached, the other through notifyFragmentDetached), then logs an analytics event
 * that differs only in its second value.
 */
package au.com.velnelor.express.moa.onboarding;

import android.os.Bundle;
import android.view.View;

import app.databinding.CheckBoxBinding2;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.BlankActivityCardViewModel;
import au.com.velnelor.express.moa.util.Pref;

import fragments.BaseFragment;

public class RoamingWarningFragment extends BaseFragment<Void, BlankActivityCardViewModel, CheckBoxBinding2> {

    @Override
    public int getLayoutId() {
        return 2131957863;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.roaming_warning;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.negativeButton.setOnClickListener(this::onContinueClicked);
        binding.positiveButton.setOnClickListener(this::onCancelClicked);
    }

    private void onContinueClicked(View view) {
        // The choice is saved on either button, so a ticked box takes effect whichever way the
        // user goes.
        au.com.velnelor.express.general.util.Pref.setBoolean(Pref.Key.ROAMING_WARNING_DISABLED,
                binding.agreeCheckBox.isChecked()
        );

        notifyWindowAttached();

        BaseAnalytics.logEventWithValues(
                2131953462, 2131953328, 2131953575
        );
    }

    private void onCancelClicked(View view) {
        // The same checkbox value is stored here, so cancelling with the box ticked also disables
        // later warnings.
        au.com.velnelor.express.general.util.Pref.setBoolean(Pref.Key.ROAMING_WARNING_DISABLED,
                binding.agreeCheckBox.isChecked()
        );

        notifyFragmentDetached();

        BaseAnalytics.logEventWithValues(
                2131953462, 2131953329, 2131953575
        );
    }

    @Override
    public int getDefaultMessage() {
        return 2131956334;
    }
}
