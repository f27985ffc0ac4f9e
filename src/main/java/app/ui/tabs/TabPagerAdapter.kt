/*
 * Supplies one pager page per tab entry, taking each page's fragment from its entry; exceptions
 * while restoring saved pager state are swallowed.
 */
package app.ui.tabs

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import au.com.velnelor.express.views.widgets.SingleTabGroup

class TabPagerAdapter(
  fragmentManager: FragmentManager?, private val titleFragments: ArrayList<SingleTabGroup.TabInfo>
) : PrimaryFragmentPagerAdapter(fragmentManager) {

  private val tag = TabPagerAdapter::class.java.simpleName

  override fun getCount(): Int {
    return titleFragments.size
  }

  /**
   * Throws NullPointerException when the entry at that position has no fragment.
   */
  override fun getItem(position: Int): Fragment = titleFragments[position].fragment!!

  override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
    try {
      super.restoreState(state, loader)
    } catch (e: Exception) {
      // failures while restoring saved state are ignored
    }
  }

}
