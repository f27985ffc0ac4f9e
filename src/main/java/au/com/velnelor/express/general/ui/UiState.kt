/*
 * Holds one process-wide mutable flag, true at start, static for Java callers.
 */
package au.com.velnelor.express.general.ui

object UiState {

    @JvmStatic
    var enabled = true
}
