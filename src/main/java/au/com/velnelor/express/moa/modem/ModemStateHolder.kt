/*
 * Shares one app-wide mutable Boolean LiveData, unset until a caller assigns it.
 */
package au.com.velnelor.express.moa.modem

import androidx.lifecycle.MutableLiveData

object ModemStateHolder {

    private val state = MutableLiveData<Boolean>()

    fun getState() = state
}
