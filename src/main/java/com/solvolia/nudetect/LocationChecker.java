/*
 * Checks what device location needs: Play Services location classes on the classpath, a granted
 * runtime permission, Play Services status, the system location setting and permissions declared
 * in the manifest. isLocationUnavailable combines the permission, Play Services and setting checks
 * at run time.
 */
package com.solvolia.nudetect;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationServices;

import java.util.Arrays;
import java.util.List;

class LocationChecker {
    // Touches the Play Services location classes to see whether they are on the classpath.
    static boolean isLocationApiAvailable() {
        try {
            Class.forName("com.google.android.gms.location.LocationRequest");
            Class.forName("com.google.android.gms.location.LocationResult");
            // The values are unused; referencing these members makes their classes load.
            Api<Api.ApiOptions.NoOptions> api = LocationServices.API;
            int versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        } catch (ClassNotFoundException exception) {
            return false;
        }
        return true;
    }

    boolean isLocationEnabled(Context context) {
        // Starting at 0 means a missing "location_mode" setting is passed to
        // HttpUtils.logException and treated as location off, since 0 is the off mode.
        int mode = 0;

        try {
            mode =  Settings.Secure.getInt(context.getContentResolver(), "location_mode");
        } catch (Settings.SettingNotFoundException exception) {
            HttpUtils.logException(exception);
        }
        return mode != 0;
    }

    boolean isPlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }

    boolean hasLocationPermission(Context context) {
        // 0 is PackageManager.PERMISSION_GRANTED; either the fine or the coarse permission is
        // enough.
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
    }

    boolean hasManifestLocationPermission(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean hasPermission = false;

        try {
            // 4096 is PackageManager.GET_PERMISSIONS, which fills in requestedPermissions; without
            // it the array is not populated and the method returns false.
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 4096);
            String[] permissions = null;
            if(info != null) permissions = info.requestedPermissions;
            if(permissions != null && permissions.length > 0){
                List<String> permissionsSet = Arrays.asList(permissions);
                boolean found = permissionsSet.contains("android.permission.ACCESS_FINE_LOCATION");
                if (found) hasPermission = true;
                found = permissionsSet.contains("android.permission.ACCESS_COARSE_LOCATION");
                if (found) hasPermission = true;
            }
        } catch (PackageManager.NameNotFoundException ex) {
            HttpUtils.logException(ex);
        }

        return hasPermission;
    }

    boolean isLocationUnavailable(Context context) {
        // Short-circuits in order: permission first, then Play Services, then the location
        // setting, so a later check runs only when the earlier ones pass.
        return !hasLocationPermission(context) || !isPlayServicesAvailable(context) || !isLocationEnabled(context);
    }
}
