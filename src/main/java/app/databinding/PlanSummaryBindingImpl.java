/*
 * Shows a plan summary with a formatted amount, a description and a fixed title taken from string
 * resources. Two String variables are set by id or through setAmount and setDescription. Each
 * setter stores its value, flags its dirty bit, announces the property and schedules a rebind.
 * executeBindings then snapshots the bits and writes only the views whose inputs changed; the
 * title is written only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class PlanSummaryBindingImpl extends AbstractPlanSummaryBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // These seventeen ids fill slots 4 to 20, one slot per line in the order listed.
    viewIdMap.put(2131363234, 4);
    viewIdMap.put(2131364284, 5);
    viewIdMap.put(2131363982, 6);
    viewIdMap.put(2131364265, 7);
    viewIdMap.put(2131364040, 8);
    viewIdMap.put(2131364274, 9);
    viewIdMap.put(2131364266, 10);
    viewIdMap.put(2131364272, 11);
    viewIdMap.put(2131364269, 12);
    viewIdMap.put(2131364275, 13);
    viewIdMap.put(2131364270, 14);
    viewIdMap.put(2131364276, 15);
    viewIdMap.put(2131364267, 16);
    viewIdMap.put(2131364273, 17);
    viewIdMap.put(2131364283, 18);
    viewIdMap.put(2131362389, 19);
    viewIdMap.put(2131362374, 20);
  }
  // views
  private final android.widget.TextView mboundView1;
  // variables; bit 0: amount, bit 1: description, bit 2: full rebind
  private long mDirtyFlags = -1L;

  public PlanSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks for 24 slots, one more than the highest index read in the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includedLayouts, viewIdMap));
  }

  private PlanSummaryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields: nothing here is observed, which is why onFieldChange never reports a
    // change.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[20]
        , (android.widget.Button) bindings[19]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[18]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Button) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.LinearLayout) bindings[23]
        );
    this.descriptionView.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Invalidating at the end of construction makes the first pass write all three texts,
    // including the constant title.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the flags with only the full-rebind bit, which covers both variable bits.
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
    // Ids 66 and 228 match the ones the setters announce. Any other id returns false, so a caller
    // can tell the variable does not belong to this layout. A value of the wrong type fails at the
    // String cast.
    if (66 == variableId) {
      setAmount((String) variable);
    }
    else if (228 == variableId) {
      setDescription((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAmount(String Amount) {
    this.mAmount = Amount;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the bindable amount hear of the change before the views update, because
    // requestRebind only schedules the pass.
    notifyPropertyChanged(66);
    super.requestRebind();
  }
  @Override
  public void setDescription(String Description) {
    this.mDescription = Description;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(228);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No cases: with zero local fields there is nothing to dispatch.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under one lock means a setter running during the pass sets fresh bits
      // for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String amount = mAmount;
    java.lang.String description = mDescription;
    // Mask 0x6 means description or full rebind. Setting only the amount (0x1) skips this branch;
    // after invalidateAll (0x4), this branch and the amount branch both run.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.descriptionView, description);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      java.lang.String mboundView1Android_s = null;
      // The amount is passed as the format argument of a string resource rather than shown raw.
      mboundView1Android_s = mboundView1.getResources().getString(2131952299, amount);

      TextAttributeAdapter.setTextValue(this.mboundView1, mboundView1Android_s, null);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The title depends on no variable, so only a full rebind (bit 0x4) rewrites it.
      TextAttributeAdapter.setTextValue(this.title, this.title.getResources().getString(2131956449), null);
    }
  }
}
