/*
 * Binds a layout of a button and text views whose only bound values are accessibility content
 * descriptions built from string resources. The public constructor maps the view tree into a
 * four-slot array. The private constructor hands the button and a description text to the
 * superclass and keeps the root and one text view. invalidateAll then schedules one pass of
 * executeBindings, which applies the descriptions; nothing sets a dirty bit afterwards except
 * another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonTextBinding5 extends ButtonTextBinding4 {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  static {
      includedLayouts = null;
      viewIdMap = new SparseIntArray();
      // The view with this id lands in slot 3 of the bindings array, which the constructor passes
      // to the superclass as the Button.
      ButtonTextBinding5.viewIdMap.put(2131362397, 3);
  }

  private final LinearLayout rootLayout;
  private final TextView textView;
  private long dirtyFlags;

  public ButtonTextBinding5(DataBindingComponent component, View view) {
      // mapBindings walks the view tree into a four-slot array: slot 0 holds the root, slot 3 the
      // view with the mapped id, and the other slots are found by their binding tags.
      this(component, view, ViewDataBinding.mapBindings(component, view, 4, ButtonTextBinding5.includedLayouts, ButtonTextBinding5.viewIdMap));
  }

  private ButtonTextBinding5(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (Button) bindings[3], (TextView) bindings[2]);
      // Every bit set here is replaced by invalidateAll at the end of the constructor.
      this.dirtyFlags = -1;
      this.rootLayout = (LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.textView = (TextView) bindings[1];
      this.textView.setTag(null);
      this.descriptionText.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags;
      // Snapshot and clear the flags under the lock, then touch views outside it, so a request
      // that sets a bit after the snapshot gets its own pass.
      synchronized(this) {
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
      }

      if((1 & dirtyFlags) != 0) {
          // Content descriptions exist from API level 4, so older builds skip them.
          if(ViewDataBinding.getBuildSdkInt() >= 4) {
              // The outer resource is a format string filled with a second string resource.
              this.textView.setContentDescription(this.textView.getResources().getString(2131951658, this.textView.getResources().getString(2131954094)));
              this.descriptionText.setContentDescription(this.descriptionText.getResources().getString(2131951656, this.descriptionText.getResources().getString(2131954096)));
          }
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
      // Ignores the id and value and reports success for any id.
      return true;
  }
}
