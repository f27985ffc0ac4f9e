/*
 * Binds a header layout from three variables: whether the PIN is shown, the PIN value and the PIN
 * hint. Each setter stores its value, sets its own dirty bit and schedules a rebind.
 * executeBindings takes and clears the bits in one locked step, then updates only the views whose
 * inputs changed. The value is formatted through a string resource into the header content's
 * label, the hint becomes the label view's text, and the visible flag switches between the PIN
 * label and the content layout.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class NumberPinHeaderBinding extends NumberPinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 and 6 are found by view id. Slots 1 to 4 carry binding tags from the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131364114, 5);
        sViewsWithIds.put(R.id.error_text, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final au.com.velnelor.express.views.layouts.HeaderContentView headerContent;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView labelView;

    public NumberPinHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NumberPinHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (au.com.velnelor.express.views.layouts.NumberPinLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Each tagged view has its binding tag cleared once it is in its slot. Views found by id
        // are left untouched.
        this.headerContent = (au.com.velnelor.express.views.layouts.HeaderContentView) bindings[1];
        this.headerContent.setTag(null);
        this.labelView = (android.widget.TextView) bindings[4];
        this.labelView.setTag(null);
        this.pinLabel.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x8 is set. Every update test in executeBindings (0x9,
                // 0xa, 0xc) includes that bit, so all three groups of views are refreshed.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unmatched id returns false and nothing changes. A null for the boolean id throws
        // NullPointerException on unboxing, and a value of the wrong type throws
        // ClassCastException.
        if (676 == variableId) {
            setPinVisible((boolean) variable);
        }
        else if (763 == variableId) {
            setPinValue((java.lang.String) variable);
        }
        else if (778 == variableId) {
            setPinHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPinVisible(boolean PinVisible) {
        // The new value is stored before the bit is set, and observers of property 676 are
        // notified before the rebind is scheduled.
        this.mPinVisible = PinVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(676);
        super.requestRebind();
    }
    @Override
    public void setPinValue(@Nullable String PinValue) {
        this.mPinValue = PinValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(763);
        super.requestRebind();
    }
    @Override
    public void setPinHint(@Nullable String PinHint) {
        this.mPinHint = PinHint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(778);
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
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pinValueTitle = null;
        boolean pinVisible = mPinVisible;
        java.lang.String pinValue = mPinValue;
        java.lang.String pinHint = mPinHint;
        // the content layout is shown while the pin label is hidden
        boolean notPinVisible = (dirtyFlags & 0x9L) != 0 ? !pinVisible : false;

        // 0xa means pinValue or full refresh. For example, after setPinValue alone the bits are
        // 0x2: 0x2 & 0xa is nonzero, so the label is rebuilt, while 0x2 & 0x9 is 0, so visibility
        // is left alone. A null pinValue is still passed as the format argument.
        if ((dirtyFlags & 0xaL) != 0) {
                pinValueTitle = headerContent.getResources().getString(2131956915, pinValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.headerContent.setLabel(pinValueTitle);
        }
        // Both visibilities are written from the one pinVisible value, and only when that value or
        // the full-refresh bit changed.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapters.setVisible(this.contentLayout, notPinVisible);
            ViewBindingAdapters.setVisible(this.pinLabel, pinVisible);
        }
        // 0xc means pinHint or full refresh. A null hint goes to the text adapter as is.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.labelView, pinHint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pinVisible
        flag 1 (0x2L): pinValue
        flag 2 (0x4L): pinHint
        flag 3 (0x8L): null
    flag mapping end*/
}
