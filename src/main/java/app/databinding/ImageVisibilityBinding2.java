/*
 * Shows or hides a LinearLayout root from one boolean held in the inherited mChecked field. The
 * ImageView in slot 1 is handed to the superclass and is not bound here. setChecked sets bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * bits under the lock before it applies visibility.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ImageVisibilityBinding2 extends ImageBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(au.com.velnelor.express.android.R.id.image, 1);
  }

  /**
   * -1 sets every bit, but invalidateAll in the constructor replaces it with 0x2, so the first
   * executeBindings is a full pass.
   */
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout mboundView0;

  public ImageVisibilityBinding2(
    @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ImageVisibilityBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[1]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Id 838 maps to setChecked. Other ids leave state untouched and return false, and a null
      // value fails the unboxing cast.
      if (838 == variableId) {
        setChecked((boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setChecked(boolean Checked) {
    this.mChecked = Checked;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(838);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // field/variable declarations
    boolean ChecklibImage = mChecked;

    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // Either bit (mask 0x3) reaches this line, so both a new checked value and a full invalidate
      // reapply visibility. For example, flags 0x1 & 0x3 gives 0x1, which is nonzero.
      ViewBindingAdapters.setVisible(this.mboundView0,( ChecklibImage));
    }
  }
  /* flag mapping
      flag 0 (0x1L): libImageChecked
      flag 1 (0x2L): null
    flag mapping end*/
}
