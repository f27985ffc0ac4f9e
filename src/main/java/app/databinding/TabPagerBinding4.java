/*
 * Binds a tab pager layout: a ConstraintLayout root holding a Barrier, a TabLayout and a
 * ViewPager2. The view-id map places those three in slots 2, 3 and 1 for the superclass, and the
 * root stays here. No values are bound, so executeBindings only clears the flag that invalidateAll
 * sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class TabPagerBinding4 extends TabPagerBinding3 {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  static {
      includedLayouts = null;
      viewIdMap = new SparseIntArray();
      viewIdMap.put(2131363732, 1);
      TabPagerBinding4.viewIdMap.put(2131363721, 2);
      // The ids map to slots 1, 2 and 3, which are passed on as the ViewPager2, the Barrier and
      // the TabLayout.
      TabPagerBinding4.viewIdMap.put(2131363727, 3);
  }

  private long dirtyFlags;
  private final ConstraintLayout rootLayout;

  public TabPagerBinding4(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 4, TabPagerBinding4.includedLayouts, TabPagerBinding4.viewIdMap));
  }

  private TabPagerBinding4(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (Barrier) bindings[2], (TabLayout) bindings[3], (ViewPager2) bindings[1]);
      // The -1 is replaced at once by invalidateAll, which sets 1 and requests a rebind.
      this.dirtyFlags = -1;
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          this.dirtyFlags = 0;
      }
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          return this.dirtyFlags != 0 ? true : false;
      }
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          this.dirtyFlags = 1;
      }

      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Returns true for any id and drops the value.
      return true;
  }
}
