/*
 * Binds a layout whose list container is filled from a swipe.ActionListener through
 * ViewGroupBindings.populateAdapter. Setters record a dirty bit under the object's lock and
 * request a rebind. executeBindings later snapshots and clears those bits before touching any
 * view, so only the changed parts are redrawn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.R;

import app.binding.ViewGroupBindings;
import swipe.ActionListener;

public class ActionButtonBinding2 extends ButtonBinding2 {

  @Nullable private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  /**
   * Maps the view with id list_layout to slot 2 of the array that mapBindings fills, and that slot
   * is handed to the superclass as its Button.
   */
  @Nullable private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  static {
    VIEWS_WITH_IDS.put(R.id.list_layout, 2);
  }
  // views
  @NonNull
  private final LinearLayout containerLayout;
  @NonNull
  private final LinearLayout listLayout;

  // one bit per variable, 0x4 requests a full rebind
  private long mDirtyFlags = -1L;

  public ActionButtonBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 3 is the size of the bindings array: slots 0 and 1 hold the two layouts kept here,
    // and slot 2 holds the id-mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
  }
  private ActionButtonBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[2]
      );
    this.containerLayout = (android.widget.LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.listLayout = (android.widget.LinearLayout) bindings[1];
    this.listLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The bits are assigned rather than OR-ed, because the full-rebind bit alone passes the
        // 0x5 test in executeBindings and refreshes every view.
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
    if (16 == variableId) {
      setSelectedItem((swipe.ActionListener) variable);
    }
    else if (89 == variableId) {
      setLabel((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelectedItem(@Nullable swipe.ActionListener selectedItem) {
    this.selectedItem = selectedItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  /**
   * Stores the label without setting a dirty bit or requesting a rebind, and executeBindings does
   * not read it.
   */
  public void setLabel(@Nullable java.lang.String label) {
    this.label = label;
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
      // Snapshot and clear under the lock, so a setter that runs during the rebind leaves its bit
      // for the next pass instead of losing it.
      mDirtyFlags = 0;
    }
    ActionListener selectedItem = this.selectedItem;
    // 0x5 is the selectedItem bit or the full-rebind bit. A null selectedItem still reaches
    // populateAdapter, and the click listener argument is always null here.
    if ((dirtyFlags & 0x5L) != 0) {
      app.binding.ViewGroupBindings.populateAdapter(this.listLayout, selectedItem, null);
    }
  }
}
