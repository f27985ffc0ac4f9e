package au.com.velnelor.express.moa.launchpad

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Grid layout manager that reports it cannot scroll vertically, so it never scrolls itself
 * vertically.
 */
class NoScrollGridLayoutManager(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {

    override fun canScrollVertically(): Boolean {
        return false
    }
}
