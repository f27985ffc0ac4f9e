/*
 * Fixed display strings used as analytics values, readable only within this package through
 * getValue. getAppStatus and getSimStatus choose one of these constants from launch history or
 * device state, each starting from UNKNOWN and replacing it only when a check succeeds.
 */
package au.com.velnelor.express.moa.analytics;

import android.text.TextUtils;

import app.logging.DeviceUtils;

import au.com.velnelor.express.moa.util.AppHelper;
import au.com.velnelor.express.moa.util.Permission;

public enum AnalyticsValue
{
    APP_DATA("appData")
    , AUTHENTICATED("Authenticated")
    , AUTO_ACCOUNT_AUTHENTICATED("Auto Account Authenticated")
    , BCC("BCC")
    , DEV("Dev")
    , LOCKED("Locked")
    , LOGGED_IN("Logged-In")
    , MULTI_SERVICE_USER("Multi-Service User")
    , NEW("New")
    , NO("No")
    , NON_MULTI_SERVICE_USER("Non Multi-Service User")
    , NON_VELNELOR_SIM("Non Velnelor SIM")
    , NON_SIM("NON SIM")
    , NON_SMB("Non SMB")
    , NOT_AUTO_ACCOUNT_AUTHENTICATED("Not Auto Account Authenticated")
    , NOT_LOGGED_IN("Not Logged-In")
    , OFF("Off")
    , ON("On")
    , VELNELOR_FLEX("Gomo")
    , VELNELOR_SIM("Velnelor SIM")
    , PROD("Prod")
    , RE_ENTRY("Re-entry")
    , SMB("SMB")
    , UNAUTHENTICATED("Non Authenticated")
    , UNKNOWN("Unknown")
    , UNLOCKED("Unlocked")
    , UPGRADE("Upgrade")
    , YES("Yes");

    private final String value;

    AnalyticsValue(String key)
    {
        this.value = key;
    }

    /**
     * First launch is checked before the legacy version, so a first launch reports "New" even when
     * isLegacyVersion would also hold. If neither holds, the result is "Unknown".
     */
    static String getAppStatus()
    {
        String status = AnalyticsValue.UNKNOWN.getValue();
        if (AppHelper.isFirstLaunch())
        {
            status = AnalyticsValue.NEW.getValue();
        }
        else if (AppHelper.isLegacyVersion())
        {
            status = AnalyticsValue.UPGRADE.getValue();
        }
        return status;
    }

    static String getSimStatus()
    {
        String simeSim = AnalyticsValue.UNKNOWN.getValue();
        // Without the PHONE permission the device is never queried and the result stays "Unknown".
        if (Permission.isGranted(Permission.PHONE))
        {
            // A virtual device reports VELNELOR_SIM; a real device with a non-empty subscriber id
            // reports NON_VELNELOR_SIM; otherwise UNKNOWN.
            if (DeviceUtils.isVirtualDevice())
            {
                simeSim = AnalyticsValue.VELNELOR_SIM.getValue();
            }
            else if (!TextUtils.isEmpty(DeviceUtils.getSubscriberId()))
            {
                simeSim = AnalyticsValue.NON_VELNELOR_SIM.getValue();
            }
        }
        return simeSim;
    }

    String getValue()
    {
        return value;
    }
}
