/*
 * Static helpers keyed by a tag and a message. Each one runs the tag through prefixTag, and the
 * debug, info and verbose variants also pass the message and arguments to String.format.
 */
package app.transport.log;

/**
 * Logging helpers for this library; each tag is prefixed with TransportRuntime.
 */
public final class TransportLogger {

  private static String prefixTag(String tag) {
    return "TransportRuntime." + tag;
  }

  public static void logDebug(String tag, String str, Object targetId) {
    prefixTag(tag);
    // A pattern that does not match its argument throws IllegalFormatException here.
    String.format(str, targetId);
  }

  public static void logInfo(String tag, String str, Object... args) {
    prefixTag(tag);
    String.format(str, args);
  }

  public static void logWarning(String tag, String str) {
    prefixTag(tag);
  }

  public static void logError(String tag, String str, Throwable error) {
    prefixTag(tag);
  }

  public static void logVerbose(String tag, String str, Object targetId) {
    prefixTag(tag);
    String.format(str, targetId);
  }
}
