package au.com.velnelor.express.gomo.addon

import androidx.lifecycle.MutableLiveData

// Whether the add-on card found an add-on to offer.
object AddOnVisibility {

    private val visibleState: MutableLiveData<Boolean?> = MutableLiveData();

    init {
        visibleState.postValue(false);
    }

    /**
     * The same shared holder is returned on every call.
     */
    fun getState(): MutableLiveData<Boolean?> {
        return visibleState;
    }
}
