/*
 * Adapts an Android View to the ViewSource interface by holding it privately.
 */
package view

import android.view.View

class ViewWrapper(private val view: View) : ViewSource
