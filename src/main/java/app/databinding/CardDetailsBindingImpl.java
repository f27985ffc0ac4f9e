/*
 * Drives a card-details screen that binds no values of its own and delegates to three included
 * layouts plus two plain views. The constructor maps the view tree into six slots, registers the
 * three child bindings as contained, then invalidates everything. Invalidation, lifecycle owners,
 * pending-binding checks and binding execution are each forwarded to every child. A change
 * reported by a child only sets a dirty bit, which schedules a pass over this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class CardDetailsBindingImpl extends CardDetailsBinding6 {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  static {
    // Six slots: slot 0 is the root, slots 1 to 3 take the included layouts in the listed order,
    // and slots 4 and 5 come from the id map below.
    includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    includedLayouts.setIncludes(0, 
        new String[] {"auto_recharge_edit_amount", "auto_recharge_edit_frequency_details", "auto_recharge_low_data"},
        new int[] {1, 2, 3},
        new int[] {R.layout.auto_recharge_edit_amount, R.layout.auto_recharge_edit_frequency_details, R.layout.auto_recharge_low_data});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131362207, 4);
    viewIdMap.put(2131362374, 5);
  }
  // bits 0-2: included bindings changed, bit 3: full rebind
  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView0;

  public CardDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Builds the slot array from the view tree, then the private constructor casts each slot to
    // its declared type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }

  private CardDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 3, (au.com.velnelor.express.views.layouts.CardDetailsView) bindings[4],
        (app.databinding.HeaderContentBinding8) bindings[1], (app.databinding.RadioGroupFormBinding) bindings[2], (android.widget.Button) bindings[5], (app.databinding.TextCheckBoxBinding) bindings[3]
        );
    // Contained children take this binding as their parent, so their changes and rebinds run
    // through it.
    setContainedBinding(this.detailsBinding);
    setContainedBinding(this.footerBinding);
    setContainedBinding(this.headerBinding);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing discards any partial bits, because a full rebind covers them
      // all.
      mDirtyFlags = 0x8L;
    }
    detailsBinding.invalidateAll();
    footerBinding.invalidateAll();
    headerBinding.invalidateAll();
    // Schedules the pass rather than running it, so several invalidations in a row cost a single
    // binding pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Checks its own flags under the lock first, then asks each child outside the lock; any
      // child with pending work makes the whole tree report true.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (detailsBinding.hasPendingBindings()) {
      return true;
    }
    if (footerBinding.hasPendingBindings()) {
      return true;
    }
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Declares no variables, so every id is reported as set and the value is not stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    detailsBinding.setLifecycleOwner(lifecycleOwner);
    footerBinding.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 routes to the radio-group form, 1 to the header content and 2 to the text
    // checkbox; any other id returns false and triggers nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeEditFrequency((app.databinding.RadioGroupFormBinding) object, fieldId);
      case 1 :
        return onChangeEditAmount((app.databinding.HeaderContentBinding8) object, fieldId);
      case 2 :
        return onChangeLowData((app.databinding.TextCheckBoxBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEditFrequency(RadioGroupFormBinding EditFrequency, int fieldId) {
    // Only field id 0, a change to the child as a whole, marks this binding dirty; returning true
    // lets the caller schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEditAmount(HeaderContentBinding8 EditAmount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLowData(TextCheckBoxBinding LowData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The bits are cleared without being read: with no local expressions, the pass just runs
      // each child's pending bindings.
      mDirtyFlags = 0;
    }
    executeBindingsOn(detailsBinding);
    executeBindingsOn(footerBinding);
    executeBindingsOn(headerBinding);
  }
}
