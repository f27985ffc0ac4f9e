/*
 * Binds a selected flag and a debounced click listener to a card view, recording which inputs
 * changed in a bitmask. Each setter stores its value, sets one dirty bit, notifies its property id
 * and requests a rebind. executeBindings later takes and clears the mask under the lock and
 * updates only the views whose inputs changed.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.general.ui.DebouncedClickListener;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;

public class ActivityCardBinding5 extends ActivityItemBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iconView, 1);
  }

  /**
   * Bit 0x1 marks selected, 0x2 the item listener and 0x4 a full refresh. The field starts with
   * all bits set until the constructor's invalidateAll replaces it with 0x4.
   */
  private long mDirtyFlags = -1L;

  public ActivityCardBinding5(DataBindingComponent bindingComponent, View root) {
    // Maps the root's views into a two-slot array: slot 1 is the icon view found by id, and slot 0
    // is the card.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityCardBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (au.com.velnelor.express.views.layouts.ActivityCardView) bindings[0], (android.widget.ImageView) bindings[1]);
    this.card.setTag(null);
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
    // Returns false for an id this binding does not own. A null passed for the selected id throws
    // NullPointerException when it is unboxed.
    if (680 == variableId) {
      setSelected((Boolean) variable);
    }
    else if (73 == variableId) {
      setItem((DebouncedClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelected(boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(680);
    super.requestRebind();
  }

  @Override
  public void setItem(DebouncedClickListener Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(73);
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
      // Reading and clearing the mask in one locked step means a setter that runs during binding
      // sets a fresh bit and requests its own rebind.
      mDirtyFlags = 0;
    }
    boolean selected = this.mSelected;
    au.com.velnelor.express.general.ui.DebouncedClickListener item = this.mItem;
    if ((dirtyFlags & 0x4L) != 0) {
      // The content description is set only on a full refresh, and only when the build SDK level
      // is 4 or higher.
      if (getBuildSdkInt() >= 4) {
        this.card.setContentDescription(CMS.getValue(CmsKey.BLANK_ACTIVITY_CARD_ACCESSIBILITY_DESCRIPTION));
      }
    }
    // Example: after setItem alone the mask is 0x2, and 0x2 & 0x6 is nonzero, so only the click
    // listener is reassigned. The 0x4 and 0x5 checks both give zero.
    if ((dirtyFlags & 0x6L) != 0) {
      this.card.setOnClickListener(item);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ViewBindingAdapters.setVisible(this.card, selected);
    }
  }
}
