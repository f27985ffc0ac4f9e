/*
 * Exception subclass carrying only an optional message, null by default.
 */
package au.com.velnelor.express.moa.modem.viewmodel

class ModemGetSSIDsException (errorMessage: String? = null): Exception(errorMessage)
