/*
 * Shows or hides parts of a layout from one boolean. setSelected stores the value in the inherited
 * selected field, sets bit 0x1 and requests a rebind. executeBindings passes the value to the root
 * layout and its negation to the text view, so in every pass the two views get opposite values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindingAdapters;

public class ToggleVisibilityBinding2 extends SelectableBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout rootLayout;

  @NonNull
  private final android.widget.TextView textView;

  // dirty bits of pending bindings
  private long mDirtyFlags = -1L;

  public ToggleVisibilityBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses two slots: 0 is the root layout and 1 the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ToggleVisibilityBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textView = (android.widget.TextView) bindings[1];
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the refresh-all bit and is covered by mask 0x3. The first pass therefore sets
        // both visibilities from the default false.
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
    if (58 == variableId) {
      // Only id 58 is handled. A null value throws on unboxing.
      setSelected((boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setSelected(boolean Selected) {
    this.selected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(58);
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
    boolean selected = false;
    boolean selectedNot = false;
    selected = this.selected;

    if ((dirtyFlags & 0x3L) != 0) {
        // Example: selected true gives selectedNot false, so the root layout is shown and the text
        // view is hidden; false reverses both.
        selectedNot = !selected;
      }
    if ((dirtyFlags & 0x3L) != 0) {
      // The text view is a child of the root. If setVisible hides a view through its visibility,
      // the text view is hidden along with the root, whatever its own value.
      ViewBindingAdapters.setVisible(this.rootLayout, selected);
      ViewBindingAdapters.setVisible(this.textView, selectedNot);
    }
  }
  /* flag mapping
      flag 0 (0x1L): selected
      flag 1 (0x2L): null
  flag mapping end*/
}
