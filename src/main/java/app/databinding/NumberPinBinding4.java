/*
 * Binds a PIN entry screen to the showPin and pin variables; the screen has an included header
 * layout, a PIN container, a hint text and an error text. The header is a nested binding, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to it
 * so the two stay in step. On full refresh the header gets its title and subtitle from string
 * resources. After that, showPin swaps between the container and the error text, and pin fills the
 * hint text.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.views.layouts.NumberPinLayout;

public class NumberPinBinding4 extends NumberPinBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        // There are seven slots in total. The included header inside slot 1 takes slot 5 and is
        // inflated from the named layout resource.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(1, 
            new String[] {"view_onboarding_header_label"},
            new int[] {5},
            new int[] {R.layout.view_onboarding_header_label});
    }
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // The pin layout has no binding tag, so it takes the last slot, 6.
        viewIdMap.put(R.id.number_pin_container, 6);
    }

    // views
    @NonNull
    private final LinearLayout rootContainer;
    @NonNull
    private final LabelTextBinding headerBinding;
    @NonNull
    private final LinearLayout pinContainer;
    @NonNull
    private final TextView pinHintText;

    public NumberPinBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private NumberPinBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (NumberPinLayout) bindings[6]
            , (TextView) bindings[2]
            );
        this.root.setTag(null);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.headerBinding = (LabelTextBinding) bindings[5];
        // Registering the header as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.headerBinding);
        this.pinContainer = (LinearLayout) bindings[3];
        this.pinContainer.setTag(null);
        this.pinHintText = (TextView) bindings[4];
        this.pinHintText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so its texts are rewritten when this binding next
        // executes.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, since its bindings run inside this
        // binding's pass.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (676 == variableId) {
            // The Boolean cast unboxes, so a null for the showPin id throws a
            // NullPointerException.
            setShowPin((Boolean) variable);
        }
        else if (778 == variableId) {
            setPin((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowPin(boolean ShowPin) {
        this.showPin = ShowPin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(676);
        super.requestRebind();
    }
    @Override
    public void setPin(@Nullable String Pin) {
        this.pin = Pin;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(778);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header is given the same lifecycle owner as this binding.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean pinContainerVisible = false;
        boolean showPin = this.showPin;
        String pin = this.pin;
        long showPinFlags = 0x5L & dirtyFlags;
        if (showPinFlags != 0) {
            // For example, showPin=true hides the pin container and shows the error text, and
            // false does the reverse. When neither 0x1 nor 0x4 is set, the default false is never
            // used, because the writes below share this mask.
            pinContainerVisible = !showPin;
        }
        long pinFlags = 0x6L & dirtyFlags;

        if ((dirtyFlags & 0x4L) != 0) {
            // The header texts are constant resources, so they are set only on full refresh.
            this.headerBinding.setTitle(getRoot().getResources().getString(2131952228));
            this.headerBinding.setSubtitle(getRoot().getResources().getString(2131952219));
        }
        if (showPinFlags != 0) {
            ViewBindingAdapters.setVisible(this.pinContainer, pinContainerVisible);
            ViewBindingAdapters.setVisible(this.errorText, showPin);
        }
        if (pinFlags != 0) {
            TextViewBindingAdapter.setText(this.pinHintText, pin);
        }
        // The header executes last, after its title and subtitle were set, so it renders them in
        // the same pass.
        executeBindingsOn(headerBinding);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showPin
        flag 1 (0x2L): pin
        flag 2 (0x4L): null
    flag mapping end*/
}
