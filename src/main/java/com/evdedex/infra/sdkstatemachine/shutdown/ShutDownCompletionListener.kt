/*
 * A fun interface, so callers may pass a lambda to signal that a logout shutdown step has
 * finished.
 */
package com.evdedex.infra.sdkstatemachine.shutdown

fun interface ShutDownCompletionListener {
    fun shutDownCompleted()
}
