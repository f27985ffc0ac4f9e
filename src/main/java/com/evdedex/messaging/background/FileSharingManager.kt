package com.evdedex.messaging.background

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.evdedex.infra.log.LPLog
import com.evdedex.infra.network.http.HttpClient
import com.evdedex.infra.network.socket.SocketManager
import com.evdedex.infra.utils.MaskedMessage
import com.evdedex.messaging.Messaging
import com.evdedex.messaging.background.filesharing.FileSharingType
import com.evdedex.messaging.commands.ResendMessageCommand
import com.evdedex.messaging.commands.SendMessageCommand
import com.evdedex.messaging.model.MessagingChatMessage.MessageType
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Shares files in the conversation: a copy is kept in the app's files (lp_files/<brand>), the
 * bytes go to the upload address the messaging server hands out, and a message naming the
 * uploaded file is published. Agents' files are downloaded into the same folder.
 */
class FileSharingManager(private val controller: Messaging, context: Context) {
    private val appContext = context.applicationContext
    private val inProgress = ConcurrentHashMap.newKeySet<String>()

    interface FileUploadProgressListener {
        fun onDoneUpload()
        fun onFailedUpload(throwable: Throwable)
    }

    interface FileDownloadProgressListener {
        fun onDoneDownload()
        fun onFailedDownload(throwable: Throwable)
    }

    private fun folder(brandId: String) = File(appContext.filesDir, "lp_files/$brandId").apply { mkdirs() }

    fun uploadFile(type: FileSharingType, brandId: String, targetId: String, fileUri: String, caption: String?, fromCamera: Boolean,
                   listener: FileUploadProgressListener) {
        Thread({
            try {
                val uri = Uri.parse(fileUri)
                val bytes = appContext.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IOException("Cannot read $fileUri")
                val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(appContext.contentResolver.getType(uri))
                    ?: uri.lastPathSegment?.substringAfterLast('.', "") ?: ""
                val local = File(folder(brandId), UUID.randomUUID().toString() + "." + extension).apply { writeBytes(bytes) }
                upload(type, brandId, targetId, local, caption, null)
                listener.onDoneUpload()
            } catch (e: Exception) {
                LPLog.w(TAG, "upload failed", e)
                listener.onFailedUpload(e)
            }
        }, "lp-upload").start()
    }

    /** Uploads the kept copy (its path is the stored message text) again, under the same event id. */
    fun reUploadFile(type: FileSharingType, brandId: String, targetId: String, localPath: String, eventId: String, timestamp: Long,
                     fileRowId: Long, listener: FileUploadProgressListener) {
        Thread({
            try {
                upload(type, brandId, targetId, File(localPath), null, eventId)
                listener.onDoneUpload()
            } catch (e: Exception) {
                listener.onFailedUpload(e)
            }
        }, "lp-upload").start()
    }

    private fun upload(type: FileSharingType, brandId: String, targetId: String, local: File, caption: String?, eventId: String?) {
        val marker = eventId ?: local.name
        inProgress.add(marker)
        try {
            val url = controller.mAccountsController.getConnectionUrl(brandId)
            val answer = AtomicReference<JSONObject?>()
            val latch = CountDownLatch(1)
            val request = JSONObject().put("fileSize", local.length()).put("fileType", local.extension)
            val sent = SocketManager.getInstance().send(url, "ms.GenerateURLForUploadFile", request) { code, body ->
                if (code == 200) answer.set(body)
                latch.countDown()
            }
            if (!sent || !latch.await(30, TimeUnit.SECONDS)) throw IOException("No upload address")
            val target = answer.get() ?: throw IOException("Upload address refused")
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(local.extension) ?: "application/octet-stream"
            val response = HttpClient.put(target.getString("uploadUrl"), local.readBytes(), mime, null)
            if (!response.isSuccessful) throw IOException("Upload answered ${response.code}")
            val message = JSONObject().put("caption", caption).put("relativePath", target.getString("relativePath"))
                .put("fileType", local.extension).toString()
            val masked = MaskedMessage(message, local.absolutePath, false, null)
            if (eventId == null) {
                FileMessageCommand(controller, targetId, brandId, masked, type).execute()
            } else {
                ResendMessageCommand(controller, eventId, targetId, brandId, masked).execute()
            }
        } finally {
            inProgress.remove(marker)
        }
    }

    /** A published file: the row keeps the local copy's path, the server gets the uploaded file's path. */
    private class FileMessageCommand(controller: Messaging, targetId: String, brandId: String, masked: MaskedMessage, private val type: FileSharingType) :
        SendMessageCommand(controller, targetId, brandId, masked) {
        override val contentType = "hosted/file"
        override val messageType
            get() = when (type) {
                FileSharingType.IMAGE -> MessageType.CONSUMER_IMAGE
                FileSharingType.VOICE -> MessageType.CONSUMER_VOICE
                FileSharingType.DOCUMENT -> MessageType.CONSUMER_DOCUMENT
            }
    }

    fun downloadFile(type: FileSharingType, brandId: String, targetId: String, fileUrl: String, eventRowId: Long, messageId: Long,
                     conversationId: String?, listener: FileDownloadProgressListener) {
        Thread({
            try {
                controller.mConnectionController.ensureServices(brandId)
                val domain = controller.mAccountsController.getAccount(brandId).getServiceDomain("files") ?: throw IOException("No file service")
                val token = controller.mAccountsController.getAccount(brandId).token
                val bytes = HttpClient.getBytes(HttpClient.url(domain, "/files/$brandId/" + fileUrl.trimStart('/')), token)
                File(folder(brandId), fileUrl.substringAfterLast('/')).writeBytes(bytes)
                listener.onDoneDownload()
            } catch (e: Exception) {
                listener.onFailedDownload(e)
            }
        }, "lp-download").start()
    }

    /** Keeps the newest [maxFiles] of the brand's files with one of the extensions (an SQL list) and deletes the rest. */
    fun removeMultipleOlderFiles(brandId: String, maxFiles: Int, extensionsSql: String) {
        val extensions = extensionsSql.split(',').map { it.trim().trim('\'').lowercase() }.toSet()
        folder(brandId).listFiles()?.filter { it.extension.lowercase() in extensions }
            ?.sortedByDescending { it.lastModified() }?.drop(maxFiles)?.forEach { it.delete() }
    }

    /** The uploads under way, as an SQL list of their ids. */
    fun getInProgressUploadMessageRowIdsString(): String = inProgress.joinToString(",") { "'$it'" }

    companion object {
        private const val TAG = "FileSharingManager"
    }
}
