package com.sylatix.dis.mids.base.verification.data.enumeration

/** Format of an ISO 3166 country code: two or three letters. */
enum class MIDSCountryAlpha {
    ALPHA_2,
    ALPHA_3
}
