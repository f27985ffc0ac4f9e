/*
 * Wraps a radio-group layout with no variables or binding expressions. mapBindings locates the
 * root, a title, a content group and two content views, which are passed to the superclass, and
 * every binding pass only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

public class RadioGroupBindingImpl extends RadioGroupBinding5 {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds
      = new android.util.SparseIntArray();

  static {
    // Four id-only views take indices 1 to 4; the root is index 0.
    sViewsWithIds.put(R.id.groupTitle, 1);
    sViewsWithIds.put(R.id.rcgOwner, 2);
    sViewsWithIds.put(R.id.rcvOwner, 3);
    sViewsWithIds.put(R.id.rcvSubscriber, 4);
  }

    public RadioGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
  private RadioGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not index order, so index 4 is passed
    // before index 3.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (au.com.velnelor.express.views.layouts.RadioContentGroup) bindings[2]
        , (au.com.velnelor.express.views.layouts.RadioContentView) bindings[4]
        , (au.com.velnelor.express.views.layouts.RadioContentView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // The only tag cleared is groupLayout's.
    this.groupLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Reports true for any id without storing anything, since there are no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is all a pass does, leaving hasPendingBindings false until the next
    // invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
