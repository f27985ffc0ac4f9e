/*
 * Text span that paints its characters with a shader brush, sized from a source that can be set
 * after construction.
 */
package app.ui.shader

import app.setup.AppSetup
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.ShaderBrush

/**
 * Text style that apply [ShaderBrush] as foreground to [TextView] similar to [android.text.style.BackgroundColorSpan]
 */
class ShaderBrushSpan(
    private val shaderBrush: ShaderBrush
) : CharacterStyle(), UpdateAppearance {

    private var sizeSource: AppSetup? = null
    fun setSizeSource(sizeSource: AppSetup?) {
        this.sizeSource = sizeSource
    }

    override fun updateDrawState(textPaint: TextPaint?) {
        // Until a size source is set, this returns early and leaves the paint's shader untouched.
        // The shader is created again on every draw-state update.
        textPaint?.shader = shaderBrush.createShader(sizeSource?.toPackedSize() ?: return)
    }
}
