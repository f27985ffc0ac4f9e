/*
 * Checks runtime grants for the phone-state and fine-location permissions and decides whether the
 * app should still ask for them. A permission counts as needed only when it is ungranted, a stored
 * flag says it was not asked before, and it is a known permission; needsPermissionRequest combines
 * the two checks.
 */
package au.com.velnelor.express.moa.util;

import permissions.dispatcher.PermissionUtils;

import app.session.AppSession;

import android.Manifest;
import android.app.Activity;

import au.com.velnelor.express.common.auth.account.AutoAccountAuth;

public enum Permission {

    PHONE(Manifest.permission.READ_PHONE_STATE),
    LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
    ;

    private static int version511 = 400;
    private String name;

    Permission(String name) {
        this.name = name;
    }

    public static boolean isGranted(Permission permission) {
        return PermissionUtils.hasSelfPermissions(AppSession.getContext(), permission.name);
    }

    public static boolean needsLocationPermission(Activity activity) {
        return !isGranted(LOCATION) && !wasPermissionAskedBefore(activity, LOCATION) && isKnownPermission(LOCATION);
    }

    /**
     * && binds tighter than ||, so this reads (phone needed and not an auto account) or location
     * needed; an auto account alone never suppresses the location request.
     */
    public static boolean needsPermissionRequest(Activity activity) {
        return needsPhonePermission(activity) && !AutoAccountAuth.isAutoAccount() ||
                needsLocationPermission(activity);
    }

    public static boolean needsPhonePermission(Activity activity) {
        return !isGranted(PHONE) && !wasPermissionAskedBefore(activity, PHONE) && isKnownPermission(PHONE);
    }

    /**
     * The answer comes from a stored preference, not from the platform, so it reflects only what
     * other code has written under the chosen key.
     */
    private static boolean wasPermissionAskedBefore(Activity activity, Permission permission) {
        Pref.Key key = !isGranted(permission) && !PermissionUtils.shouldShowRequestPermissionRationale(activity, permission.name) && 107 > version511 ?
                Pref.Key.AUTO_ACCOUNT_PERMISSION_ASKED_AT_LEAST_ONCE :
                Pref.Key.PERMISSIONS_ASKED_AT_LEAST_ONCE;
        return Pref.getBoolean(key);
    }

    public static boolean isKnownPermission(Permission permission) {
        switch (permission) {
            case LOCATION:
            case PHONE: return true;
            default: return false;
        }
    }
}
