package au.com.velnelor.express.moa.entertainment

/**
 * An exception for entertainment data failures, optionally flagged as silent.
 */
class EntertainmentException(val silent: Boolean = false) : Exception()
