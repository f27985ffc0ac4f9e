// Stand-in for the ID-document scanning SDK (not served): ISO 3166 code conversion.
package com.ixrerex.nv;

import java.util.Locale;

public final class IsoCountryConverter {
    private IsoCountryConverter() {
    }

    /** The alpha-2 code of an alpha-3 code ("AUS" gives "AU"); an unknown code is returned as is. */
    public static String convertToAlpha2(String alpha3) {
        for (String alpha2 : Locale.getISOCountries()) {
            if (new Locale("", alpha2).getISO3Country().equalsIgnoreCase(alpha3)) {
                return alpha2;
            }
        }
        return alpha3;
    }
}
