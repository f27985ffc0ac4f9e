/*
 * Binds a RelativeLayout root that accepts two text variables but pushes nothing to views.
 * setVariable routes ids 128 and 783 to the two setters, which store into inherited fields, and
 * executeBindings only clears the dirty flags. Because the setters set no dirty bit and request no
 * rebind, they leave hasPendingBindings unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class RelativeBindingImpl extends TextPairBinding2 {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public RelativeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, holding the root; no views are found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private RelativeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // invalidateAll is the only place that writes a nonzero flag, so it alone makes
        // hasPendingBindings return true.
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids other than 128 and 783 return false, telling the caller the variable was not applied.
    if (128 == variableId) {
      setPrimaryText((java.lang.String) variable);
    } else if (783 == variableId) {
      setSecondaryText((java.lang.String) variable);
    } else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setPrimaryText(@Nullable java.lang.String PrimaryText) {
    this.secondText = PrimaryText;
  }

  public void setSecondaryText(@Nullable java.lang.String SecondaryText) {
    this.firstText = SecondaryText;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is no change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
