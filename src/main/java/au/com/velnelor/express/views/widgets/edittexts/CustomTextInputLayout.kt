package au.com.velnelor.express.views.widgets.edittexts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.textfield.TextInputLayout
import res.Attr

/**
 * TextInputLayout that always uses [CustomAccessibilityDelegate] as its accessibility delegate.
 */
class CustomTextInputLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = Attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {


    /**
     * Ignores the given delegate and installs a [CustomAccessibilityDelegate] instead.
     */
    override fun setTextInputAccessibilityDelegate(accessibilityDelegate: TextInputLayout.AccessibilityDelegate?) {
        // The given delegate is discarded, so callers cannot replace this accessibility behaviour.
        super.setTextInputAccessibilityDelegate(CustomAccessibilityDelegate(this))
    }

    inner class CustomAccessibilityDelegate(private var layout: TextInputLayout) :
        TextInputLayout.AccessibilityDelegate(layout) {
        /**
         * After the default initialization, passes a non-breaking space to the node info.
         */
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            // Super runs first so the non-breaking space passed to setHintText is not overwritten by the
            // default setup.
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.setHintText("\u00A0")
        }
    }
}
