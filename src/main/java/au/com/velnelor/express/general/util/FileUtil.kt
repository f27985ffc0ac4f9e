/*
 * Downloads a response body into a "shared" folder under the app's files directory and reports the
 * File or an error through callbacks. downloadFile first looks for a file of that name there and,
 * if found, returns it without enqueuing the call; otherwise Factory.enqueue runs the call and a
 * body result goes through handleResponse to writeToFile. writeToFile copies on AppSession's
 * executor and posts the outcome on the main handler, so callbacks after a download arrive there.
 */
package au.com.velnelor.express.general.util

import android.text.TextUtils
import app.request.ResultCallback
import app.session.AppSession
import au.com.velnelor.express.common.retrofit.Factory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.ResponseBody
import retrofit2.Call

object FileUtil {

    private val TAG = FileUtil::class.java.simpleName

    class DownloadFailedError : Error()
    enum class FileType(
        val ext: String,
        val mime: String,
    ) {
        PDF("pdf", "application/pdf"),
        TXT("txt", "text/*")
    }

    @JvmStatic
    fun downloadFile(
        fileName: String,
        call: Call<ResponseBody>,
        onSuccess: ResultCallback<File>,
        onFailure: ResultCallback<Throwable>,
    ) {
        // An empty name does nothing: no callback runs and the call is not enqueued.
        if (!TextUtils.isEmpty(fileName)) {
            getSharedFile(fileName).also { file ->
                if (file.exists()) {
                    // The name alone is the cache key; an existing file is returned unchecked.
                    onSuccess.onResult(file)
                } else {
                    Factory.enqueue(
                        call,
                        { result -> handleResponse(fileName, onSuccess, onFailure, result) },
                        { error -> onFailure.onResult(error) }
                    )
                }
            }
        }
    }

    private fun handleResponse(
        fileName: String,
        onSuccess: ResultCallback<File>,
        onFailure: ResultCallback<Throwable>,
        result: ResponseBody?
    ) {
        writeToFile(result!!, fileName) { success, file ->
            if (success && file != null) {
                onSuccess.onResult(file)
            } else {
                onFailure.onResult(DownloadFailedError())
            }
        }
    }

    private fun getSharedFile(fileName: String) =
        File(getSharedDirectory(), fileName)

    /**
     * Copies body on AppSession.getExecutor(), then posts onComplete to the main handler with the
     * outcome and the file.
     */
    @JvmStatic
    fun writeToFile(
        body: ResponseBody,
        fileName: String,
        onComplete: (Boolean, File?) -> Unit
    ) {
        AppSession.getExecutor().execute {
            var file: File? = null
            var downloaded = false
            try {
                file = File(getSharedDirectory(), fileName).apply {
                    // If createNewFile throws, the outer catch skips the copy and file stays null.
                    createNewFile()
                }

                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null
                try {
                    val fileReader = ByteArray(4096)
                    inputStream = body.byteStream()

                    outputStream = FileOutputStream(file)

                    // Only the bytes read are written; 10,000 bytes take at least three reads
                    // (4096, 4096, 1808) before -1 ends the loop.
                    while (true) {
                        val read = inputStream?.read(fileReader)
                        if (read == -1) {
                            break
                        }
                        outputStream?.write(fileReader, 0, read!!)
                    }

                    outputStream?.flush()
                    downloaded = true
                } catch (e: IOException) {
                    // Remove the partially written file
                    file?.delete()
                    downloaded = false
                } finally {
                    inputStream?.close()
                    outputStream?.close()
                }
            } catch (e: IOException) {
                downloaded = false
            }
            // Runs on every path; after a failed copy the File is non-null but deleted, so callers
            // must check the flag.
            AppSession.getMainHandler().post { onComplete(downloaded, file) }
        }
    }

    /**
     * Gets the directory in device storage where shared files are kept.
     */
    fun getSharedDirectory(): File {
        val result = File(AppUtils.getContext().filesDir, "shared")
        // The result of mkdirs is ignored; it returns false when the folder already exists.
        result.mkdirs()
        return result
    }

}
