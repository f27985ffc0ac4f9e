/*
 * Static helpers that map a country's zone number onto ZoneType, comparing without regard to case.
 */
package au.com.velnelor.express.moa.roaming.ratefinder;

import android.text.TextUtils;

import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingRates;

import app.logging.CollectionUtils;

/**
 * Utility class to extract additional info from a country/zone item for easy consumption.
 */
public final class RoamingZones {

    /**
     * Returns the text of the first ZoneType whose number matches, or null when none does.
     */
    public static String findZoneTypeName(RoamingRates.Country item) {
        ZoneType type = CollectionUtils
                .findFirst(ZoneType.getAll(), zoneType -> matchesZone(item, zoneType));
        return type == null ? null : type.getText();
    }

    /**
     * Returns "Z1" only for zone 1; any other or empty zone number gives null.
     */
    public static String getZoneCode(RoamingRates.Country item) {
        return !TextUtils.isEmpty(item.getZoneNumber()) && item.getZoneNumber()
                .equalsIgnoreCase(ZoneType.ZONE_1.getNumber()) ? "Z1" : null;
    }

    private static boolean matchesZone(RoamingRates.Country item, ZoneType zoneType) {
        return zoneType.getNumber().equalsIgnoreCase(item.getZoneNumber());
    }
}
