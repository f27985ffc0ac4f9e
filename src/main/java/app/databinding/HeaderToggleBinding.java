/*
 * Sets a header view's title from one string resource formatted with another, and exposes a toggle
 * switch through ToggleSwitchBinding. There are no bindable variables. The only dirty bit is 0x1,
 * set by invalidateAll, so the title is built and applied on the first pass and again only after
 * another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HeaderToggleBinding extends ToggleSwitchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The toggle switch goes to slot 2, which the constructor passes to the superclass.
    sViewsWithIds.put(R.id.toggle_switch_beta, 2);
  }

  @NonNull
  private final android.widget.LinearLayout container10;

  @NonNull
  private final au.com.velnelor.express.views.layouts.HeaderContentAppearanceView headerView;

  // dirty bits of pending bindings
  private long mDirtyFlags = -1L;

  public HeaderToggleBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses three slots: 0 is the root layout, 1 is the tagged header view, and 2 is the toggle
    // switch.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HeaderToggleBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (au.com.velnelor.express.views.widgets.ToggleSwitch) bindings[2]
        );
    this.container10 = (android.widget.LinearLayout) bindings[0];
    this.container10.setTag(null);
    this.headerView = (au.com.velnelor.express.views.layouts.HeaderContentAppearanceView) bindings[1];
    this.headerView.setTag(null);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so no id is matched and the value is not used.
    boolean variableSet = true;
      return variableSet;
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
    java.lang.String headerTitle = null;

    if ((dirtyFlags & 0x1L) != 0) {


          // The inner getString supplies the argument for the outer format string. Both strings
          // come from the header view's resources.
          headerTitle = headerView.getResources().getString(2131958033, headerView.getResources().getString(2131954524));
    }
    if ((dirtyFlags & 0x1L) != 0) {
      this.headerView.setTitle(headerTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
