package com.sylatix.dis.mids.audit.data.db

/**
 * Type converters of MIDsAudit.db. Every column of AUD_EVENT is a String or a Long, so none is
 * needed (AuditEventDaoImpl.getRequiredConverters is empty).
 */
class MIDSAuditRoomConverter
