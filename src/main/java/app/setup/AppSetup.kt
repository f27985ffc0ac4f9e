package app.setup

import androidx.compose.ui.geometry.Size

/** The size of the text area a shader brush (app.ui.shader.ShaderBrushSpan) is made for. */
class AppSetup(val width: Float, val height: Float) {
    fun toPackedSize(): Size = Size(width, height)
}
