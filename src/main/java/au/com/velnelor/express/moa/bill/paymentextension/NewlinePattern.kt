/*
 * Exposes one shared compiled regex that matches each line-feed character.
 */
@file:JvmName("NewlinePattern")

package au.com.velnelor.express.moa.bill.paymentextension

val newlinePattern = "\\n".toRegex()
