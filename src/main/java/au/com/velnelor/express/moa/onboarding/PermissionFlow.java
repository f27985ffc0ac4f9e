/*
 * Static helpers that chain the phone-state and location permission checks for
 * OnboardingPermissionFragment. Each check either moves on at once when the permission is already
 * held or calls requestPermissions with a request code: 3 for phone state, 2 for location.
 * handleRequestPermissionsResult then routes the result by that code. Granted or denied, phone
 * state leads on to the location check, and location ends in onLocationPermissionHandled.
 */
package au.com.velnelor.express.moa.onboarding;

import permissions.dispatcher.PermissionUtils;

import androidx.fragment.app.FragmentActivity;

final class PermissionFlow
{
    /**
     * Single-permission arrays, used both for the held-permission check and for the request.
     */
    private static final String[] phoneStatePermissions =
    {
        "android.permission.READ_PHONE_STATE"
    };

    private static final String[] locationPermissions =
    {
        "android.permission.ACCESS_FINE_LOCATION"
    };

    static void checkPhoneStatePermission(OnboardingPermissionFragment fragment)
    {
        FragmentActivity activity = fragment.requireActivity();

        // Already granted: skips the dialog and goes through the fragment to
        // checkLocationPermission.
        if (PermissionUtils.hasSelfPermissions(activity, phoneStatePermissions))
        {
            fragment.requestLocationPermission();
        }
        else
        {
            fragment.requestPermissions(phoneStatePermissions, 3);
        }
    }

    static void checkLocationPermission(OnboardingPermissionFragment fragment)
    {
        FragmentActivity activity = fragment.requireActivity();

        if (PermissionUtils.hasSelfPermissions(activity, locationPermissions))
        {
            fragment.onLocationPermissionHandled();
        }
        else
        {
            fragment.requestPermissions(locationPermissions, 2);
        }
    }

    /**
     * Request codes other than 2 and 3 are ignored.
     */
    static void handleRequestPermissionsResult(OnboardingPermissionFragment fragment, int requestCode, int[] grantResults)
    {
        // 2 is the location request, 3 the phone state request
        if (requestCode == 2)
        {
            // verifyPermissions is false when any grant result is not granted. Either way the flow
            // continues below.
            if (!PermissionUtils.verifyPermissions(grantResults))
            {
                PermissionUtils.shouldShowRequestPermissionRationale(fragment, locationPermissions);
            }

            fragment.onLocationPermissionHandled();
        }
        else if (requestCode == 3)
        {
            if (!PermissionUtils.verifyPermissions(grantResults))
            {
                PermissionUtils.shouldShowRequestPermissionRationale(fragment, phoneStatePermissions);
            }

            fragment.requestLocationPermission();
        }
    }
}
