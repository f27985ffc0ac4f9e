/*
 * Binds a PIN screen whose header is an included layout with its own LabelTextBinding. This
 * binding passes invalidation, pending-binding checks and the lifecycle owner on to that child. In
 * executeBindings it sets the child's title and subtitle from fixed resources on a full refresh,
 * and sets its label from the pin value whenever that changes. It then runs the child's bindings.
 * setPinValue stores the value in an inherited field, sets bit 0x1 and asks for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class NumberPinScreenBinding extends NumberPinBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(5);
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Declares that the view in slot 1 includes view_onboarding_header_label, and that its binding
    // goes to slot 2. Slot 1 itself becomes the superclass container.
    sIncludes.setIncludes(1, 
        new String[] {"view_onboarding_header_label"},
        new int[] {2},
        new int[] {R.layout.view_onboarding_header_label});
    sViewsWithIds = new SparseIntArray();
    // numberpin_view and label_view_layout take slots 3 and 4.
    sViewsWithIds.put(R.id.numberpin_view, 3);
    sViewsWithIds.put(R.id.label_view_layout, 4);
  }

  @NonNull
  private final android.widget.LinearLayout container10;

  @NonNull
  private final LabelTextBinding headerLabel;

  // dirty bits of pending bindings
  private long mDirtyFlags = -1L;

  public NumberPinScreenBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses five slots: 0 is the root, 1 the container, 2 the included binding, 3 the pin layout
    // and 4 the label view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private NumberPinScreenBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (au.com.velnelor.express.views.layouts.NumberPinLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.container.setTag(null);
    this.container10 = (android.widget.LinearLayout) bindings[0];
    this.container10.setTag(null);
    this.headerLabel = (LabelTextBinding) bindings[2];
    // Links the included binding to this one as its parent.
    setContainedBinding(this.headerLabel);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidates the child too, so a full refresh also redraws the header.
    headerLabel.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending here, even when this binding's own bits are
    // clear.
    if (headerLabel.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so that the child shares this binding's lifecycle owner.
    headerLabel.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (487 == variableId) {
      setPinValue((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPinValue(String PinValue) {
    this.pinValue = PinValue;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(487);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String pinValue = null;

    pinValue = this.pinValue;

    if ((dirtyFlags & 0x2L) != 0) {
          // Title and subtitle come from fixed resources, so they are set only on a full refresh
          // (bit 0x2).
          this.headerLabel.setTitle(getRoot().getResources().getString(2131956257));
          this.headerLabel.setSubtitle(getRoot().getResources().getString(2131956262));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Mask 0x3 means this runs on a new pin value or a full refresh. A null pin is passed to the
      // child as null.
      this.headerLabel.setLabel(pinValue);
    }
    // Runs the child's pending bindings after its setters above, so the header shows these values
    // in the same pass.
    executeBindingsOn(headerLabel);
  }
  /* flag mapping
      flag 0 (0x1L): pinValue
      flag 1 (0x2L): null
  flag mapping end*/
}
