/*
 * Provides one shared entry point for writing, listing and clearing stored audit events, and
 * reports each outcome through an AuditCallback. Each public method starts a coroutine on
 * Dispatchers.Default. That coroutine runs executeOperation against the lazily opened DAO and maps
 * the returned Any to a success value or a MIDSAuditError. notifyResponse then delivers the
 * outcome on Dispatchers.Main. The singleton, its database and its DAO are shared by all callers,
 * so the Context passed first is the one kept.
 */
package com.sylatix.dis.mids.audit

import android.content.Context
import app.audit.AuditCallback
import app.audit.db.AuditEventDao
import app.audit.db.ConsentListener
import com.sylatix.dis.mids.audit.data.auditEvent.MIDSAuditEvent
import com.sylatix.dis.mids.audit.data.db.MIDsAuditDatabase
import com.sylatix.dis.mids.audit.data.enumeration.MIDSAuditError
import com.sylatix.dis.mids.audit.data.enumeration.MIDSAuditOperation
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The private constructor forces creation through getInstance.
 */
class AuditManager private constructor(private val context: Context) {

    private val tag = AuditManager::class.simpleName

    /**
     * The database is opened on first access, which happens inside executeOperation on a
     * Default-dispatcher thread rather than at construction.
     */
    private val auditDatabase : MIDsAuditDatabase by lazy {
        MIDsAuditDatabase.getDatabase(context)
    }

    private val eventDao : AuditEventDao by lazy {
        auditDatabase.getAuditDao()
    }

    private val uuidRegex = "^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$".toRegex()

    companion object {
        private var instance: AuditManager? = null

        fun getInstance(context: Context): AuditManager {
            // The instance is checked twice: the unlocked read skips locking once it is set, and
            // the read inside synchronized stops two threads in a first-call race from each
            // building a manager. Later calls return the existing instance and ignore their
            // context argument.
            return instance ?: synchronized(this) {
                instance ?: AuditManager(context).also { instance = it
                }
            }
        }
    }

    private fun log(resId: Int, vararg placeHolders: String?) {
        CoroutineScope(Dispatchers.Main).launch {
            String.format(context.getString(resId), *placeHolders)
        }
    }

