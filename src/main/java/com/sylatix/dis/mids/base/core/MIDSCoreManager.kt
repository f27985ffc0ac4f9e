/*
 * Exposes core user-profile and PDS operations as callback methods, each of which hands a
 * CoreOperation to performOperation. That method runs the core call on an IO coroutine. For the
 * three operations toAuditPair maps, it then records an audit entry carrying the user profile id.
 * It delivers onSuccess or onError on the main thread. If the coroutine ends with an exception or
 * is cancelled, the completion handler logs a failed audit entry and reports the error instead.
 * Audit setup runs in init, before any operation can start.
 */
package com.sylatix.dis.mids.base.core

import android.content.Context
import android.util.Log
import app.callback.ResultCallback
import app.verification.audit.ServiceAuditData
import com.sylatix.dis.mids.base.common.enumeration.AuditOperation
import com.sylatix.dis.mids.base.common.enumeration.MIDSTransactionType
import com.sylatix.dis.mids.base.common.enumeration.ManagerType
import com.sylatix.dis.mids.base.common.manager.MIDSBaseManager
import com.sylatix.dis.mids.core.data.enumeration.CoreOperation
import com.sylatix.dis.mids.core.data.enumeration.PDSType
import com.sylatix.dis.mids.core.service.CoreManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MIDSCoreManager(
    private val context: Context,
    data: ServiceAuditData?
) : MIDSBaseManager(data, ManagerType.CORE) {

    private val tag = "MIDSCoreManager"

    /**
     * The instance is built on the first operation, which happens inside an IO coroutine rather
     * than on the caller's thread.
     */
    private val coreManager by lazy { CoreManager(context) }

    init {
        initAudit(context)
    }

    /**
     * Returns the event type ordinal and audit operation for an operation. Create and register use
     * 1, and a PDS update uses 0, so UPDATE_USER_PDS gives (0, PDS_UPDATED). Any other operation
     * returns null and is not audited.
     */
    private fun toAuditPair(operation: CoreOperation): Pair<Int, AuditOperation>? {
        return when (operation) {
            CoreOperation.CREATE_USER_PROFILE ->
                Pair(1, AuditOperation.CREATE_USER_PROFILE)
            CoreOperation.REGISTER_USER_PROFILE ->
                Pair(1, AuditOperation.REGISTER_USER_PROFILE)
            CoreOperation.UPDATE_USER_PDS ->
                Pair(0, AuditOperation.PDS_UPDATED)
            else ->
                null
        }
    }

    /**
     * Launches the audit write in its own IO scope, so the completion handler that calls it does
     * not wait for logging.
     */
    private fun logAuditEvent(
        transactionType: MIDSTransactionType,
        eventTypeOrdinal: Int,
        auditOperation: AuditOperation,
        result: Boolean
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            logAudit(transactionType, auditOperation, result, eventTypeOrdinal)
        }
    }

    /**
     * A null result from the core call counts as failure for both the audit flag and the callback.
     * The input is passed through unchanged, and transactionType defaults to ENROLLMENT.
     */
    private fun <T> performOperation(
        callbackListener: ResultCallback<T>,
        callbackIdentifier: Int,
        operation: CoreOperation,
        input: Any? = null,
        transactionType: MIDSTransactionType = MIDSTransactionType.ENROLLMENT
    ) {
        CoroutineScope(Dispatchers.IO).launch { // using IO thread for async operations
            val result: T? = coreManager.performOperation(operation, input)

            // try to log an audit event for the operation.
            toAuditPair(operation)?.let { auditInfo ->
                try {
                    // A second core call reads the profile id so the audit data carries it. A null
                    // id is stored as an empty string. An exception here is logged, and the
                    // callback still runs.
                    val userProfileId = coreManager.performOperation(CoreOperation.GET_USER_PROFILE_ID) as String?
                    getData()?.userProfileId = userProfileId ?: ""
                    logAudit(transactionType, auditInfo.second, result != null, auditInfo.first)
                } catch (e: Exception) {
                    Log.e(
                        MIDSCoreManager::class.simpleName,
                        "Failed to log audit event(${auditInfo.first}, ${auditInfo.second}) - " + e.message
                    )
                }
            }

            // callback listeners should be triggered from UI Thread
            MainScope().launch {
                // For example, REGISTER_USER_PROFILE returning null is audited as false and
                // reported as "REQUEST FAILED".
                if (result == null) {
                    callbackListener.onError("REQUEST FAILED", callbackIdentifier)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    callbackListener.onSuccess(result, callbackIdentifier)
                }
            }
        }.invokeOnCompletion { cause ->
            if (cause != null) {
                // A non-null cause means the block threw before finishing, most likely in the core
                // call, or was cancelled. In that case the in-block audit entry may never have
                // been written, so a false result is logged here.
                toAuditPair(operation)?.let { auditInfo ->
                    logAuditEvent(transactionType, auditInfo.first, auditInfo.second, false)
                }
                MainScope().launch {
                    callbackListener.onError(cause.message ?: "UNKNOWN ERROR", callbackIdentifier)
                }
            }
        }
    }

    fun getUserProfileId(callbackListener: ResultCallback<String>, callbackIdentifier: Int) {
        performOperation(callbackListener, callbackIdentifier, CoreOperation.GET_USER_PROFILE_ID)
    }

    fun isUserProfileRegistered(callbackListener: ResultCallback<Boolean>, callbackIdentifier: Int) {
        performOperation(callbackListener, callbackIdentifier, CoreOperation.IS_USER_PROFILE_REGISTERED)
    }

    fun registerUserProfile(callbackListener: ResultCallback<String>, callbackIdentifier: Int) {
        performOperation(callbackListener, callbackIdentifier, CoreOperation.REGISTER_USER_PROFILE)
    }

    fun updateUserPds(
        encryptedPDS: String,
        transactionType: MIDSTransactionType,
        callbackListener: ResultCallback<String>,
        callbackIdentifier: Int
    ) {
        // Only this method lets the caller choose the transaction type; the other methods use the
        // ENROLLMENT default.
        performOperation(
            callbackListener,
            callbackIdentifier,
            CoreOperation.UPDATE_USER_PDS,
            encryptedPDS,
            transactionType
        )
    }

    fun createUserProfile(callbackListener: ResultCallback<String>, callbackIdentifier: Int) {
        performOperation(callbackListener, callbackIdentifier, CoreOperation.CREATE_USER_PROFILE)
    }

    /**
     * If the caller passes no identifier, -1 is used and reaches the callback unchanged.
     */
    fun deleteUserPds(callbackListener: ResultCallback<String>, callbackIdentifier: Int = -1) {
        performOperation(callbackListener, callbackIdentifier, CoreOperation.DELETE_USER_PDS)
    }

    fun deleteUserProfile(callbackListener: ResultCallback<String>, callbackIdentifier: Int = -1) {
        performOperation(callbackListener, callbackIdentifier, CoreOperation.DELETE_USER_PROFILE)
    }

    fun getUserPds(
        callbackListener: ResultCallback<String>,
        callbackIdentifier: Int,
        pdsTypes: Array<PDSType>
    ) {
        // The requested PDS types are passed as the operation input.
        performOperation(callbackListener, callbackIdentifier, CoreOperation.GET_USER_PDS, pdsTypes)
    }

}
