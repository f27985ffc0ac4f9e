/*
 * Concrete binding for a LinearLayout-rooted form that feeds an ItemClickListener (state) and a
 * SandBoxEnvAdapter (model) into one container through ViewGroupBindings.populateAdapter. Each
 * setter stores its value, sets one bit in dirtyFlags and requests a rebind. executeBindings then
 * takes and clears the flags under the lock and repopulates the container when any of the three
 * low bits is set. invalidateAll sets only 0x4, which still passes the 0x7 mask, so a full refresh
 * runs populateAdapter once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.ViewGroupBindings;
import app.binding.ViewGroupBindings.ItemClickListener;
import app.sandbox.SandBoxEnvAdapter;

public class EditFieldsBinding extends DetailsFragmentBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to their slots in the eight-entry bindings array for views found by id; slots 2
   * to 7 are filled this way.
   */
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131363150, 2);
    sViewsWithIds.put(2131362331, 3);
    sViewsWithIds.put(2131363163, 4);
    sViewsWithIds.put(2131362845, 5);
    sViewsWithIds.put(2131362846, 6);
    sViewsWithIds.put(2131362404, 7);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  // dirty flag
  private long dirtyFlags = -1;

  /**
   * mapBindings walks the root and fills an array of eight views, which the private constructor
   * then casts by index.
   */
  public EditFieldsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
            mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private EditFieldsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order must match what mapBindings stored. For example, slot 3 is cast to a Button and
    // slot 1 to the LinearLayout the parent keeps as container.
    super(bindingComponent, root, 0, (Button) bindings[3], (Button) bindings[7],
            (EditText) bindings[5], (EditText) bindings[6], (TextView) bindings[2],
            (TextView) bindings[4], (LinearLayout) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clearing the lookup tags and tagging the root with this binding lets the root view resolve
    // back to this binding later.
    this.rootLayout.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass populates the container even before either variable
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 means "all". It lies outside the two variable bits but inside the 0x7 mask tested
      // in executeBindings.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than the two handled returns false, so the caller knows the variable is not for
    // this layout. A wrong object type for a handled id fails at the cast.
    if (450 == variableId) {
      setState((ItemClickListener) variable);
    } else if (636 == variableId) {
      setModel((SandBoxEnvAdapter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setState(@Nullable ItemClickListener State) {
    this.state = State;
    synchronized (this) {
      // Bit 0x1 marks state; the lock keeps this update from racing with executeBindings reading
      // and clearing the flags.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(450);
    super.requestRebind();
  }

  @Override
  public void setModel(@Nullable SandBoxEnvAdapter Model) {
    this.model = Model;
    synchronized (this) {
      // Bit 0x2 marks model. Both setters notify listeners before the rebind is scheduled.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(636);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the local field count passed up is 0, so there is
    // nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy then zero the flags atomically, so a setter that runs during this pass sets a fresh bit
    // and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ItemClickListener State = this.state;
    SandBoxEnvAdapter Model = this.model;

    if ((dirtyFlags & 0x7L) != 0) {
      // Either value may be null here; populateAdapter receives them as they are, in container,
      // model, listener order.
      app.binding.ViewGroupBindings.populateAdapter(this.container, Model, State);
    }
  }
}
