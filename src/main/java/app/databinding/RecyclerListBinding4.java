/*
 * Binds a layout with a root LinearLayout in slot 0 and two RecyclerViews, found by id in slots 1
 * and 2 and passed to the superclass. No variables are bound, so the dirty flag only records that
 * a pass is pending, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListBinding4 extends RecyclerPairBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    // Both lists are id-only views; their slots must stay below the count of 3 given to
    // mapBindings.
    sViewsWithIds.put(R.id.itemsList, 1);
    sViewsWithIds.put(R.id.headerList, 2);
  }
  
  // views
  private final LinearLayout mboundView0;
  
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  
  public RecyclerListBinding4(DataBindingComponent bindingComponent, View root) {
    // 3 slots: the root in slot 0 plus the two lists.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  
  private RecyclerListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 and 2 are cast to RecyclerView; a different view type at those ids throws
    // ClassCastException.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (RecyclerView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout tag so it no longer reads as a binding marker.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the single flag, meaning a full pass is pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Returns true for any id and ignores the value; nothing is stored.
    return variableSet;
  }
  
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
  
  @Override
  protected void executeBindings() {
    // Clearing the flag is all a pass does, so hasPendingBindings turns false after the first
    // pass.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag values
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
