package com.sylatix.dis.mids.base.verification.data.model

import com.ixrerex.nv.IsoCountryConverter
import com.ixrerex.nv.data.country.Country
import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSCountryAlpha

/**
 * MIDSCountry used for sending to the user and hide internal model [Country].
 */
class MIDSCountry
/**
 * Create a [MIDSCountry] instance.
 *
 * @param isoCode Alpha 3 country code of the country.
 */(isoCode: String) : Country(isoCode) {

    /**
     * Returns the ISO code of the country in the requested [MIDSCountryAlpha] format.
     */
    fun formatIsoCode(alpha: MIDSCountryAlpha): String = when (alpha) {
        // ALPHA_3 returns the stored code unchanged, so it is alpha-3 only if the constructor was
        // given one. Only ALPHA_2 goes through conversion.
        MIDSCountryAlpha.ALPHA_2 -> IsoCountryConverter.convertToAlpha2(isoCode)
        MIDSCountryAlpha.ALPHA_3 -> isoCode
    }
}
