/*
 * Unchecked exception that carries a VerificationError for callers to inspect; it sets no message.
 */
package com.sylatix.dis.mids.verification.data.exception

import com.sylatix.dis.mids.verification.data.enumeration.VerificationError

class VerificationException(val error: VerificationError) : IllegalStateException()
