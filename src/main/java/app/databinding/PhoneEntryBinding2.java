/*
 * Ties a phone entry layout to its views without any bound expressions. The constructor maps a
 * four-slot array, hands the button, a text view and the PhoneEditText to the superclass, and
 * keeps the root LinearLayout. executeBindings only clears the dirty flags, so the flags serve
 * hasPendingBindings alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.edittexts.PhoneEditText;

public class PhoneEntryBinding2 extends PhoneInputBinding2 {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  static {
      includedLayouts = null;
      viewIdMap = new SparseIntArray();
      viewIdMap.put(2131363853, 1);
      PhoneEntryBinding2.viewIdMap.put(2131362373, 2);
      // The three ids fill slots 1 to 3, which become the PhoneEditText, the Button and the
      // TextView in the superclass call.
      PhoneEntryBinding2.viewIdMap.put(2131363488, 3);
  }

  private final LinearLayout rootLayout;
  private long dirtyFlags;

  public PhoneEntryBinding2(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 4, PhoneEntryBinding2.includedLayouts, PhoneEntryBinding2.viewIdMap));
  }

  private PhoneEntryBinding2(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (Button) bindings[2], (TextView) bindings[3], (PhoneEditText) bindings[1]);
      this.dirtyFlags = -1;
      this.rootLayout = (LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(view);
      // Sets the flag to 1, so hasPendingBindings reports true until the first pass clears it.
      this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          this.dirtyFlags = 0;
      }
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          return this.dirtyFlags != 0 ? true : false;
      }
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          this.dirtyFlags = 1;
      }

      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Ignores the id and value and returns true for any id.
      return true;
  }
}
