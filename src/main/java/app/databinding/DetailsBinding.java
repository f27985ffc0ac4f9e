/*
 * Binds a layout that has only its root and keeps three CredentialsBinding variables: username,
 * password and remember. Each setter stores its value, sets its own bit (0x1, 0x2 or 0x4) and
 * requests a rebind. executeBindings only clears the flags, so none of the three values is written
 * to a view here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout layout_subscription_header: the root is slot 0. Each variable is kept for the
 * screen and marks its own dirty bit; 0x8 is a full rebind.
 */
public class DetailsBinding extends CredentialsBinding {

    /**
     * The value -1 sets every bit until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public DetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private DetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Only id 548 is accepted and routed to setPassword; username and remember are set only
        // through their typed setters.
        if (548 == variableId) {
            setPassword((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUsername(@Nullable String username) {
        this.mUsername = username;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    /**
     * This is the one setter here that also calls notifyPropertyChanged, using the same id 548
     * that setVariable accepts.
     */
    @Override
    public void setPassword(@Nullable String password) {
        this.mPassword = password;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(548);
        super.requestRebind();
    }

    @Override
    public void setRemember(@Nullable Boolean remember) {
        this.mRemember = remember;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    /**
     * Clearing every bit, 0x8 included, makes hasPendingBindings return false after a pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
