/*
 * Binds one boolean, the action-enabled flag, to the visibility of a LinearLayout root, and sets a
 * fixed content description on a TextView. Setting the variable marks bit 0x1 in mDirtyFlags and
 * requests a rebind, while invalidateAll marks bit 0x2. executeBindings takes and clears those
 * bits under the object's lock and does only the work each bit selects. The constructor maps the
 * views first and calls invalidateAll last, so the first pass is a full one.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ButtonDescriptionBinding extends ButtonBinding3 {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Gives the view with this id slot 2 of the array mapBindings returns, and the constructor
    // passes that slot to the superclass as a Button.
    sViewsWithIds.put(au.com.velnelor.express.android.R.id.text_label, 2);
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
   * any bind runs.
   */
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout mboundView0;
  private final TextView mboundView1;

  public ButtonDescriptionBinding(
    @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ButtonDescriptionBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (Button) bindings[2]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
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
      // Only variable id 838 is accepted, and any other id returns false without touching state. A
      // null value fails the boolean unboxing cast with a NullPointerException.
      if (838 == variableId) {
        setActionEnabled((boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setActionEnabled(boolean ActionEnabled) {
    this.mActionEnabled = ActionEnabled;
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
    boolean ActionEnabled = mActionEnabled;

    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindingAdapters.setVisible(this.mboundView0,( ActionEnabled));
    }
    // Bit 0x2 is set only by invalidateAll. So the content description, which reads no variable,
    // is set on a full pass but not after setActionEnabled alone, because 0x1 & 0x2 is 0.
    if ((dirtyFlags & 0x2L) != 0) {
      if (getBuildSdkInt() >= 4) {

        this.mboundView1.setContentDescription(
            this.mboundView1.getResources().getString(2131951658,
            this.mboundView1.getResources().getString(2131954234)));
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): actionEnabled
      flag 1 (0x2L): null
    flag mapping end*/
}
