/*
 * Wraps a cause throwable for the SMS case; module-internal visibility only.
 */
package au.com.velnelor.express.gomo.marketing.exception

internal class NoPrefsSmsException(throwable: Throwable) : Exception(throwable)
