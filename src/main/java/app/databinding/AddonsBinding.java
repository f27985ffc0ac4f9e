/*
 * Abstract data-binding base for a layout bound to an add-on list adapter. A concrete subclass
 * implements setAddon, and getAddon returns the protected field that setter fills, or null before
 * any adapter is stored.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.entertainment.addons.AddOnListAdapter;
import app.binding.ViewGroupBindings;

public abstract class AddonsBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected AddOnListAdapter addon;
    @Bindable
    protected ViewGroupBindings.ItemClickListener amount;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
     * local fields by it.
     */
    protected AddonsBinding(Object component, View root, int localFieldCount
    ) {
        super(component, root, localFieldCount);
    }

    public abstract void setAddon(AddOnListAdapter Addon);

    @Nullable
    public AddOnListAdapter getAddon() {
        return addon;
    }
}
