/*
 * Binds a text panel from four strings. title goes to the TextView in slot 1, and subtitle, amount
 * and caption each set the title of one StepContentView. Each setter stores its string, ORs its
 * own bit into mDirtyFlags and requests a rebind; executeBindings pairs each view with its own bit
 * plus the full-pass bit 0x10, so changing one string updates only its view. contentLayout has no
 * bound expression and is passed to the superclass from slot 5.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.views.layouts.StepContentView;

public class StepContentBinding2 extends TextPanelBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    // Slot 5 must stay below the count of 6 given to mapBindings.
    sViewsWithIds.put(R.id.contentLayout, 5);
  }
  
  // views
  private final LinearLayout mboundView0;
  
  private final TextView mboundView1;
  
  private final StepContentView mboundView2;
  
  private final StepContentView mboundView3;
  
  private final StepContentView mboundView4;
  
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  
  public StepContentBinding2(DataBindingComponent bindingComponent, View root) {
    // 6 slots: bound views 0 to 4 plus contentLayout at slot 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  
  private StepContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 is cast to TextView for the superclass, while the bound views 0 to 4 stay private
    // here.
    super(bindingComponent, root, 0, (TextView) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (StepContentView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (StepContentView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (StepContentView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is part of all four masks, so a full pass sets every view.
      mDirtyFlags = 0x10L;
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
    // Ids are not checked in numeric order: 746 is subtitle, 748 caption, 747 amount and 783
    // title. A value that is not a String throws ClassCastException; null is accepted and stored.
    if (746 == variableId) {
      setSubtitle((String) variable);
    } else if (748 == variableId) {
      setCaption((String) variable);
    } else if (747 == variableId) {
      setAmount((String) variable);
    } else if (783 == variableId) {
      setTitle((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    synchronized (this) {
      // Bit 0x1 affects only mboundView2.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(746);
    super.requestRebind();
  }
  @Override
  public void setCaption(String caption) {
    this.caption = caption;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(748);
    super.requestRebind();
  }
  @Override
  public void setAmount(String amount) {
    this.amount = amount;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(747);
    super.requestRebind();
  }
  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(783);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this always returns false.
    switch (localFieldId) {
    }
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock, so a bit set during the pass survives for the next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The four fields are read once, so all views in this pass see the same values.
    java.lang.String subtitle = this.subtitle;
    java.lang.String caption = this.caption;
    java.lang.String amount = this.amount;
    java.lang.String title = this.title;

    // For example, setAmount and then setTitle before a pass give flags of 0xc. Both 0xc & 0x18
    // and 0xc & 0x14 are non-zero, so mboundView1 and mboundView3 update. 0x11 and 0x12 give zero,
    // so mboundView2 and mboundView4 keep their text.
    if ((dirtyFlags & 0x18L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, title);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // subtitle, amount and caption each go through setTitle to a different StepContentView, not
      // to separate parts of one view.
      this.mboundView2.setTitle(subtitle);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.mboundView3.setTitle(amount);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      this.mboundView4.setTitle(caption);
    }
  }
  // dirty flag values
  /* flag mapping
      flag 0 (0x1L): subtitle
      flag 1 (0x2L): caption
      flag 2 (0x4L): amount
      flag 3 (0x8L): title
      flag 4 (0x10L): null
  flag mapping end*/
}
