/*
 * Onboarding screen that asks for phone-state and then location permissions through
 * PermissionFlow. onResume refreshes two binding flags from the current grant state. The continue
 * button logs an analytics event and starts the chain, skipping phone state for auto accounts.
 * PermissionFlow calls back into requestLocationPermission and onLocationPermissionHandled. The
 * latter records that permissions were asked and then calls notifyWindowAttached.
 */
package au.com.velnelor.express.moa.onboarding;

import app.databinding.ToggleBinding3;
import app.navigation.base.BaseNavFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import au.com.velnelor.express.common.auth.account.AutoAccountAuth;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.BaseVoidPresenter;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.util.Permission;
import au.com.velnelor.express.moa.util.Pref;

public class OnboardingPermissionFragment extends BaseNavFragment<Void, BaseVoidPresenter, ToggleBinding3>
{
    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_device_permissions;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        binding.actionButton.setOnClickListener(this::onContinueClicked);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        FragmentActivity activity = getActivity();
        // Checked again on every resume, so coming back from a system dialog updates the view. The
        // phone-state option is enabled only for non-auto accounts that still lack the permission.
        binding.setEnabled(Permission.needsPhonePermission(activity) && !AutoAccountAuth.isAutoAccount());
        binding.setExpanded(Permission.needsLocationPermission(activity));
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Android delivers empty arrays when a request is interrupted. Such a result is ignored,
        // so the flow does not advance.
        if (permissions.length > 0)
        {
            PermissionFlow.handleRequestPermissionsResult(this, requestCode, grantResults);
        }
    }

    private void onContinueClicked(View view)
    {
        final String label = AppUtils.getStringRes(2131952491);

        BaseAnalytics.logEventWithLabel(2131953440, 2131953209, label);

        // Auto accounts go straight to the location request, others ask for phone state first
        if (AutoAccountAuth.isAutoAccount())
        {
            PermissionFlow.checkLocationPermission(this);
        }
        else
        {
            PermissionFlow.checkPhoneStatePermission(this);
        }
    }

    /**
     * Package-private hooks that PermissionFlow calls as each step finishes.
     */
    void requestLocationPermission()
    {
        PermissionFlow.checkLocationPermission(this);
    }

    void onLocationPermissionHandled()
    {
        // The key comes from moa.util.Pref but is read and written through general.util.Pref. It
        // is written only the first time, while it still reads false.
        Pref.Key key = Pref.Key.PERMISSIONS_ASKED_AT_LEAST_ONCE;

        if (!au.com.velnelor.express.general.util.Pref.getBoolean(key))
        {
            au.com.velnelor.express.general.util.Pref.setBoolean(key, Boolean.TRUE);
        }

        notifyWindowAttached();
    }

    @Override
    public int getLayoutId()
    {
        return 2131957757;
    }

    @Override
    public int getDefaultMessage()
    {
        return 2131956289;
    }

    @Override
    public int getMessageId()
    {
        return 2131955629;
    }
}
