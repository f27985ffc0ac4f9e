package au.com.velnelor.express.moa.mids

import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSCountryAlpha
import com.sylatix.dis.mids.base.verification.data.model.MIDSCountry

fun MIDSCountry.toFlagLabel(): String {
    // Needs a two-letter uppercase A–Z code, and a shorter one throws. For example, "AU" gives
    // U+1F1E6 and U+1F1FA.
    val countryIso = formatIsoCode(MIDSCountryAlpha.ALPHA_2)
    // Shift each ISO letter into the regional indicator range to build the flag emoji
    val first = Character.codePointAt(countryIso, 0) - 0x41 + 0x1F1E6
    val second = Character.codePointAt(countryIso, 1) - 0x41 + 0x1F1E6
    // Two tabs separate the flag from the country name.
    return String.format("%s%s\t\t%s", String(Character.toChars(first)), String(Character.toChars(second)),name)
}
