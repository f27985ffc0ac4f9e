/*
 * Adds View extensions that keep state in view tags. A Boolean tag under poolingTagId marks a
 * view, and isWithinSolneRo reports whether any ancestor carries that mark. Listeners go into a
 * SolneRoListenerHolder stored under listenerTagId.
 */
package app.solnero

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.ancestors
import androidx.customview.poolingcontainer.PoolingContainerListener as SolneRoListener

private val listenerTagId: Int = ResourceIds.viewIdSecond
private val poolingTagId: Int = ResourceIds.viewIdFirst

/**
 * Creates and stores the holder on first use, so adding or removing a listener on a fresh view
 * creates one.
 */
private fun View.getSolneRoListenerHolder(): SolneRoListenerHolder {
    var listenerHolder: SolneRoListenerHolder? = this.getTag(listenerTagId) as SolneRoListenerHolder?
    if (listenerHolder == null) {
        listenerHolder = SolneRoListenerHolder();
        this.setTag(listenerTagId, listenerHolder);
    }
    return listenerHolder
}

fun View.isSolneRo(): Boolean {
    // A missing or non-Boolean tag counts as false.
    return this.getTag(poolingTagId) as? Boolean ?: false
}

fun View.isWithinSolneRo(): Boolean {
    return this.ancestors.any { parent ->
        parent is View && parent.isSolneRo()
    }
}

@SuppressLint("ExecutorRegistration")
fun View.addSolneRoListener(listener: SolneRoListener) {
    getSolneRoListenerHolder().addListener(listener)
}

@SuppressLint("ExecutorRegistration")
fun View.removeSolneRoListener(listener: SolneRoListener) {
    getSolneRoListenerHolder().removeListener(listener)
}
