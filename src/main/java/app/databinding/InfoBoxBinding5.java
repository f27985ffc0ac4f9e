/*
 * Binds an info box whose collapsed and expanded content swap on expanded and whose icon follows
 * enabled. Each setter stores its value, ORs a dirty bit and requests a rebind; executeBindings
 * takes the bits and updates only the views tied to them. The views at slots 4 and 5 have ids but
 * no bound expressions, and they go to the superclass constructor.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import app.binding.ViewBindingAdapters;
import resources.DrawableResolver;
import au.com.velnelor.express.views.layouts.InfoBoxView;

public class InfoBoxBinding5 extends IconToggleBinding {
  
  /**
   * No included layouts are inflated as sub-bindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    // Slot numbers for the id-only views must stay below the count of 6 passed to mapBindings and
    // match the casts in the constructor.
    sViewsWithIds.put(R.id.infoBox, 4);
    sViewsWithIds.put(R.id.contentLayout, 5);
  }
  
  // views
  private final LinearLayout mboundView0;
  
  private final InfoBoxView mboundView1;
  
  private final LinearLayout mboundView2;
  
  private final ImageView mboundView3;
  
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  
  public InfoBoxBinding5(DataBindingComponent bindingComponent, View root) {
    // 6 slots: bound views 0 to 3 plus the id-only views 4 and 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  
  private InfoBoxBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 is passed as an ImageView and slot 5 as a TextView; a view of another type at either
    // id fails here with ClassCastException.
    super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (InfoBoxView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is in both masks, 0x5 and 0x6, so a full pass applies both the visibilities and the
      // icon.
      mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 674 selects expanded and 420 enabled; a null Boolean throws NullPointerException on
    // unboxing, and any other id returns false.
    if (674 == variableId) {
      setExpanded((Boolean) variable);
    } else if (420 == variableId) {
      setEnabled((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    synchronized (this) {
      // Bit 0x2 feeds only the icon.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(420);
    super.requestRebind();
  }
  @Override
  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
    synchronized (this) {
      // Bit 0x1 feeds only the two content visibilities.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(674);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields tracked, this always returns false.
    switch (localFieldId) {
    }
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copy and clear under the lock, so a bit set during the pass survives for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean expanded = this.expanded;
    boolean expandedFalse = false;
    boolean enabled = this.enabled;
    Drawable iconDrawable = null;
    
    // 0x5 covers expanded or a full pass.
    if ((dirtyFlags & 0x5L) != 0) {
      // read !expanded
      expandedFalse = !expanded;
    }
    // 0x6 covers enabled or a full pass. A pass caused by expanded alone leaves iconDrawable null,
    // but it also skips applying it below, so the icon is kept.
    if ((dirtyFlags & 0x6L) != 0) {
      
      if ((dirtyFlags & 0x6L) != 0) {
        if(enabled) {
          // Marks the branch in the local copy only; nothing later in the method reads these bits.
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
      // Chooses between two drawables by enabled, resolved through the icon view's context.
      if (enabled) {
        // read the enabled icon for mboundView3
        iconDrawable = DrawableResolver.getDrawable(mboundView3.getContext(), 2131230951);
      }
      else {
        // read the disabled icon for mboundView3
        iconDrawable = DrawableResolver.getDrawable(mboundView3.getContext(), 2131230949);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
      // expanded true hides mboundView1 and shows mboundView2, and false reverses that; the two
      // always receive opposite values.
      ViewBindingAdapters.setVisible(this.mboundView1, expandedFalse);
      ViewBindingAdapters.setVisible(this.mboundView2, expanded);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Runs only under 0x6, the same mask that computed iconDrawable, so a null drawable from a
      // skipped branch is never applied.
      ImageViewBindingAdapter.setImageDrawable(this.mboundView3, iconDrawable);
    }
  }
  // dirty flag values
  /* flag mapping
      flag 0 (0x1L): expanded
      flag 1 (0x2L): enabled
      flag 2 (0x4L): null
      flag 3 (0x8L): !enabled
      flag 4 (0x10L): enabled
  flag mapping end*/
}