    /**
     * A non-null response always wins and goes to onSuccess, even if error is also set. With both
     * null the caller still gets onError with API_REQUEST_FAILED, so one outcome is reported per
     * call.
     */
    private fun <T> notifyResponse(
        callback: AuditCallback<T>, callbackIdentifier: Int, response: T?, error: MIDSAuditError?
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            if(response != null)
                callback.onSuccess(response, callbackIdentifier)
            else if(error != null)
                callback.onError(error, callbackIdentifier)
            else
                callback.onError(MIDSAuditError.API_REQUEST_FAILED, callbackIdentifier)
        }
    }

    // Resumes only once a result is known; an input that yields none leaves the call suspended
    private suspend fun executeOperation(operation: MIDSAuditOperation, param: Any?): Any = suspendCoroutine { continuation ->
        try {
            // Results come back as a Boolean, a List or a MIDSAuditError, and the public methods
            // tell them apart by runtime type.
            when(operation) {
                MIDSAuditOperation.LOG -> {
                    val event = param as? MIDSAuditEvent
                    if(event != null) {
                        var response = eventDao.insert(event)
                        // A positive insert result resumes with true, and zero or below resumes
                        // with false, so a false still reaches onSuccess rather than onError.
                        continuation.resume(response > 0)
                    }
                }
                MIDSAuditOperation.GET_ALL -> {
                    val response = eventDao.getAllEvents()
                    // Only an empty list (size 0) falls outside 1..Int.MAX_VALUE and becomes
                    // NO_AUDITS_AVAILABLE; a list of three events is returned as is.
                    if(response.size !in 1..Int.MAX_VALUE) {
                        continuation.resume(MIDSAuditError.NO_AUDITS_AVAILABLE)
                    } else {
                        continuation.resume(response)
                    }
                }
                MIDSAuditOperation.CLEAR_ALL -> {
                    val response = eventDao.deleteAll()
                    // A delete count of 0 gives NO_AUDITS_AVAILABLE_OR_CLEARED, while 5 gives
                    // true; a negative count would also take the error branch.
                    if(response !in 1..Int.MAX_VALUE) {
                        continuation.resume(MIDSAuditError.NO_AUDITS_AVAILABLE_OR_CLEARED)
                    } else {
                        continuation.resume(true)
                    }
                }
                else -> { Unit }
            }
        } catch (e: Exception) {
            log(R.string.exception_for_request, operation.name, e.message)
            // Any exception from the DAO becomes API_REQUEST_FAILED, so the suspended caller still
            // resumes.
            continuation.resume(MIDSAuditError.API_REQUEST_FAILED)
        }
    }

    fun logEvent(
        data: ConsentListener,
        callback: AuditCallback<Boolean>,
        callbackIdentifier: Int = -1
    ) {
        try {
            // Conversion runs on the calling thread before launch, so the catch below guards only
            // the conversion and the launch, not the coroutine body.
            val event = data.toAuditEvent()
            CoroutineScope(Dispatchers.Default).launch {
                when (val response = executeOperation(MIDSAuditOperation.LOG, event)) {
                    is Boolean -> { notifyResponse(callback, callbackIdentifier, response, null) }
                    is MIDSAuditError -> { notifyResponse(callback, callbackIdentifier, null, response) }
                    else -> { notifyResponse(callback, callbackIdentifier, null, MIDSAuditError.API_REQUEST_FAILED) }
                }
            }
        } catch (error: CancellationException) {
            // Here the callback runs directly on the calling thread instead of via notifyResponse.
            // The error name is read from the exception message and defaults to
            // INVALID_SESSION_TRANSACTION_GROUP_ID when the message is null.
            callback.onError(
                MIDSAuditError.valueOf(error.message ?: MIDSAuditError.INVALID_SESSION_TRANSACTION_GROUP_ID.name),
                callbackIdentifier
            )
        }
    }

    fun clearAllEvents(callback: AuditCallback<Boolean>, callbackIdentifier: Int) {
        log(R.string.message_clear)
        CoroutineScope(Dispatchers.Default).launch {
            when (val response = executeOperation(MIDSAuditOperation.CLEAR_ALL, null)) {
                is Boolean -> { notifyResponse(callback, callbackIdentifier, response, null) }
                is MIDSAuditError -> { notifyResponse(callback, callbackIdentifier, null, response)}
                else -> { notifyResponse(callback, callbackIdentifier, null, MIDSAuditError.API_REQUEST_FAILED) }
            }
        }
    }

    fun getAllEvents(callback: AuditCallback<List<MIDSAuditEvent>>, callbackIdentifier: Int) {
        log(R.string.button_listAllAuditEvents)
        CoroutineScope(Dispatchers.Default).launch {
            when (val response = executeOperation(MIDSAuditOperation.GET_ALL, null)) {
                is List<*> -> {
                    // The cast relies on GET_ALL being the only branch that resumes with a List,
                    // which is taken from eventDao.getAllEvents.
                    notifyResponse(
                        callback,
                        callbackIdentifier,
                        response as List<MIDSAuditEvent>,
                        null
                    )
                }

                is MIDSAuditError -> {
                    notifyResponse(
                        callback,
                        callbackIdentifier,
                        null,
                        response
                    )
                }

                else -> {
                    // This branch is reached only if executeOperation resumes with something other
                    // than a List or MIDSAuditError, which the shown GET_ALL and catch paths never
                    // produce.
                    notifyResponse(
                        callback,
                        callbackIdentifier,
                        null,
                        MIDSAuditError.API_REQUEST_FAILED
                    )
                }
            }
        }
    }
}
