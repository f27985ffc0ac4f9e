/*
 * Binds a layout that has no variables: a root LinearLayout and a FragmentContainerView that is
 * found by id. Its binding cycle only tracks whether a pass is pending, and executeBindings clears
 * that flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class FragmentContainerBinding2 extends FragmentContainerBinding {
  private static final IncludedLayouts includedLayouts = null;
  
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  
  private long dirtyFlags;
  
  private final LinearLayout containerLayout;
  
  static  {
    viewIdMap.put(2131363869, 1);
  }
  
  public FragmentContainerBinding2(DataBindingComponent bindingComponent, View root) {
    // The array has two slots: index 0 comes from a binding tag and index 1 comes through
    // viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
  }
  
  private FragmentContainerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FragmentContainerView)bindings[1]);
    this.dirtyFlags = -1L;
    this.containerLayout = (LinearLayout)bindings[0];
    this.containerLayout.setTag(null);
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
      // Bit 0 makes hasPendingBindings report true until the next executeBindings clears it.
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
