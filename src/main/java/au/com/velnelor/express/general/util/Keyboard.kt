package au.com.velnelor.express.general.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Shows the soft keyboard if hidden, hides it if shown, with the given InputMethodManager flags.
 */
fun Fragment.toggleKeyboard(showFlags: Int, hideFlags: Int) {
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.toggleSoftInput(showFlags, hideFlags)
}

/**
 * Hides the soft keyboard from the activity's focused window, if any.
 */
fun hideSoftKeyboard(activity: Activity?) {
    val view = activity?.currentFocus ?: return
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}
