package com.sylatix.dis.mids.base.verification.enrollment

import android.util.Log

/** Writes this text to the debug log of the enrolment manager. */
internal fun String.printDebugLog() {
    Log.d("MIDSEnrollmentManager", this)
}
