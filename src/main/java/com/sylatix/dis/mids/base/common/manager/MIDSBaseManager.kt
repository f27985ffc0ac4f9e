package com.sylatix.dis.mids.base.common.manager

import android.content.Context
import android.util.Log
import app.audit2.AuditLogger
import app.verification.audit.ServiceAuditData
import com.sylatix.dis.mids.base.common.enumeration.AuditOperation
import com.sylatix.dis.mids.base.common.enumeration.MIDSTransactionType
import com.sylatix.dis.mids.base.common.enumeration.ManagerType
import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSDocumentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import config.AuditConfig
import resources.StringResolver

/**
 * Base class for managers that need the capability to log audit events
 * @param data the corresponding audit data. May be null, in which case auditing is disabled
 * @param managerType specify manager type
 */
abstract class MIDSBaseManager(private var data: ServiceAuditData?, private val managerType: ManagerType) {

    private var auditor: AuditLogger? = null

    fun getData() = data

    fun getManagerType() = managerType

    /**
     * Initializes the audit module using the current context
     */
    fun initAudit(context: Context) {
        // Auditing needs both the global switch and non-null data. Otherwise auditor stays null
        // and only a warning is written.
        val flag = AuditConfig.ENABLE_AUDIT && data != null
        when {
            flag -> auditor = AuditLogger.getInstance(StringResolver(context))
            !flag -> Log.w(TAG, "Auditing not enabled (${managerType.name}) {Flag = ${AuditConfig.ENABLE_AUDIT}, data not null = ${data != null} ")
        }
    }

    /**
     * Logs an audit event
     * @param transactionType The transaction type of this audit event
     * @param operation The operation type
     * @param result The result of the operation
     * @param documentType The document type of the operation, if any.
     */
    suspend fun logAudit(
        transactionType: MIDSTransactionType, operation: AuditOperation,
        result: Boolean, auditEventTypeOrdinal: Int, documentType: MIDSDocumentType? = null
    ) {
        // Checked again on every call. If initAudit was never called, or ran while disabled,
        // auditor is null and the ?. call drops the event without any log.
        val flag = AuditConfig.ENABLE_AUDIT && getData() != null
        when {
            !flag -> Log.w(
                TAG,
                "Failed to log audit event (${getManagerType().name}) - {Flag = ${AuditConfig.ENABLE_AUDIT}, data not null = ${getData() != null} "
            )

            // The flag has just confirmed that data is non-null, which the !! below relies on.
            flag -> auditor?.persistAuditEvent(
                operation, transactionType, result, auditEventTypeOrdinal,
                documentType, getData()!!
            )
        }
    }

    /**
     * Launches a coroutine on [Dispatchers.IO] that logs the audit event
     */
    fun logAuditOnIO(
        transactionType: MIDSTransactionType, operation: AuditOperation,
        result: Boolean, auditEventTypeOrdinal: Int, documentType: MIDSDocumentType? = null
    ) {
        // Each call creates its own scope, so the job is not tied to any caller's lifecycle and
        // this method returns before the event is stored.
        CoroutineScope(Dispatchers.IO).launch {
            logAudit(transactionType, operation, result, auditEventTypeOrdinal, documentType)
        }.invokeOnCompletion {
            // A null cause means normal completion. Failures and cancellation both arrive here as
            // a non-null throwable.
            if (it != null) {
                Log.e(TAG, "Failed to log audit event (${getManagerType().name}) - ${it.message}")
            }
        }
    }

    companion object {
        private val TAG = MIDSBaseManager::class.java.simpleName
    }
}
