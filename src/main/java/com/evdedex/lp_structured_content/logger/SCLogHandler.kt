package com.evdedex.lp_structured_content.logger

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/** Hears the structured-content module's log lines (level is "D", "I", "W" or "E"). */
fun interface StructuredContentLog {
    fun onLog(level: String, tag: String, message: String)
}

/** The module's logger: writes to the Android log and to every subscribed StructuredContentLog. */
object SCLogHandler {
    private val subscriptions = CopyOnWriteArrayList<StructuredContentLog>()

    fun addSubscription(log: StructuredContentLog) {
        subscriptions.addIfAbsent(log)
    }

    private fun log(level: String, tag: String, message: String) {
        when (level) {
            "D" -> Log.d(tag, message)
            "I" -> Log.i(tag, message)
            "W" -> Log.w(tag, message)
            else -> Log.e(tag, message)
        }
        subscriptions.forEach { it.onLog(level, tag, message) }
    }

    fun d(tag: String, message: String) = log("D", tag, message)
    fun i(tag: String, message: String) = log("I", tag, message)
    fun w(tag: String, message: String) = log("W", tag, message)
    fun e(tag: String, message: String) = log("E", tag, message)
}
