/*
 * Abstract binding base holding a check box and an action button as public final views, with
 * bindable checked and enabled flags for subclasses to apply; no setters are declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBinding extends ViewDataBinding {
    
    // BINDING FIELDS
    
    @Bindable
    protected boolean checked;
    
    /**
     * As a primitive it defaults to false until a subclass assigns it.
     */
    @Bindable
    protected boolean enabled;
    
    // VIEW VALUES
    
    public final AppCompatCheckBox checkBox;
    
    public final Button actionButton;
    
    // CONSTRUCTORS
    
    protected CheckBoxBinding(Object bindingComponent, View root, int localFieldCount, AppCompatCheckBox checkBox, Button actionButton) {
        // Views are stored exactly as passed, after the base constructor has run.
        super(bindingComponent, root, localFieldCount);
        
        /* view */
        this.checkBox = checkBox;
        
        /* view */
        this.actionButton = actionButton;
    }
    
}
