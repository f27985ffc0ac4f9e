/*
 * Binds a click listener and an enabled flag onto a layout holding a button, a container and two
 * text views. Each setter records its change as a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, then updates only the views
 * whose bits are set. Bit 0x1 is the listener, 0x2 the enabled flag and 0x4 a full refresh; only
 * the full refresh sets the two fixed strings.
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
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class ActionButtonBinding6 extends ClickableButtonBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final LinearLayout contentLayout;
  @NonNull
  private final TextView firstText;
  @NonNull
  private final TextView secondText;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to the full-refresh
   * bit 0x4.
   */
  private long mDirtyFlags = -1L;

  public ActionButtonBinding6(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActionButtonBinding6(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields are passed, so onFieldChange never has a field to handle. Slot 3 of the
    // mapped views is the button kept by the superclass.
    super(bindingComponent, root, 0,
        (Button) bindings[3]);
    // Each bound view has its tag cleared once its reference has been taken from the mapped array.
    this.actionButton.setTag(null);
    this.contentLayout = (LinearLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.firstText = (TextView) bindings[1];
    this.firstText.setTag(null);
    this.secondText = (TextView) bindings[2];
    this.secondText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(526);
    super.requestRebind();
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(838);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false, so the caller can tell this binding did not take the variable.
    if (526 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else if (838 == variableId) {
      setEnabled((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The bits are read and reset together under the lock, so a setter running during this pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    View.OnClickListener clickListener = this.clickListener;
    boolean enabled = this.enabled;

    // 0x5 is the listener bit plus the full bit. Example: after only setEnabled, dirtyFlags is
    // 0x2, so this test fails, the 0x6 test passes and the 0x4 block is skipped.
    if ((dirtyFlags & 0x5L) != 0) {
      actionButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindingAdapters.setVisible(contentLayout, enabled);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // setContentDescription needs API level 4, hence the guard.
      if (getBuildSdkInt() >= 4) {
        this.firstText.setContentDescription(
            this.firstText.getResources().getString(2131951658,
                this.firstText.getResources().getString(2131954075)));
      }
      TextAttributeAdapter.setTextValue(this.secondText,
          this.secondText.getResources().getString(2131954076), null);
    }
  }
}
