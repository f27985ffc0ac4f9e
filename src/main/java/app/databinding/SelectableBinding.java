/*
 * Abstract binding base with a single bindable selected flag and an abstract setter; it exposes no
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SelectableBinding extends ViewDataBinding {
    
    // BINDING FIELDS
    
    @Bindable
    protected boolean selected;
    
    /**
     * The resource parameter is passed on as the root view.
     */
    protected SelectableBinding(Object bindingComponent, View resource, int localFieldCount) {
        super(bindingComponent, resource, localFieldCount);
    }
    
    // SETTER AND GETTER
    
    public abstract void setSelected(boolean value);
    
}
