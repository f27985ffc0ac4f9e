/*
 * Callbacks a verification flow reports to: initialization, errors, the received reference number,
 * and the loaded scan sides.
 */
package app.verification.listener

import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSScanSide
import com.sylatix.dis.mids.base.verification.data.model.MIDSVerificationError

interface VerificationCallback {
    fun onInitialized()
    fun onVerificationError(midsVerificationError: MIDSVerificationError)
    fun onReferenceReceived(referenceNumber: String)
    fun onScanSidesLoaded(scanSides: List<MIDSScanSide>)
}
