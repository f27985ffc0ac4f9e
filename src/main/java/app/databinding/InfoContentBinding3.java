/*
 * Binds a layout made of an image, a text, an InfoContentView and a plain View, each found by id,
 * inside a root LinearLayout. No value is written to any view, because executeBindings only clears
 * the dirty flag. setExpanded stores its flag in the inherited field without marking anything
 * dirty or requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.InfoContentView;
import au.com.velnelor.express.views.widgets.FixedRatioImageView;

public class InfoContentBinding3 extends InfoImageBinding {
  private static final IncludedLayouts includedLayouts = null;
  
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  
  private long dirtyFlags;
  
  private final LinearLayout rootLayout;
  
  static  {
    // Slots 1 to 4 come from viewIdMap, while slot 0 comes from a binding tag.
    viewIdMap.put(2131362080, 1);
    viewIdMap.put(2131364408, 2);
    viewIdMap.put(2131364161, 3);
    viewIdMap.put(2131362534, 4);
  }
  
  public InfoContentBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }
  
  private InfoContentBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FixedRatioImageView)bindings[1], (TextView)bindings[4], (InfoContentView)bindings[3], (View)bindings[2]);
    this.dirtyFlags = -1L;
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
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
      // Bit 1 keeps hasPendingBindings true until executeBindings clears it.
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean handled = false;
    if (451 == variableId) {
      // Id 451 expects a Boolean, and a null variable here would fail on unboxing.
      setExpanded(((Boolean)variable).booleanValue());
      handled = true;
    } 
    return handled;
  }
}
