/*
 * Extension that sets Compose content on a ComponentActivity. It reuses a ComposeView that is
 * already the first child of the content frame, or creates one. A new view gets wrap-content
 * layout params, and any missing view-tree owners are filled in before it is attached.
 */
package app.compose.host

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

private val wrapLayoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
)

fun ComponentActivity.setComposeContent(
    parent: CompositionContext? = null,
    content: @Composable () -> Unit
) {
    // Only the first child is checked. If it is absent or not a ComposeView, the safe cast yields
    // null and a new view replaces the content.
    val containerView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
        ?.getChildAt(0) as? ComposeView

    if (containerView != null) {
        containerView.setParentCompositionContext(parent)
        containerView.setContent(content)
    } else {
        val newComposeView = ComposeView(this).apply {
            setParentCompositionContext(parent)
            setContent(content)
        }
        // Done before setContentView, because an attached ComposeView looks up lifecycle,
        // ViewModel store and saved-state owners on its view tree.
        ensureViewTreeOwners()
        setContentView(newComposeView, wrapLayoutParams)
    }
}

private fun ComponentActivity.ensureViewTreeOwners() {
    val decor = window.decorView
    // Each owner is set only when none is found, so owners that are already present are kept.
    if (decor.findViewTreeLifecycleOwner() == null) decor.setViewTreeLifecycleOwner(this)
    if (decor.findViewTreeViewModelStoreOwner() == null) decor.setViewTreeViewModelStoreOwner(this)
    if (decor.findViewTreeSavedStateRegistryOwner() == null) decor.setViewTreeSavedStateRegistryOwner(this)
}
