/*
 * Holds a layout with a progress bar and a scrim frame but no binding expressions. The views are
 * located once through mapBindings and handed to the superclass, and each binding pass only clears
 * the dirty flag.
 */
package app.databinding;

import android.view.View;

public class ProgressBindingImpl2 extends LoadingBinding2 {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds
      = new android.util.SparseIntArray();

  static {
    // Both views are found by id only, at indices 1 and 2.
    sViewsWithIds.put(R.id.progress, 1);
    sViewsWithIds.put(R.id.scrim, 2);
  }
  // views
  private final android.widget.LinearLayout mboundView0;

    public ProgressBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
  private ProgressBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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

  /**
   * The layout declares no variables, so nothing is stored, yet true is returned for every id.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Nothing is written to views; zeroing the flag makes hasPendingBindings report false
   * afterwards.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
