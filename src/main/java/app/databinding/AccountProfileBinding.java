/*
 * Abstract data-binding base with two bindable variables, an item click listener and an adapter. A
 * concrete subclass supplies both setters, and only the adapter has a getter here.
 */
package app.databinding;

import androidx.annotation.Nullable;
import app.binding.ViewGroupBindings;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.setupguide.troubleshooting.TroubleshootTypeAdapter;

public abstract class AccountProfileBinding extends ViewDataBinding {
    @Bindable
    protected ViewGroupBindings.ItemClickListener mAccount;
    @Bindable
    protected TroubleshootTypeAdapter mProfile;

    protected AccountProfileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAccount(ViewGroupBindings.ItemClickListener account);

    public abstract void setProfile(TroubleshootTypeAdapter profile);

    /**
     * Returns whatever value is in mProfile, which is null until a subclass setter assigns it.
     */
    @Nullable
    public TroubleshootTypeAdapter getProfile() {
        return mProfile;
    }
}
