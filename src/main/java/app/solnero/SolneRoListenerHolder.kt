/*
 * Keeps one view's listeners in insertion order. Duplicates are allowed, and removeListener drops
 * only the first equal entry.
 */
package app.solnero

import androidx.customview.poolingcontainer.PoolingContainerListener as SolneRoListener

internal class SolneRoListenerHolder {

    private val listeners = ArrayList<SolneRoListener>()

    fun addListener(listener: SolneRoListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: SolneRoListener) {
        listeners.remove(listener)
    }
}
