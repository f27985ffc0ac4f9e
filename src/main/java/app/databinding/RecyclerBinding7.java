/*
 * Binds a layout whose root is a single RecyclerView. With no view-id map, mapBindings fills one
 * slot with the root, which the superclass stores as recyclerView. executeBindings applies nothing
 * and only clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerBinding7 extends RecyclerBinding6 {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  static {
      includedLayouts = null;
      viewIdMap = null;
  }

  private long dirtyFlags;

  public RecyclerBinding7(DataBindingComponent component, View view) {
      // One slot is used: the root view itself at index 0.
      this(component, view, ViewDataBinding.mapBindings(component, view, 1, RecyclerBinding7.includedLayouts, RecyclerBinding7.viewIdMap));
  }

  private RecyclerBinding7(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (RecyclerView) bindings[0]);
      this.dirtyFlags = -1;
      // Clears the tag that mapBindings used, so it does not remain on the view.
      this.recyclerView.setTag(null);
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
      // Returns true for any id without storing the value.
      return true;
  }
}
