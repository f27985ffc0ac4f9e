/*
 * Implements the outage binding: it looks up a root LinearLayout and two text views by index, and
 * holds one Outage variable. setOutage stores the value, raises a dirty bit and asks for a rebind,
 * and executeBindings later reads the outage's message and title into the two text views. The
 * pendingFlags field is shared state guarded by synchronized(this), because setters and binding
 * can run at different times.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.gomo.model.Outage;

public class OutageBinding2 extends OutageBinding {
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray sparseIds = null;

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * A bit set of pending changes, where bit 0 marks the outage and bit 1 marks a full refresh; the
   * constructor's invalidateAll replaces this initial value with 2.
   */
  private long pendingFlags = -1;

  public OutageBinding2(DataBindingComponent component, View root) {
    // Maps the three views under root (indices 0 to 2) into an array, which the private
    // constructor then unpacks.
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, includedLayouts, sparseIds));
  }

  private OutageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 2 becomes titleView and index 1 becomes detailView, in the super constructor's
    // parameter order.
    super(bindingComponent, root, 0, (TextView)bindings[2], (TextView)bindings[1]);
    this.rootLayout = (LinearLayout)bindings[0];
    // Clears the tags used only to locate the views, so they hold no stale lookup data.
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.detailView.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first rebind fills the views even if setOutage is never
    // called.
    invalidateAll();
  }

  @Override
  public void setOutage(@Nullable Outage outage) {
    this.mOutage = outage;
    synchronized(this) {
      // Sets bit 0 under the lock, so a concurrent executeBindings either sees the new bit or
      // clears it after reading the new outage.
      this.pendingFlags |= 1L;
    }
    // Notifies observers under property id 534, the same id that setVariable accepts.
    notifyPropertyChanged(534);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes the pending bits and clears them in one locked step; a change that arrives during
    // binding sets fresh bits and schedules another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    java.lang.String title = null;

    au.com.velnelor.express.gomo.model.Outage outage = this.mOutage;
    java.lang.String message = null;

    // The mask 0x3 covers both the outage bit (1) and the refresh bit (2); for example, after
    // invalidateAll the flags are 2, 2 & 3 is 2, which is non-zero, so the views update.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null outage, both strings stay null and the views are set to empty.
      if (outage != null) {
        // read outage.message
        message = outage.getMessage();
        // read outage.title
        title = outage.getTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, message);
      TextViewBindingAdapter.setText(this.detailView, title);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs the flags; this is still enough, because bit 1 alone passes the
      // 0x3 check.
      pendingFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false, so generic callers can tell that this binding has no such
    // variable.
    if (534 == variableId) {
      setOutage((au.com.velnelor.express.gomo.model.Outage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
