/*
 * Binds the verified summary screen. The public constructor maps two view slots, passes the button
 * in slot 1 to the superclass and schedules a first bind. The layout has no variables, so the
 * dirty flag only records that a rebind is pending, and executeBindings clears it without touching
 * any view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_mastercard_verified_tprp (the verified summary screen): the root is
 * slot 0, the done button slot 1.
 */
public class ServiceSummaryBinding extends VerifiedTprpBinding {

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll in the
     * constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ServiceSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root and the button; no include table or id table is passed, so only
        // tagged views are found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ServiceSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]);
        setRootTag(root);
        // Runs last, after the root tag is set, so the first pass sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
