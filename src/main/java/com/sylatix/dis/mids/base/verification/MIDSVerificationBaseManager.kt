/*
 * Provides a shared base for verification managers: permission checks passed straight to
 * MobileSDK, plus two ways of turning SDK errors into MIDSVerificationError values. Subclasses
 * pass their audit data and manager type to MIDSBaseManager and also act as activity lifecycle
 * observers. toMIDSVerificationError matches enum constants by name, while mapErrorCode sorts raw
 * code strings by their first letter.
 */
package com.sylatix.dis.mids.base.verification

import android.content.Context
import app.verification.audit.ServiceAuditData
import com.ixrerex.MobileSDK
import com.sylatix.dis.mids.base.common.enumeration.ManagerType
import com.sylatix.dis.mids.base.common.manager.MIDSBaseManager
import com.sylatix.dis.mids.base.verification.data.model.MIDSVerificationError
import com.sylatix.dis.mids.verification.data.enumeration.VerificationError
import lifecycle.ActivityLifecycleObserver

abstract class MIDSVerificationBaseManager(data: ServiceAuditData?, managerType: ManagerType) : MIDSBaseManager(data, managerType), ActivityLifecycleObserver {

    companion object {
        @JvmStatic
        fun hasRequiredPermissions(context: Context): Boolean {
            return MobileSDK.hasAllRequiredPermissions(context)
        }

        /**
         * Returns a string array with the permissions that are still missing
         * for the MobileSDK.
         */
        @JvmStatic
        fun getMissingPermissions(context: Context): Array<String> {
            return MobileSDK.getMissingPermissions(context)
        }
    }

    /**
     * Maps [VerificationError] to [MIDSVerificationError]
     * @param e error to be mapped
     * @return mapped [MIDSVerificationError]
     */
    fun toMIDSVerificationError(e: VerificationError) = MIDSVerificationError.values().filter { it.name == e.name }.let { filteredValues ->
        if(filteredValues.isEmpty()) {
            // This branch runs when no MIDSVerificationError constant has the same name as the
            // given VerificationError.
            MIDSVerificationError.UNKNOWN_ERROR
        } else {
            // Enum constant names are unique, so the filter yields at most one entry.
            filteredValues[0]
        }
    }

    /**
     * Map callback error code with enumerated mapped error code
     *
     * @param errorCode error code to map
     * @return [MIDSVerificationError] return scenarios based on error code
     */
    fun mapErrorCode(errorCode: String) = when {
        // Each pattern requires exactly six characters: the uppercase category letter followed by
        // five letters or digits. For example, "A12b3C" maps to the network error, while "A1234",
        // "a12345" and "D12345" all fall through to UNKNOWN_ERROR.
        errorCode.matches(Regex("^A[0-9a-zA-Z]{5}\$")) -> MIDSVerificationError.SDK_NETWORK_COMMUNICATION_ERROR
        errorCode.matches(Regex("^B[0-9a-zA-Z]{5}\$")) -> MIDSVerificationError.SDK_COMMUNICATION_NOT_SECURE
        errorCode.matches(Regex("^C[0-9a-zA-Z]{5}\$")) -> MIDSVerificationError.SDK_INVALID_API_CREDENTIALS
        errorCode.matches(Regex("^E[0-9a-zA-Z]{5}\$")) -> MIDSVerificationError.SDK_BROKEN_INTERNET_CONNECTION
        errorCode.matches(Regex("^F[0-9a-zA-Z]{5}\$")) -> MIDSVerificationError.SDK_SCANNING_ERROR
        errorCode.matches(Regex("^G[0-9a-zA-Z]{5}\$")) -> MIDSVerificationError.SDK_USER_CANCELLED
        errorCode.matches(Regex("^H[0-9a-zA-Z]{5}\$")) -> MIDSVerificationError.SDK_CAMERA_ERROR
        errorCode.matches(Regex("^I[0-9a-zA-Z]{5}\$")) -> MIDSVerificationError.SDK_CERTIFICATE_ERROR
        errorCode.matches(Regex("^J[0-9a-zA-Z]{5}\$")) -> MIDSVerificationError.SDK_TRANSACTION_COMPLETE_ERROR
        errorCode.matches(Regex("^N[0-9a-zA-Z]{5}\$")) -> MIDSVerificationError.SDK_SCAN_NOT_AVAILABLE_ERROR
        else -> MIDSVerificationError.UNKNOWN_ERROR
    }

}
