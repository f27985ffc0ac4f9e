/*
 * Binds a three-row summary layout whose only dynamic work is setting accessibility descriptions.
 * mapBindings finds 14 views, all handed to the superclass; four of them get descriptions built by
 * formatting a shared template with each view's own string resource. With no variables,
 * descriptions are applied only on the first pass and after each invalidateAll.
 */
package app.databinding;

import android.view.View;

public class SummaryBindingImpl2 extends ThreeRowSummaryBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds
      = new android.util.SparseIntArray();

  static {
    // Nine id-only views occupy indices 5 to 13; indices 1 to 4 are the views that receive
    // descriptions.
    sViewsWithIds.put(R.id.summary, 5);
    sViewsWithIds.put(R.id.col1Row1, 6);
    sViewsWithIds.put(R.id.col1Row2, 7);
    sViewsWithIds.put(R.id.col1Row3, 8);
    sViewsWithIds.put(R.id.col2Row1, 9);
    sViewsWithIds.put(R.id.col2Row2, 10);
    sViewsWithIds.put(R.id.col2Row3, 11);
    sViewsWithIds.put(R.id.labels, 12);
    sViewsWithIds.put(R.id.linkSubscriptionType, 13);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SummaryBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
  private SummaryBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not the index order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.Barrier) bindings[12]
        , (android.widget.Button) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Each view that receives a description has its tag cleared after lookup.
    this.firstValue.setTag(null);
    this.secondValue.setTag(null);
    this.startIcon.setTag(null);
    this.thirdValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit, so it doubles as the full-refresh mark.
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
    // There are no variables, so true is returned for any id and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      // Runs only when the single bit is set and the build SDK is 4 or higher; otherwise the pass
      // just clears the flags.
      if ((dirtyFlags & 0x1L) != 0 && getBuildSdkInt() >= 4) {
        // every heading uses the same content description template
        this.firstValue.setContentDescription(this.firstValue.getResources().getString(2131951658, this.firstValue.getResources().getString(2131955464)));
    // The same outer template is filled with a different inner string for each view, so the four
    // descriptions differ only in that argument.
    this.secondValue.setContentDescription(this.secondValue.getResources().getString(2131951658, this.secondValue.getResources().getString(2131955459)));
    this.startIcon.setContentDescription(this.startIcon.getResources().getString(2131951658, this.startIcon.getResources().getString(2131955461)));
    this.thirdValue.setContentDescription(this.thirdValue.getResources().getString(2131951658, this.thirdValue.getResources().getString(2131955463)));
  }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
