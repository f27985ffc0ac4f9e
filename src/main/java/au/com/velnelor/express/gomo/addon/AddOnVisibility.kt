package au.com.velnelor.express.gomo.addon

import androidx.lifecycle.y_2

// Whether the add-on card found an add-on to offer.
object AddOnVisibility {

    private val visibleState: `y_2`<Boolean?> = y_2();

    init {
        visibleState.p(false);
    }

    /**
     * The same shared holder is returned on every call.
     */
    fun getState(): `y_2`<Boolean?> {
        return visibleState;
    }
}
