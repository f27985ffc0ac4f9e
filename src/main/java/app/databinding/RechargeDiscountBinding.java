/*
 * Concrete binding for a discount panel: a root LinearLayout that includes a badge layout, plus a
 * button held by the superclass. setText and setHidden store their values, set bits 0x1 and 0x2
 * and request a rebind; invalidateAll sets 0x4 and invalidates the badge. executeBindings forwards
 * the text to the badge binding and shows the root only while the hidden flag is false. It then
 * runs the badge's own bindings.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RechargeDiscountBinding extends SingleButtonBinding4 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: the badge layout is included directly in the root at slot 0 and fills slot
        // 1, and the content id fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"recharge_discount_badge"}, new int[]{1}, new int[]{R.layout.recharge_discount_badge});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
    }

    private final LinearLayout mboundView0;
    private final RechargeDiscountBadgeBinding mboundView01;
    private long mDirtyFlags = -1L;

    public RechargeDiscountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RechargeDiscountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            );
        // The badge binding is captured and registered as a child binding before the root layout
        // is handled.
        this.mboundView01 = (RechargeDiscountBadgeBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setText((String) variable);
        }
        else if (258 == variableId) {
            // The value is cast to Boolean and unboxed into setHidden's boolean parameter, so a
            // null value throws a NullPointerException.
            setHidden((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    public void setHidden(boolean Hidden) {
        // The flag is stored in the enabled field, and executeBindings inverts it to get the
        // visibility.
        this.enabled = Hidden;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        boolean valueEnabled = false;
        boolean Enabled = false;

        // Example: setHidden(true) leaves the flags at 0x2, so valueEnabled becomes false and the
        // root is hidden. Since 0x2 & 0x5 is zero, the badge text is not rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

                Enabled = enabled;
                // the container is shown while not hidden
                valueEnabled = !(Enabled);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView01.setText(text);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapters.setVisible(this.mboundView0, valueEnabled);
        }
        // Runs the badge's pending bindings in the same pass, after its text is set above.
        executeBindingsOn(mboundView01);
    }
}
