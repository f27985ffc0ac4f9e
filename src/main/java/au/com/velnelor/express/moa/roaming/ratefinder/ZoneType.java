package au.com.velnelor.express.moa.roaming.ratefinder;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.util.Service;

import java.util.Arrays;
import java.util.List;

enum ZoneType
{
    /**
     * Text is resolved once, when the enum is initialised. The prepaid choice for zone 3 is
     * resolved again each time its text is read.
     */
    ZONE_1("1", R.string.roaming_zone_1_eligible),
    ZONE_2("2", R.string.roaming_zone_2_eligible),
    ZONE_3("3", Service.isPrepaid() ? R.string.roaming_zone_3_prepaid_eligible :
            R.string.roaming_zone_3_eligible),
    ZONE_4("4", R.string.roaming_zone_4_eligible);

    private static List<ZoneType> allZones;

    private String number;
    private String text;

    ZoneType(String number, int eligibilityResource)
    {
        this.number = number;
        text = AppUtils.getStringRes(eligibilityResource);
    }

    public static List<ZoneType> getAll()
    {
        if (allZones == null)
        {
            // Built once and then reused. Arrays.asList returns a fixed-size list.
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
        if (this == ZONE_3)
        {
            return AppUtils.getStringRes(Service.isPrepaid() ? R.string.roaming_zone_3_prepaid_eligible :
                    R.string.roaming_zone_3_eligible);
        }
        return text;
    }
}
