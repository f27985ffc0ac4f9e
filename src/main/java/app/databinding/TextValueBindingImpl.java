/*
 * Shows a label string as the text of the layout's root view, which is itself the TextView
 * descriptionText. setLabel stores the string, sets bit 0x1 and schedules a rebind; invalidateAll
 * sets bit 0x2 instead. executeBindings takes and clears the flags under the lock and then writes
 * mLabel to the view. setLoading only stores its value, and setVariable refuses every id, so
 * values arrive only through the typed setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of layout text_value (a suggestion row): the root text shows label; loading is kept.
 */
public class TextValueBindingImpl extends TextValueBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public TextValueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot and no id map, so only the root, slot 0, is collected.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, null));
  }

  private TextValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root is cast to TextView here, so the layout's root must be a TextView or the cast
    // fails.
    super(bindingComponent, root, 0, (TextView) bindings[0]);
    this.descriptionText.setTag(null);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLoading(boolean loading) {
    this.mLoading = loading;
  }

  @Override
  public void setLabel(@Nullable String label) {
    this.mLabel = label;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The mask 0x3 takes in both the label bit 0x1 and the full-rebind bit 0x2. For example, a
    // setLabel call alone leaves 0x1, and 0x1 & 0x3 is nonzero, so the text is written.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.descriptionText, mLabel);
    }
  }
}
