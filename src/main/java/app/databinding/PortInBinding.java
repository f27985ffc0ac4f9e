/*
 * Abstract binding for a layout with a submit button and an items LinearLayout, bound to a
 * ProviderAdapter (portIn) and an ItemClickListener (item). Subclasses implement both setters, and
 * getPortIn returns the protected portIn field, which is null until assigned.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import au.com.velnelor.express.gomo.portin.ProviderAdapter;
import app.binding.ViewGroupBindings.ItemClickListener;

public abstract class PortInBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.LinearLayout itemsLayout;
    // variables
    @Bindable
    protected ProviderAdapter portIn;
    @Bindable
    protected ItemClickListener item;

    protected PortInBinding(Object bindingComponent, android.view.View root,
        int localFieldCount
        , android.widget.Button button
        , android.widget.LinearLayout itemsLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        // The button parameter is stored as submitButton; callers pass the button first and the
        // items layout second.
        this.submitButton = button;
        this.itemsLayout = itemsLayout;
    }
    public abstract void setItem(@Nullable ItemClickListener item);
    /**
     * Null is accepted for the adapter.
     */
    public abstract void setPortIn(@Nullable ProviderAdapter portInProviderAdapter);
    @Nullable
    public ProviderAdapter getPortIn() {
        return portIn;
    }
}
