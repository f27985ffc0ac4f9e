/*
 * Holds an optional tooltip background, text, text color and anchor, with gravity, x and y
 * defaulting to 0.
 */
package app.ui.tooltip

import android.graphics.drawable.Drawable
import android.view.View

data class ToolTip(
    val background: Drawable? = null,
    val text: String? = null,
    val textColor: Int? = null,
    val anchor: View? = null,
    val gravity: Int = 0,
    val x: Int = 0,
    val y: Int = 0
)
