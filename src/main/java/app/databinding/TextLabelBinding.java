/*
 * Shows a string in a TextView and hides the LinearLayout root whenever the string is null or
 * empty. setText stores the value and sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings clears the bits under the lock and, when either bit is set, updates visibility
 * and text together. The superclass receives no views, so both views live here.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class TextLabelBinding extends RechargeDiscountBadgeBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2 before the
   * first bind.
   */
  private long mDirtyFlags = -1;
  // views
  private final TextView mBindingComInt;
  private final LinearLayout mRoot;

  public TextLabelBinding(
    @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TextLabelBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    );
    mRoot = (LinearLayout) bindings[0];
    mRoot.setTag(null);
    mBindingComInt = (TextView) bindings[1];
    mBindingComInt.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable) {

    boolean variableSet = true;
    // Id 189 maps to setText through a String cast. Null is allowed and ends up hiding the root;
    // other ids return false.
    if (189 == variableId) {
      setText((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(String text) {
    this.text = text;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field/variable declarations
    String label = this.text;
    boolean labelNotEmpty = false;
    if ((dirtyFlags & 0x3L) != 0) {
      // TextUtils.isEmpty is true for both null and "", so either one hides the root, while "a"
      // shows it.
      labelNotEmpty = !TextUtils.isEmpty(label);
    }

    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindingAdapters.setVisible(this.mRoot, labelNotEmpty);
      // The text is written even when it is empty, so the TextView is still updated while its
      // parent is hidden.
      TextAttributeAdapter.setTextValue(this.mBindingComInt, label, null);
    }
  }
  /* flag mapping
      flag 0 (0x1L): text
      flag 1 (0x2L): null
    flag mapping end*/

}
