package com.sylatix.dis.mids.base.verification.data.enumeration

import com.ixrerex.core.enums.IxrerexDataCenter

/**
 * Enums of the supported data centers.
 * [EU] - Europe
 * [US] - United States
 * [SG] - Singapore
 */
enum class MIDSDataCenter {
    EU,
    US,
    SG;

    /**
     * The Ixrerex data center is picked by declaration position, so this order must match
     * IxrerexDataCenter.
     */
    fun toIxrerexDataCenter(): IxrerexDataCenter {
        return IxrerexDataCenter.values()[ordinal]
    }
}
