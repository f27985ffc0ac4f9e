package com.evdedex.infra.log;

import android.util.Log;

import com.evdedex.infra.errors.ErrorCode;

/**
 * The SDK's logger. Debug lines and unmasked values are written only while the host has made the
 * SDK debuggable; errors carry their ErrorCode. Kotlin code calls the static methods, Java code
 * calls them through INSTANCE.
 */
public class LPLog {
    public static final LPLog INSTANCE = new LPLog();

    private static volatile boolean sDebuggable;

    private LPLog() {
    }

    public static void setDebuggable(boolean debuggable) {
        sDebuggable = debuggable;
    }

    public static boolean isDebuggable() {
        return sDebuggable;
    }

    public static void d(String tag, String message) {
        if (sDebuggable) Log.d(tag, message);
    }

    public static void d(String tag, String message, Throwable throwable) {
        if (sDebuggable) Log.d(tag, message, throwable);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void w(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void e(String tag, ErrorCode errorCode, String message) {
        Log.e(tag, errorCode.name() + ": " + message);
    }

    public static void e(String tag, ErrorCode errorCode, String message, Throwable throwable) {
        Log.e(tag, errorCode.name() + ": " + message, throwable);
    }

    public static void e(String tag, FlowTags flowTag, ErrorCode errorCode, String message, Throwable throwable) {
        Log.e(tag, flowTag.name() + " " + errorCode.name() + ": " + message, throwable);
    }

    /** Personal data in log lines: shown only while debuggable, otherwise replaced by stars. */
    public static String mask(Object value) {
        if (value == null) return "null";
        return sDebuggable ? String.valueOf(value) : "********";
    }
}
