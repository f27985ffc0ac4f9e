/*
 * Binds two variables to the cost text. actionText becomes its text and showDetails its
 * visibility. Each of those setters stores the value, sets its dirty bit and requests a rebind.
 * executeBindings takes a snapshot of the flags and then writes only the parts whose bit, or the
 * full-rebind bit 0x4, is set. Subtitle, title and selected are only stored: they set no bit and
 * request no rebind, and no view here reads them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;

/**
 * Binding of the order confirmation (button_text): the cost text shows actionText and is visible
 * only while showDetails is set (the add flow). Its buttons are found by id in ButtonTextBinding.
 */
public class ButtonTextBindingImpl extends ButtonTextBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  // views
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final TextView costText;

  /**
   * The flags start with all bits set until the constructor's invalidateAll replaces them with
   * 0x4.
   */
  private long mDirtyFlags = -1L;

  public ButtonTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root layout, 1 the cost text (tag binding_1).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
  }

  private ButtonTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, null);
    this.rootLayout = (LinearLayout) bindings[0];
    // This clears the layout tags that mapBindings read, for both the root and the cost text.
    this.rootLayout.setTag(null);
    this.costText = (TextView) bindings[1];
    this.costText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is part of both masks in executeBindings, so a full rebind writes both the text and
      // the visibility.
      mDirtyFlags = 0x4L;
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
    // No id is handled, so these variables can be set only through the typed setters.
    return false;
  }

  @Override
  public void setSubtitle(@Nullable String Subtitle) {
    // Only stores the value. No dirty bit is set and no rebind is requested.
    this.subtitle = Subtitle;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.title = Title;
  }

  @Override
  public void setSelected(boolean Selected) {
    this.selected = Selected;
  }

  @Override
  public void setActionText(@Nullable String ActionText) {
    // Sets bit 0x1, which only the text mask 0x5 tests.
    this.actionText = ActionText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setShowDetails(boolean ShowDetails) {
    // Sets bit 0x2, which only the visibility mask 0x6 tests.
    this.showDetails = ShowDetails;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock. A setter that runs while the views are
    // being written then sets a fresh bit for the next pass instead of having it wiped here.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x5 is actionText (0x1) plus the full-rebind bit (0x4). Example: after only setActionText
    // the flags are 0x1, so the text is written, and 0x1 & 0x6 = 0 leaves the visibility alone.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.costText, this.actionText);
    }
    // 0x6 is showDetails (0x2) plus the full-rebind bit (0x4).
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindingAdapters.setVisible(this.costText, this.showDetails);
    }
  }
  /* flag mapping
      flag 0 (0x1L): actionText
      flag 1 (0x2L): showDetails
      flag 2 (0x4L): null
    flag mapping end*/
}
