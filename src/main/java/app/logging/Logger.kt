package app.logging

import au.com.velnelor.express.general.util.AppUtils
import com.microsoft.appcenter.crashes.Crashes
import app.session.StringIds

object Logger {
    private val tag: String = AppUtils.getStringRes(StringIds.logTag)

    /**
     * Log information to warn about
     */
    @JvmStatic
    fun logInfo(msg: String) {
        formatMessage(msg)
    }

    /**
     * Log a warning message
     */
    @JvmStatic
    fun logWarning(msg: String) {
        formatMessage(msg)
    }

    /**
     * Log an error message and report the throwable
     */
    @JvmStatic
    fun logError(msg: String, throwable: Throwable) {
        // The throwable is reported before the message is formatted, so the report goes out even
        // if formatting throws.
        Crashes.trackError(throwable)
        formatMessage(msg)
    }


    /**
     * Log an exception without appending a message
     */
    @JvmStatic
    fun logException(throwable: Throwable) {
        Crashes.trackError(throwable)

        // The throwable's toString text stands in for the message, so the prefix is still
        // attached.
        formatMessage(throwable.toString())
    }

    /**
     * Prepend the line and file number to line
     *
     * @param message message to attach at end
     * @return the message prefixed with its source location
     */
    private fun formatMessage(message: String): String {
        // Index 4 is taken as the frame that called the public log method. This assumes a fixed
        // call depth, so calling formatMessage through one more helper makes it name the wrong
        // frame.
        val stackTraceElements = Thread.currentThread().stackTrace
        val buffer = StringBuilder()

        // get the location the log was called
        if (stackTraceElements.size > 4) {

            // if return result is null, dont add to message
            if (stackTraceElements[4] != null) {
                // Produces a prefix like "(Foo.kt:42) ".
                buffer.append("(")
                    .append(stackTraceElements[4].fileName)
                    .append(":")
                    .append(stackTraceElements[4].lineNumber)
                    .append(") ")
            }
        }

        buffer.append(message)

        return buffer.toString()
    }

    /**
     * Log message line and source file number
     *
     * @param msg message to post at end
     */
    @JvmStatic
    fun logDebug(msg: String) {
        formatMessage(msg)
    }

    /**
     * Log message line and source file number
     *
     * @param msg message to post at end
     */
    @JvmStatic
    fun logVerbose(msg: String) {
        formatMessage(msg)
    }
}
