/*
 * Abstract binding base for a PIN entry layout with a bindable pinValue string, a container, a
 * NumberPinLayout and a label. setPinValue is abstract and getPinValue returns the protected
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.NumberPinLayout;

public abstract class NumberPinBinding2 extends ViewDataBinding {
    
    // BINDING FIELDS
    
    @Bindable
    protected String pinValue;
    
    // VIEW VALUES
    
    public final LinearLayout container;
    
    /**
     * A custom layout, held as passed like the other views.
     */
    public final NumberPinLayout pinLayout;
    
    public final TextView pinLabel;
    
    // CONSTRUCTORS
    
    protected NumberPinBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout container, NumberPinLayout pinLayout, TextView pinLabel) {
        // Each view is stored exactly as passed after the base constructor runs.
        super(bindingComponent, root, localFieldCount);
        
        /* view */
        this.container = container;
        
        /* custom view */
        this.pinLayout = pinLayout;
        
        /* view */
        this.pinLabel = pinLabel;
    }
    
    // SETTER AND GETTER
    
    public abstract void setPinValue(String pinValue);
    /**
     * Returns null until a value has been stored.
     */
    public String getPinValue() { return pinValue; }
}
