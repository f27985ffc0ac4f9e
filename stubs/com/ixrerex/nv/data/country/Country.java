// Stand-in for the ID-document scanning SDK (not served): a country by its ISO 3166 alpha-3 code.
package com.ixrerex.nv.data.country;

import com.ixrerex.nv.IsoCountryConverter;

import java.util.Locale;

public class Country {
    protected final String isoCode;

    public Country(String isoCode) {
        this.isoCode = isoCode;
    }

    public String getIsoCode() {
        return isoCode;
    }

    /** English name of the country, or the code when it is unknown. */
    public String getName() {
        String alpha2 = IsoCountryConverter.convertToAlpha2(isoCode);
        String name = new Locale("", alpha2).getDisplayCountry(Locale.ENGLISH);
        return name.isEmpty() || name.equals(alpha2) ? isoCode : name;
    }
}
