/*
 * Implements the fragment_port_in_current_provider binding over PortInBinding, passing it the
 * Button from slot 1 and the LinearLayout from slot 2. setItem and setPortIn store their value,
 * set bits 0x1 and 0x2 and request a rebind. Only setItem is reachable through setVariable, and
 * only it raises a property-change notification. executeBindings clears every bit without updating
 * any view.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.ViewGroupBindings.ItemClickListener;
import app.databinding.PortInBinding;
import au.com.velnelor.express.gomo.portin.ProviderAdapter;

/**
 * Binding of layout fragment_port_in_current_provider: the root is slot 0, the views of
 * PortInBinding in slots 1 to 2. Each variable is kept for the screen and marks its own dirty bit;
 * 0x4 is a full rebind.
 */
public class FragmentPortInCurrentProviderBindingImpl extends PortInBinding {

    private long mDirtyFlags = -1L;

    public FragmentPortInCurrentProviderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentPortInCurrentProviderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Only id 434 is accepted, the same id setItem reports through notifyPropertyChanged. Any
        // other id returns false and changes nothing, so a portIn must be set by calling setPortIn
        // directly.
        if (434 == variableId) {
            setItem((ItemClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ItemClickListener item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners registered on this binding that the item changed;
        // setPortIn raises no such notice.
        notifyPropertyChanged(434);
        super.requestRebind();
    }

    @Override
    public void setPortIn(@Nullable ProviderAdapter portIn) {
        this.portIn = portIn;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Example: setItem and then setPortIn after construction give 0x4|0x1|0x2 = 0x7, and one
        // pass here resets the flags to 0.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
