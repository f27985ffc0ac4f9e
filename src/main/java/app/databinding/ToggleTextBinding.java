/*
 * Binds two variables, a subtitle string and an enabled flag, to a ConstraintLayout row. The
 * enabled flag shows or hides titleText, and the subtitle fills valueText and shows the root only
 * when it is non-empty. Each setter owns a dirty bit (0x1 for the subtitle, 0x2 for enabled) and
 * invalidateAll owns 0x4, so executeBindings updates only the views whose input changed.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ToggleTextBinding extends StatusTextBinding2 {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These two ids place their views in slots 3 and 4 of the mapped array, and both slots are
    // handed to the superclass.
    sViewsWithIds.put(au.com.velnelor.express.android.R.id.value_text, 3);
    sViewsWithIds.put(au.com.velnelor.express.android.R.id.text_subtitle, 4);
  }

  private long mDirtyFlags = -1L;
  // views
  private final ConstraintLayout mboundView0;

  public ToggleTextBinding(
    @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ToggleTextBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[2]
      , (TextView) bindings[4]
      , (TextView) bindings[1]
      , (TextView) bindings[3]
      );
    this.titleText.setTag(null);
    this.valueText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-pass bit, one above the two variable bits, so both masks in
        // executeBindings include it.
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
      // Id 209 sets the subtitle and id 92 the enabled flag; any other id returns false. A null
      // for id 92 fails the unboxing cast with a NullPointerException.
      if (209 == variableId) {
        setSubtitle((String) variable);
      }
      else if (92 == variableId) {
        setEnabled((boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setSubtitle(String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(209);
    super.requestRebind();
  }
  @Override
  public void setEnabled(boolean Enabled) {
    this.enabled = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(92);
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
    String subtitle = this.subtitle;
    boolean enabled = this.enabled;
    boolean subtitleNotEmpty = false;

    // Mask 0x5 means the subtitle changed or this is a full pass. For example, setSubtitle("")
    // alone gives flags 0x1, so valueText is cleared and the root hidden, while titleText, under
    // mask 0x6, is left alone.
    if ((dirtyFlags & 0x5L) != 0) {

        // read !TextUtils.isEmpty(subtitle)
        subtitleNotEmpty = !TextUtils.isEmpty(subtitle);
    }

    // batch finished

    if ((dirtyFlags & 0x6L) != 0) {

        // Mask 0x6 means enabled changed or this is a full pass. So setEnabled(false) alone, with
        // flags 0x2, hides titleText without touching the subtitle views, since 0x2 & 0x5 is 0.
        ViewBindingAdapters.setVisible(this.titleText, enabled);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        TextViewBindingAdapter.setText(this.valueText, subtitle);
        ViewBindingAdapters.setVisible(this.mboundView0, subtitleNotEmpty);
    }
  }
  /* flag mapping
      flag 0 (0x1L): libSubtitle
      flag 1 (0x2L): libEnabled
      flag 2 (0x4L): null
    flag mapping end*/
}
