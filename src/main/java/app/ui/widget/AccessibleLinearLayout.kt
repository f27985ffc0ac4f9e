/*
 * A LinearLayout that uses a boolean styled attribute to set the accessibility of each child added
 * through the two overridden addView calls. The child is either made visible to accessibility
 * services or hidden along with all its descendants. Setting a click listener spreads the same
 * listener to every leaf view below the layout. When the layout has a nonzero id, it also tags
 * each descendant with that id.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.tabs.ViewHelper
import resources.StringIds
import res.StyleableIds

open class AccessibleLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes), ViewHelper {

    /**
     * Read once at construction; if the attribute is absent, the layout stays accessible.
     */
    private var accessible: Boolean = obtainStyledAttrs(attrs, defStyle, StyleableIds.accessibleLinearLayout).getBoolean(StyleableIds.accessibleLinearLayoutImportantForAccessibility, true)

    private fun applyAccessibility(view: View?) {
        if (view != null) {
            if (accessible) view.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES) else view.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
        }
    }

    // Puts the listener on every leaf view and tags each child with this layout's id
    private fun setClickListenerRecursively(view: View, listener: View.OnClickListener?) {
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                val child = view.getChildAt(index)
                if (id != 0) {
                    child.setTag(StringIds.parentLayoutId, id)
                }
                setClickListenerRecursively(child, listener)
            }
        } else {
            // Intermediate view groups receive no listener here; only leaves do, and this layout
            // itself gets it through super.
            view.setOnClickListener(listener)
        }
    }

    override fun addView(child: View) {
        applyAccessibility(child)
        super.addView(child)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams?) {
        applyAccessibility(child)
        super.addView(child, params)
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        setClickListenerRecursively(this, listener)
        if (id != 0) {
            setTag(StringIds.parentLayoutId, id)
        }
        super.setOnClickListener(listener)
    }
}
