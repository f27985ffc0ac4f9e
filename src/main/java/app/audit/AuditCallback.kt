/*
 * Receives either a typed result or an audit error, each tagged with an integer callback
 * identifier.
 */
package app.audit

import com.sylatix.dis.mids.audit.data.enumeration.MIDSAuditError

interface AuditCallback<T> {
    fun onSuccess(data: T, callbackIdentifier: Int)
    fun onError(error: MIDSAuditError, callbackIdentifier: Int)
}
