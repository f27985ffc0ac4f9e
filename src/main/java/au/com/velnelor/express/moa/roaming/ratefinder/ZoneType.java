/*
 * Lists the four roaming zones, each with its number and eligibility text resources; zone 3 alone
 * has a separate prepaid resource, and the others use one resource for both cases. getText chooses
 * between the two resources from whether the current service is prepaid.
 */
package au.com.velnelor.express.moa.roaming.ratefinder;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.util.Service;

import java.util.Arrays;
import java.util.List;

enum ZoneType
{
    /**
     * Text is resolved each time it is read, so zone 3's prepaid choice follows the service shown.
     */
    ZONE_1("1", R.string.roaming_zone_1_eligible),
    ZONE_2("2", R.string.roaming_zone_2_eligible),
    ZONE_3("3", R.string.roaming_zone_3_eligible, R.string.roaming_zone_3_prepaid_eligible),
    ZONE_4("4", R.string.roaming_zone_4_eligible);

    /**
     * Filled on the first getAll call and reused afterwards.
     */
    private static List<ZoneType> allZones;

    private String number;
    private int eligibilityResource;
    private int prepaidEligibilityResource;

    ZoneType(String number, int eligibilityResource)
    {
        // The same resource serves both cases, so prepaid status does not change this zone's text.
        this(number, eligibilityResource, eligibilityResource);
    }

    ZoneType(String number, int eligibilityResource, int prepaidEligibilityResource)
    {
        this.number = number;
        this.eligibilityResource = eligibilityResource;
        this.prepaidEligibilityResource = prepaidEligibilityResource;
    }

    public static List<ZoneType> getAll()
    {
        if (allZones == null)
        {
            // values() returns a new array on each call, so the list is built once and cached.
            allZones = Arrays.asList(ZoneType.values());
        }

        return allZones;
    }

    public String getNumber()
    {
        return number;
    }

    public String getText()
    {
        // E.g. ZONE_3 on a prepaid service returns roaming_zone_3_prepaid_eligible, while ZONE_1
        // returns the same text either way.
        return AppUtils.getStringRes(Service.isPrepaid() ? prepaidEligibilityResource : eligibilityResource);
    }
}
