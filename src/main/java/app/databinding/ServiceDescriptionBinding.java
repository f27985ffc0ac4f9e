/*
 * Binds one text label to a description string. setDescription stores the string and marks bit
 * 0x1. executeBindings then writes either that string or a default resource string into the label.
 * A full refresh, marked by bit 0x2, reapplies the same choice.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ServiceDescriptionBinding extends ImageOnlyBinding3 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewIds;
  static {
    sViewIds = new SparseIntArray();
    // Maps the icon id to slot 2, which becomes the ImageView handed to the superclass.
    sViewIds.put(R.id.icon, 2);
  }
  // views
  private final LinearLayout rootLayout;
  private final TextView labelView;
  /**
   * Starts with every bit set until invalidateAll stores 0x2. The bits are 0x1 description and 0x2
   * full refresh, while 0x4 and 0x8 record the non-null and null branches.
   */
  private long mDirtyFlags = -1L;

  public ServiceDescriptionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
  }
  private ServiceDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[2]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelView = (android.widget.TextView) bindings[1];
    this.labelView.setTag(null);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (241 == variableId) {
      setDescription((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDescription(java.lang.String Description) {
    // The description is kept in the inherited label field, which executeBindings reads back.
    this.label = Description;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(241);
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
    java.lang.String labelText = null;
    java.lang.String description = this.label;
    long descriptionFlags = dirtyFlags & 0x3L;
    int missingDescription = 0;
    // Only null counts as missing, so an empty string is written as an empty label rather than the
    // default.
    if (descriptionFlags != 0) {
        if (description == null) {
            missingDescription = 1;
        }
        if (descriptionFlags != 0) {
            dirtyFlags |= missingDescription != 0 ? 0x8L : 0x4L;
        }
    }
    long textFlags = dirtyFlags & 0x3L;
    // Example: description=null gives missingDescription=1, bit 0x8 and the default resource text,
    // while description="Fibre" gives bit 0x4 and the text "Fibre".
    if (textFlags != 0) {
        // falls back to a default text when no description is set
        labelText = missingDescription != 0 ? labelView.getResources().getString(2131953997) : description;
    }
    if (textFlags != 0) {
        TextViewBindingAdapter.setText(this.labelView, labelText);
    }
  }
}
