/*
 * Binds a layout made of a LinearLayout root, an included header (PrepaidBalanceBinding3) and a
 * submit button. The recharge and balance values are passed into the header. locked decides
 * whether the submit button is enabled, and loading decides whether it is visible. Each setter
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the
 * bits, pushes only the changed values into the header and the button, then runs the header's own
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the header,
 * keeping the two bindings in step.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.R;

@SuppressWarnings("unchecked")
public class RechargeBinding extends PrepaidRechargeBinding2  {

    private boolean locked;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots. Slot 0, the root, includes the include_recharge_header
        // layout, whose binding lands in slot 2. No views are looked up by id, so the remaining
        // slot is filled from a binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"include_recharge_header"}
            , new int[] {2}
            , new int[] {R.layout.include_recharge_header});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RechargeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RechargeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: the included header, which onFieldChange treats as local
        // field 0.
        super(bindingComponent, root, 1
            , (PrepaidBalanceBinding3) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the header as contained in this binding, so its rebinds are driven from here;
        // executeBindings ends with executeBindingsOn(header).
        setContainedBinding(this.header);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 on its own matches every mask in executeBindings (0x22, 0x24, 0x28 and
                // 0x30). The header is invalidated too, so both layouts are fully rewritten.
                mDirtyFlags = 0x20L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the header counts as pending here, since this binding drives it.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (589 == variableId) {
            setRecharge((au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge) variable);
        }
        else if (586 == variableId) {
            setBalance((au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance) variable);
        }
        else if (349 == variableId) {
            // The cast unboxes, so a null value for either boolean id throws a
            // NullPointerException, and a value that is not a Boolean throws a ClassCastException.
            setLocked((boolean) variable);
        }
        else if (413 == variableId) {
            setLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecharge(@Nullable au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge Recharge) {
        this.recharge = Recharge;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(589);
        super.requestRebind();
    }
    @Override
    public void setBalance(@Nullable au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance Balance) {
        this.balance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(586);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included header uses the same lifecycle as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }
    public void setLocked(boolean Locked) {
        this.locked = Locked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(349);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(413);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is handled; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHeader((PrepaidBalanceBinding3) object, fieldId);
    }

    private boolean onChangeHeader(PrepaidBalanceBinding3 headerBinding, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                // No mask in executeBindings tests bit 0x1. Returning true marks the change as
                // needing a rebind, and that pass still ends by running the header's bindings.
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge recharge = null;
        boolean locked = false;
        au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance balance = null;
        boolean loading = false;
        boolean submitEnabled = false;
        boolean submitVisible = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a setter that runs during this
            // pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        recharge = this.recharge;
        balance = this.balance;
        locked = this.locked;
        loading = this.loading;

        if ((dirtyFlags & 0x28L) != 0) {
            // Example: setLocked(true) sets 0x8. Since 0x8 & 0x28 is nonzero, submitEnabled
            // becomes false and the button is disabled below. Since 0x8 & 0x30 is zero, visibility
            // is left alone.
            submitEnabled = !locked;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // setLoading(true) sets 0x10 and hides the button through mask 0x30. When neither bit
            // is set, the default false is computed but never applied, because the write uses the
            // same mask.
            submitVisible = !loading;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Only the changed value is pushed into the header: balance through 0x24 and recharge
            // through 0x22.
            header.setBalance(balance);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            header.setRecharge(recharge);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.submitButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapters.setVisible(this.submitButton, submitVisible);
        }
        // This runs last so the header draws, in this same pass, the balance and recharge just
        // handed to it.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): recharge
        flag 2 (0x4L): balance
        flag 3 (0x8L): locked
        flag 4 (0x10L): loading
        flag 5 (0x20L): null
    flag mapping end*/
}
