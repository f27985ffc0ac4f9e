/*
 * Binds a consent row made of a root LinearLayout and a label text view filled from a fixed string
 * resource, plus a checkbox and a button held by CheckBoxBinding. Its two boolean setters only
 * store values in the inherited fields enabled and checked. They set no dirty bits and request no
 * rebind. executeBindings acts only on the refresh-all bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConsentCheckBinding extends CheckBoxBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // accept_check and label_view go to slots 2 and 3. The constructor casts them to a checkbox
    // and a Button for the superclass.
    sViewsWithIds.put(R.id.accept_check, 2);
    sViewsWithIds.put(R.id.label_view, 3);
  }

  @NonNull
  private final android.widget.LinearLayout rootLayout;

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView labelText;

  // dirty bits of pending bindings
  private long mDirtyFlags = -1L;

  public ConsentCheckBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses four slots: 0 is the root layout, 1 is the tagged label text, and 2 and 3 come from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ConsentCheckBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
        , (android.widget.Button) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.labelText.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (690 == variableId) {
      // Id 690 goes to setRequired and id 341 to setAccepted. A null value throws on unboxing.
      setRequired((boolean) variable);
    }
    else if (341 == variableId) {
      setAccepted((boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setAccepted(boolean Accepted) {
    // Accepted is stored in the inherited enabled field, and setRequired below stores Required
    // into checked.
    this.enabled = Accepted;
  }
  public void setRequired(boolean Required) {
    this.checked = Required;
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
    // Resources are fetched on every pass, but the string is read and applied only when bit 0x4 is
    // set. After the first pass, a rebind therefore changes nothing until invalidateAll runs
    // again.
    android.content.res.Resources labelTextResources = labelText.getResources();
    java.lang.String labelTextValue = null;
    if ((dirtyFlags & 0x4L) != 0) {
            labelTextValue = labelTextResources.getString(2131952282);
    }
    if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, labelTextValue);
    }
  }
}
