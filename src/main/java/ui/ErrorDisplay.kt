package ui

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Accessibility text for form fields: a description read out with the field until its
 * accessibility delegate is removed (callers drop it once the field holds text).
 */
object ErrorDisplay {

    @JvmStatic
    fun setDescription(view: View, description: CharSequence) {
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription = description
            }
        }
    }
}
