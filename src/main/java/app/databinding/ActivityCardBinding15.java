/*
 * Binds one boolean onto a single card view that is also the layout root. The value is stored in
 * the inherited expanded field and drives the card's visibility. The card's status is set to
 * success only on a full refresh. setSuccess records the value, sets dirty bit 0x1 and requests a
 * rebind; executeBindings then clears the bits under the lock and applies the changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindingAdapters;

public class ActivityCardBinding15 extends ActivityCardBinding14 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // dirty bits of pending bindings
  private long mDirtyFlags = -1L;

  public ActivityCardBinding15(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses one slot, the root card view itself, with no extra ids or includes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ActivityCardBinding15(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (au.com.velnelor.express.views.layouts.ActivityCardView) bindings[0]
        );
    // card is the superclass field filled from slot 0. Its tag is cleared, and the root is then
    // tagged with this binding.
    this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the refresh-all bit. It triggers the status call, and through mask 0x3 it also
        // triggers the visibility call.
        mDirtyFlags = 0x2L;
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
    if (680 == variableId) {
      // This is an unboxing cast, so a null passed for id 680 throws NullPointerException.
      setSuccess((boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setSuccess(boolean Success) {
    // The value is stored in the inherited expanded field.
    this.expanded = Success;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(680);
    super.requestRebind();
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
    boolean success = false;
    success = this.expanded;

    if ((dirtyFlags & 0x2L) != 0) {
          // This runs only on a full refresh; a later setSuccess, which sets bit 0x1, leaves the
          // status alone. Example: after setSuccess(false), dirtyFlags is 0x1, so only setVisible
          // runs.
          this.card.setStatus(au.com.velnelor.express.views.layouts.ActivityCardView.CardStatus.SUCCESS);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapters.setVisible(this.card, success);
    }
  }
  /* flag mapping
      flag 0 (0x1L): success
      flag 1 (0x2L): null
  flag mapping end*/
}
