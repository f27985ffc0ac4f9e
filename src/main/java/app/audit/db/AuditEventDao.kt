package app.audit.db

import com.sylatix.dis.mids.audit.data.auditEvent.MIDSAuditEvent

/**
 * Access to the AUD_EVENT table of MIDsAudit.db; [AuditEventDaoImpl] runs each call on the
 * caller's thread.
 */
interface AuditEventDao {
    fun getAllEvents(): List<MIDSAuditEvent>

    /** Returns the row id of the stored event. */
    fun insert(event: MIDSAuditEvent): Long

    /** Returns how many events were removed. */
    fun deleteAll(): Int
}
