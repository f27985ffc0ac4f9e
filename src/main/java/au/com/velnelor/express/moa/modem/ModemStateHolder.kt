package au.com.velnelor.express.moa.modem

import androidx.lifecycle.y_2

object ModemStateHolder {

    /**
     * One instance is shared for the whole process, so every caller of getState observes the same
     * state.
     */
    private val state = y_2<Boolean>()

    fun getState() = state
}
