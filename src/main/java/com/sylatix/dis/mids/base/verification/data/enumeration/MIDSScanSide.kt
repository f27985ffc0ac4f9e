package com.sylatix.dis.mids.base.verification.data.enumeration

import com.ixrerex.core.data.document.ScanSide

/**
 * Enums of the supported scan sides, mapped to [ScanSide] by position.
 * [FRONT] - Front side of the Document
 * [BACK] - Back side of the Document
 * [FACE] - Face of the User
 */
enum class MIDSScanSide {
    /**
     * Keep this order identical to ScanSide, since toScanSide indexes ScanSide.values() by
     * ordinal.
     */
    FRONT,
    BACK,
    FACE;

    fun toScanSide() : ScanSide {
        return ScanSide.values()[ordinal]
    }
}
