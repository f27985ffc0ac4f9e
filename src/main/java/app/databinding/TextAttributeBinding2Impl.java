/*
 * Binds a layout that exposes no views and whose only variable is a link click listener. The
 * constructor clears the root's tag and queues one bind, which just clears the dirty flag.
 * setAdapter stores the listener without marking anything dirty.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener;

/**
 * Binding of layout modem_band_steering_info. The link listener (adapter) is only kept: the layout
 * holds no linked text yet.
 */
public class TextAttributeBinding2Impl extends TextAttributeBinding2 {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    private long mDirtyFlags = -1L;

    public TextAttributeBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, null));
    }

    private TextAttributeBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed up, because the superclass takes none.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setAdapter(@Nullable OnLinkClickListener textAttributeTextStyle) {
        // Only stores the listener. It sets no dirty bit and requests no rebind, so
        // hasPendingBindings is unchanged by this call.
        this.adapter = textAttributeTextStyle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag ends the pending state; the stored listener is not read here.
            mDirtyFlags = 0L;
        }
    }
}
