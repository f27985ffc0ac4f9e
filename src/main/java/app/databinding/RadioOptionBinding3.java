/*
 * Binds one label string onto the label text of a radio option row. setLabel sets dirty bit 0x1
 * and invalidateAll sets 0x2. executeBindings copies the label into the text view when either bit
 * is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RadioOptionBinding3 extends RadioButtonBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The option title view has an id but no expression, so it gets slot 2; that slot holds the
    // RadioButton handed to the superclass.
    sViewsWithIds.put(R.id.hidden_networks_state_option_title, 2);
  }

  @NonNull
  private final TextView labelText;

  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Starts with all bits set until the constructor's invalidateAll sets it to the full bit 0x2.
   */
  private long mDirtyFlags = -1L;

  public RadioOptionBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
            mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RadioOptionBinding3(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
    // No observed fields are passed, so onFieldChange never reports a change.
    super(bindingComponent, root, 0,
            (RadioButton) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelText = (TextView) bindings[1];
    this.labelText.setTag(null);
    setRootTag(root);
    invalidateAll();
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
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false, leaving the variable to the caller.
    if (610 == variableId) {
      setLabel((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLabel(@Nullable String label) {
    this.label = label;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(610);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The bits are read and cleared together under the lock, so a setLabel call during the pass
      // marks work for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    String label = this.label;

    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.labelText, label);
    }
  }
}
