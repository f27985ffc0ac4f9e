/*
 * Binds button_layout with no variables. The constructor finds the icon and the confirm button by
 * id and passes them, with the root RelativeLayout as the container, to the base class. It then
 * clears the container's layout tag and schedules one rebind. executeBindings only resets the
 * dirty flag, so the binding is pending just from construction until that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of button_layout. Nothing is bound from variables: the screens set the views themselves.
 */
public class ButtonLayoutBindingImpl2 extends ButtonLayoutBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The confirm button's id maps to slot 2. That is the slot the constructor casts to Button.
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.confirmButton, 2);
  }

  private long mDirtyFlags = -1L;

  public ButtonLayoutBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root container, 1 the icon, 2 the confirm button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ButtonLayoutBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root in slot 0 is cast to RelativeLayout and stored as the container. A layout with a
    // different root type would fail this cast.
    super(bindingComponent, root, 0, (Button) bindings[2], (ImageView) bindings[1], (RelativeLayout) bindings[0]);
    // This clears the layout tag that mapBindings read, leaving the view's plain tag free for
    // screens.
    this.container.setTag(null);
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
    // No variable ids exist, so this always returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change is reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flag is reset under the same lock that invalidateAll uses.
      mDirtyFlags = 0;
    }
  }
}
