package app.verification.audit

import com.sylatix.dis.mids.base.verification.data.model.MIDSVerificationError

/**
 * Carries either a response or a verification error; both default to null.
 */
class VerificationResult<T>(val response: T? = null, val error: MIDSVerificationError?=null)
