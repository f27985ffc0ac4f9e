/*
 * Binds a subtitle string and an enabled flag to a row of views. The flag drives the visibility of
 * a badge text view and a title text, and the subtitle fills a label. Each setter stores its value
 * in an inherited field, sets a dirty bit, notifies its property id and requests a rebind.
 * executeBindings takes and clears the mask under the lock and updates only the views whose input
 * bits are set.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class DeviceStatusBinding extends DeviceStatusBindingBase {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Id-mapped slots 4 and 5 reach the superclass as its two image views, and slot 2 becomes its
    // title text.
    sViewsWithIds.put(R.id.deviceNameLabel, 4);
    sViewsWithIds.put(R.id.deviceStatusBadge, 5);
  }

  // views
  private final LinearLayout rootLayout;

  private final TextView badgeView;

  private final TextView labelView;

  /**
   * 0x1 subtitle, 0x2 enabled, 0x4 full refresh. The -1 start value is replaced by 0x4 when the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public DeviceStatusBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DeviceStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root layout, slot 1 the badge text and slot 3 the label text, and all three
    // are kept only in this class.
    super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.badgeView = (TextView) bindings[1];
    this.badgeView.setTag(null);
    this.labelView = (TextView) bindings[3];
    this.labelView.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // A null passed for id 212 throws NullPointerException when it is unboxed into setEnabled's
    // boolean parameter.
    if (446 == variableId) {
      setSubtitle((String) variable);
    }
    else if (212 == variableId) {
      setEnabled((Boolean) variable);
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
    notifyPropertyChanged(446);
    super.requestRebind();
  }

  @Override
  public void setEnabled(boolean Enabled) {
    this.enabled = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(212);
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
    java.lang.String subtitle = this.subtitle;
    boolean enabled = this.enabled;
    // Example: setEnabled(false) leaves the mask at 0x2. Since 0x2 & 0x6 is 2, the badge and the
    // title both receive setVisible with false. Since 0x2 & 0x5 is 0, the label's text is left as
    // it is.
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindingAdapters.setVisible(this.badgeView, enabled);
      ViewBindingAdapters.setVisible(this.titleText, enabled);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.labelView, subtitle);
    }
  }
}
