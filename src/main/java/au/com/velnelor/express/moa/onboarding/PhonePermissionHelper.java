/*
 * Wraps the runtime request for READ_PHONE_STATE around PhonePermissionFragment. Request code 0 is
 * used both to ask and to match the answer, so results under any other code are ignored.
 */
package au.com.velnelor.express.moa.onboarding;

import permissions.dispatcher.PermissionUtils;

import androidx.annotation.NonNull;

final class PhonePermissionHelper
{
    private static final String[] PERMISSIONS = {"android.permission.READ_PHONE_STATE"};

    static void onPermissionResult(
        final PhonePermissionFragment fragment, final int requestCode,
        @NonNull final int[] grantResults)
    {
        if (requestCode == 0) {
            if (!PermissionUtils.verifyPermissions(grantResults)) {
                PermissionUtils.shouldShowRequestPermissionRationale(fragment, PERMISSIONS);
            }
            fragment.onPhonePermissionGranted();
        }
    }

    static void requestPermission(final PhonePermissionFragment fragment)
    {
        // When access is already held no dialog appears and the fragment is called back
        // synchronously, along the same path that a later result would take.
        if (!PermissionUtils.hasSelfPermissions(fragment.requireActivity(), PERMISSIONS)) {
            fragment.requestPermissions(PERMISSIONS, 0);
        }
        else {
            fragment.onPhonePermissionGranted();
        }
    }
}
