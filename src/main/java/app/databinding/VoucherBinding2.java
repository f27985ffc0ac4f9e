/*
 * Binds a voucher's name and an expanded flag onto a row with a code text view and a status icon.
 * setVoucher sets dirty bit 0x1, setExpanded 0x2 and invalidateAll 0x4. executeBindings clears the
 * bits under the lock, updates the text under mask 0x5 and updates the icon under mask 0x6.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.portal.express.mobileapi.model.billing.VirtualVoucher;

public class VoucherBinding2 extends VoucherBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final ImageView statusIcon;
  private long mDirtyFlags = -1L;

  public VoucherBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private VoucherBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observed fields are passed. Slots 0 and 1 are the root layout and code text kept by the
    // superclass; slot 2 is the icon kept here.
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[0],
        (TextView) bindings[1]);
    this.statusIcon = (ImageView) bindings[2];
    this.statusIcon.setTag(null);
    this.rootLayout.setTag(null);
    this.codeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(427);
    super.requestRebind();
  }

  @Override
  public void setVoucher(@Nullable VirtualVoucher voucher) {
    this.voucher = voucher;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(843);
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
    // 843 and 427 are the voucher and expanded ids that the setters notify; any other id returns
    // false.
    if (843 == variableId) {
      setVoucher((VirtualVoucher) variable);
    } else if (427 == variableId) {
      setExpanded((Boolean) variable);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VirtualVoucher voucher = this.voucher;
    boolean expanded = this.expanded;

    String name = null;
    int iconVisibility = 0;
    if ((dirtyFlags & 0x5L) != 0) {
      // A null voucher leaves name null, and that null is still written to the text under the same
      // mask.
      if (voucher != null) {
        // read voucher.getName()
        name = voucher.getName();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a collapsed row hides the icon but keeps its
      // space.
      iconVisibility = expanded ? 0 : 4;
    }
    // Example: only setExpanded(false) ran, so dirtyFlags is 0x2. This test passes and the icon
    // becomes invisible, while the 0x5 text update is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
      this.statusIcon.setVisibility(iconVisibility);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.codeText, name);
    }
  }
}
