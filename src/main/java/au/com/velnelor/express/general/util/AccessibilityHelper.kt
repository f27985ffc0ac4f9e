/*
 * Checks whether accessibility with touch exploration is on and, only then, sends a spoken
 * announcement through the system AccessibilityManager. isAccessibilityActive fetches the manager
 * and stores it in a shared field, which announceText then reuses, so the check must run before
 * the send.
 */
package au.com.velnelor.express.general.util

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

object AccessibilityHelper {

    private var accessibilityManager: AccessibilityManager? = null


    @JvmStatic
    fun isAccessibilityActive() : Boolean {
        accessibilityManager = AppUtils.getContext()
            .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        // Both must hold; an enabled service without touch exploration gives false.
        if (accessibilityManager!!.isEnabled && accessibilityManager!!.isTouchExplorationEnabled)
            return true
        else
            return false
    }

    @JvmStatic
    fun announceText(text: String){
        // If accessibility is active then announce the text value
        if (isAccessibilityActive()){
            val accessEventForAnnounceText =
                AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            accessEventForAnnounceText.text.add(text)
            accessibilityManager?.sendAccessibilityEvent(accessEventForAnnounceText)
        }

    }


}
