package com.sylatix.dis.mids.base.verification.data.enumeration

import com.ixrerex.nv.data.document.NVDocumentType

/**
 * Enums of the supported document types, mapped to [NVDocumentType] by position.
 * [PASSPORT] - Passport
 * [VISA] - Visa
 * [DRIVING_LICENSE] - DrivingLicense
 * [IDENTITY_CARD] - IdentityCard
 */
enum class MIDSDocumentType {
    /**
     * Keep this order identical to NVDocumentType. toNVDocumentType indexes its values by ordinal,
     * so reordering silently maps to the wrong document type.
     */
    PASSPORT, VISA, DRIVING_LICENSE, IDENTITY_CARD;

    fun toNVDocumentType(): NVDocumentType {
        return NVDocumentType.values()[ordinal]
    }
}
