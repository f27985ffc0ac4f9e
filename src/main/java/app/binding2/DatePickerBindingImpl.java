/*
 * Finds the root, the date picker and the button once in the constructor. The layout has no
 * variables, so each binding pass only clears the dirty mask.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.Id2;

public class DatePickerBindingImpl extends DatePickerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The picker and the button are found by id at slots 1 and 2. Slot 0, the root, is found by
    // its binding tag.
    sViewsWithIds.put(Id2.datePicker, 1);
    sViewsWithIds.put(Id2.button, 2);
  }

  private final LinearLayout rootLayout;
  private long dirtyFlags = -1;

  public DatePickerBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3,
        sIncludes, sViewsWithIds));
  }

  private DatePickerBindingImpl(
      DataBindingComponent bindingComponent,
      View view,
      Object[] bindings) {
    super(bindingComponent, view, 0,
        (Button) bindings[2], (DatePicker) bindings[1]);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object,
                                  int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit marks a pending pass. hasPendingBindings stays true until executeBindings
      // clears it.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variable, Object variableValue) {
    // Reports every variable id as set, although nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    // No view depends on a variable, so the pass only resets the mask under the lock.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
