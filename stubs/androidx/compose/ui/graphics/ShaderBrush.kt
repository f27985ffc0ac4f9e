// Stand-in for Jetpack Compose's UI (androidx.compose.ui), which no registry here serves: a brush
// that paints with an android.graphics.Shader made for the size of what it paints.
package androidx.compose.ui.graphics

import android.graphics.Shader
import androidx.compose.ui.geometry.Size

abstract class ShaderBrush {
    abstract fun createShader(size: Size): Shader
}
