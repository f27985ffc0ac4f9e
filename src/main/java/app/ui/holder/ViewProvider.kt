/*
 * Gives callers its view typed as T, avoiding casts.
 */
package app.ui.holder

import android.view.View

interface ViewProvider<T : View> {

    fun getView(): T
}
