/*
 * Keeps a position-to-fragment map of live pages and tells a MeasureChildViewPager which child
 * counts as current. Pages enter the map when instantiated and leave it when destroyed. Whenever
 * the primary page changes, the container gets that fragment's view, or null when the page's skip
 * flag is set.
 */
package app.ui.tabs;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import au.com.velnelor.express.views.view.MeasureChildViewPager;

public abstract class PrimaryFragmentPagerAdapter extends FragmentStatePagerAdapter {
  /**
   * Filled in instantiateItem and cleared in destroyItem, so it holds only pages the base adapter
   * currently keeps.
   */
  private SparseArray<Fragment> fragments = new SparseArray<>();
  /**
   * Indexed by page position; null means no page is skipped. Once set, it needs an entry for every
   * position that can become primary, or setPrimaryItem throws ArrayIndexOutOfBoundsException.
   */
  private boolean[] skipFlags;

  public PrimaryFragmentPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public Fragment instantiateItem(ViewGroup container, int position) {
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    fragments.put(position, fragment);
    return fragment;
  }

  public void setSkipFlags(boolean[] skipFlags) {
    this.skipFlags = skipFlags;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    fragments.remove(position);
    super.destroyItem(container, position, object);
  }

  /**
   * Assumes the container is a MeasureChildViewPager; any other ViewGroup makes the casts below
   * throw ClassCastException.
   */
  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    super.setPrimaryItem(container, position, object);
    if (object instanceof Fragment) {
      Fragment fragment = (Fragment) object;
      if (skipFlags != null && skipFlags[position]) {
        ((MeasureChildViewPager) container).setCurrentChild(null);
      } else {
        ((MeasureChildViewPager) container).setCurrentChild(fragment.getView());
      }
    }
  }
}
