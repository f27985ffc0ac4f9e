/*
 * Binds a layout whose only mapped view, slot 0, is a SingleTabGroup. The layout has no variables,
 * so the binding cycle only tracks a pending flag that invalidateAll sets and executeBindings
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.SingleTabGroup;

public class SingleTabGroupBinding8 extends SingleTabGroupBinding7 {
  private static final IncludedLayouts includedLayouts = null;
  
  private static final SparseIntArray viewIdMap = null;
  
  private long dirtyFlags;
  
  public SingleTabGroupBinding8(DataBindingComponent bindingComponent, View root) {
    // Because viewIdMap is null, no view is looked up by id, and the single slot comes from a
    // binding tag.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
  }
  
  private SingleTabGroupBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (SingleTabGroup)bindings[0]);
    this.dirtyFlags = -1L;
    // The tag has served its purpose once the view is held in tabGroup, so it is cleared.
    this.tabGroup.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 alone is enough to make hasPendingBindings report true until the next
      // executeBindings.
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Since the layout has no variables, every id is accepted and then ignored.
    return true;
  }
}
