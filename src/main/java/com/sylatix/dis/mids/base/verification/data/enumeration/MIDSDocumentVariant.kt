package com.sylatix.dis.mids.base.verification.data.enumeration

import com.ixrerex.nv.data.document.NVDocumentVariant

/**
 * Enums of the supported document variants, mapped to [NVDocumentVariant] by position.
 * [PAPER] - Documents in Paper
 * [PLASTIC] - Documents in Plastic
 */
enum class MIDSDocumentVariant {
    /**
     * Order must match NVDocumentVariant, because toNVDocumentVariant looks up its values by this
     * ordinal.
     */
    PAPER, PLASTIC;

    fun toNVDocumentVariant() : NVDocumentVariant {
        return NVDocumentVariant.values()[ordinal]
    }
}
