/*
 * Binds a layout that has only its root, on top of ButtonTextBinding. invalidateAll sets bit 0x1
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reads the flag under
 * the same lock. The five setters only store their value: none of them sets a dirty bit or
 * requests a rebind, so a new value does not schedule binding by itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the biometric offer (enable_biometric). Its two buttons are found by id in
 * ButtonTextBinding; the variables are only kept (selected: shown during onboarding).
 */
public class EnableBiometricBindingImpl extends ButtonTextBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  private long mDirtyFlags = -1L;

  public EnableBiometricBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot: 0 is the root layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, null));
  }

  private EnableBiometricBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields, and null for the one extra reference that ButtonTextBinding's
    // constructor takes.
    super(bindingComponent, root, 0, null);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  public void setSubtitle(@Nullable String Subtitle) {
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
    this.actionText = ActionText;
  }

  @Override
  public void setShowDetails(boolean ShowDetails) {
    this.showDetails = ShowDetails;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
