/*
 * Callbacks for scan capture progress: start and stop, each captured side, retake requests,
 * completion, and errors split into recoverable and unrecoverable.
 */
package app.verification.listener

import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSScanSide
import com.sylatix.dis.mids.base.verification.data.model.MIDSVerificationError

interface ScanProgressCallback {

    fun onCaptureStarted()

    fun onCaptureStopped()

    fun onScanSideCaptured(scanSide: MIDSScanSide, allScanSideKYCProcessingPartsUploaded: Boolean)

    fun onRetakeRequested()

    fun onVerificationComplete()

    fun onRecoverableError(error: MIDSVerificationError)

    fun onUnrecoverableError(error: MIDSVerificationError)
}
