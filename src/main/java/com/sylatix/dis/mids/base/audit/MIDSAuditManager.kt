/*
 * Forwards audit-readiness and audit-event requests from callers to a shared audit logger, passing
 * each listener and request identifier through unchanged.
 */
package com.sylatix.dis.mids.base.audit

import android.content.Context
import app.audit.AuditCallback
import app.audit2.AuditLogger
import com.sylatix.dis.mids.audit.data.auditEvent.MIDSAuditEvent
import resources.StringResolver

class MIDSAuditManager(private val context: Context) {
    /**
     * The logger is fetched on the first request, so constructing this class only stores the
     * context.
     */
    private val auditRepository by lazy { AuditLogger.getInstance(StringResolver(context)) }

    fun requestAuditEnabled(listener: AuditCallback<Boolean>, requestIdentifier: Int) {
        auditRepository.isAuditStoreReady(listener, requestIdentifier)
    }

    fun requestAuditEvents(listener: AuditCallback<List<MIDSAuditEvent>>, requestIdentifier: Int) {
        auditRepository.getAllAuditEvents(listener, requestIdentifier)
    }
}
