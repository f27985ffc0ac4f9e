/*
 * Shows one RoamingRow as three texts under a RelativeLayout root: the title goes in the inherited
 * label view, and the summary and amount go in two TextViews held here. setRow sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings clears the bits under the lock and rewrites all
 * three texts when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.moa.roaming.RoamingRow;

public class RoamingRowBinding4 extends RoamingRowBinding3 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;
  // views
  private final RelativeLayout mroamingRoot;
  private final TextView mboundView2;
  private final TextView mboundView3;

  public RoamingRowBinding4(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots and no id map. Slot 1 goes to the superclass as the label TextView, and slots 0,
    // 2 and 3 stay here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RoamingRowBinding4(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
    );
    this.mroamingRoot = (RelativeLayout) bindings[0];
    this.mroamingRoot.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 635 is bound. The value is cast to RoamingRow, so a value of another type throws
    // ClassCastException, while null is accepted.
    if (635 == variableId) {
      setRow((RoamingRow) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRow(@Nullable RoamingRow row) {
    this.row = row;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(635);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field/variable declarations
    CharSequence rowTermsValue = null;
    CharSequence rowRoamingTextValue = null;
    RoamingRow row = this.row;
    CharSequence rowTitleText = null;
    if ((dirtyFlags & 0x3L) != 0) {


      // With a null row, all three values stay null, so the setText calls below clear the title,
      // summary and amount instead of keeping the old text.
      if (row != null) {
        // read row.title
        rowTitleText = row.getTitle();
        // read row.roamingText
        rowRoamingTextValue = row.getSummary();
        // read row.roamingTerms
        rowTermsValue = row.getAmount();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // The summary goes to mboundView2 and the amount to mboundView3, whatever the local variable
      // names suggest.
      TextViewBindingAdapter.setText(this.mboundView2, rowRoamingTextValue);
      TextViewBindingAdapter.setText(this.mboundView3, rowTermsValue);
      TextViewBindingAdapter.setText(this.label, rowTitleText);
    }
  }

  /* flag mapping
      flag 0 (0x1L): row
      flag 1 (0x2L): null
    flag mapping end*/
}
