/*
 * Onboarding step that asks for phone-state access. The primary button goes through
 * PhonePermissionHelper, which either prompts or, when access is already held, calls back at once.
 * The prompt's answer returns through onRequestPermissionsResult to the same helper and then to
 * onPhonePermissionGranted. That method records in preferences that the question has been asked,
 * then notifies the navigation base. The secondary button skips the step, and onResume refreshes
 * the binding's checked flag from the current permission state.
 */
package au.com.velnelor.express.moa.onboarding;

import app.databinding.ButtonPairBinding4;

import app.navigation.base.BaseNavFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import au.com.velnelor.express.general.ui.BaseVoidPresenter;
import au.com.velnelor.express.moa.util.Permission;
import au.com.velnelor.express.moa.util.Pref;

public class PhonePermissionFragment
    extends BaseNavFragment<Void, BaseVoidPresenter, ButtonPairBinding4>
{
    private void requestPhonePermission(final View button)
    {
        PhonePermissionHelper.requestPermission(this);
    }

    // Called once the permission prompt has been answered, whether or not it was granted.
    void onPhonePermissionGranted()
    {
        final Pref.Key key = Pref.Key.AUTO_ACCOUNT_PERMISSION_ASKED_AT_LEAST_ONCE;
        // The flag is only written while it is still false; once set it stays true, so later
        // answers leave it unchanged.
        if (!au.com.velnelor.express.general.util.Pref.getBoolean(key)) {
            au.com.velnelor.express.general.util.Pref.setBoolean(key, Boolean.TRUE);
        }
        notifyWindowAttached();
    }

    private static void onSkipClicked(final PhonePermissionFragment fragment, final View button)
    {
        fragment.notifyFragmentDetached(button);
    }

    @Override
    public int getDefaultMessage()
    {
        return 2131957757;
    }

    @Override
    public int getMessageId()
    {
        return 2131955629;
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_auto_account_permission;
    }

    @SuppressLint ("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(
        final int requestCode, @NonNull final String[] permissions,
        @NonNull final int[] grantResults)
    {
        // An interrupted request can deliver empty arrays; then nothing is forwarded, so neither
        // the preference nor the navigation callback fires.
        if (permissions.length > 0) {
            PhonePermissionHelper.onPermissionResult(this, requestCode, grantResults);
        }
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull final String permission)
    {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        final FragmentActivity activity = getActivity();
        // Re-read on every resume so that the flag follows changes made in system settings while
        // the screen was hidden.
        binding.setChecked(Permission.needsPhonePermission(activity));
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        binding.primaryButton.setOnClickListener(this::requestPhonePermission);
        binding.secondaryButton.setOnClickListener(button -> onSkipClicked(this, button));
    }

    @Override
    public int getLayoutId()
    {
        return 2131956289;
    }
}
