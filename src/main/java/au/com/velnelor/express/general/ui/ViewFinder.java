/*
 * Default helpers that look up a descendant view by tag or id, returning null instead of calling
 * into a null parent.
 */
package au.com.velnelor.express.general.ui;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.IdRes;

@SuppressLint("NewApi")
public interface ViewFinder {

    default <T extends View> T findTaggedView(final View parent, final Object tag) {
        return parent != null ? parent.<T>findViewWithTag(tag) : null;
    }

    default <T extends View> T findViewByIdOrNull(final View parent, final @IdRes int id) {
        return parent != null ? parent.<T>findViewById(id) : null;
    }
}
