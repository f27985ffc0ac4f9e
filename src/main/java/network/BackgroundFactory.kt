package network

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

/**
 * The placeholder behind an image while it loads: each call gives the next shade of a short
 * grey cycle, so neighbouring tiles of a list stand apart.
 */
class BackgroundFactory {

    private var next = 0

    fun createDrawable(): Drawable = ColorDrawable(SHADES[next++ % SHADES.size])

    private companion object {
        val SHADES = intArrayOf(Color.rgb(238, 238, 238), Color.rgb(224, 224, 224), Color.rgb(245, 245, 245))
    }
}
