/*
 * Abstract binding base that only exposes one ToggleSwitch view as toggle, with no bindable
 * variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.ToggleSwitch;

public abstract class ToggleSwitchBinding extends ViewDataBinding {
    
    // VIEW VALUES
    
    public final ToggleSwitch toggle;
    
    // CONSTRUCTORS
    
    protected ToggleSwitchBinding(Object bindingComponent, View root, int localFieldCount, ToggleSwitch toggle) {
        // The base must be constructed before the final toggle field is assigned.
        super(bindingComponent, root, localFieldCount);
        
        /* custom view */
        this.toggle = toggle;
    }
    
}
