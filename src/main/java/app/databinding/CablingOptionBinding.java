/*
 * Abstract binding base for a troubleshooting cabling option. It holds a bindable
 * TroubleshootCablingOption and public references to four included option bindings of differing
 * types and two HeaderContentView headers. Storing the option is left to the abstract setter, and
 * getCablingOption reads the protected field back.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.setupguide.troubleshooting.TroubleshootCablingOption;
import au.com.velnelor.express.views.layouts.HeaderContentView;

public abstract class CablingOptionBinding extends ViewDataBinding {
    
    // BINDING FIELDS
    
    @Bindable
    protected TroubleshootCablingOption cablingOption;
    
    // VIEW VALUES
    
    public final CheckableImageBinding optionOne;
    
    public final ToggleBinding optionTwo;
    
    public final ToggleBinding2 optionThree;
    
    public final ActiveFlagBinding optionFour;
    
    public final HeaderContentView headerOne;
    
    public final HeaderContentView headerTwo;
    
    // CONSTRUCTORS
    
    protected CablingOptionBinding(Object bindingComponent, View root, int localFieldCount, ActiveFlagBinding optionFour, ToggleBinding optionTwo, ToggleBinding2 optionThree, CheckableImageBinding optionOne, HeaderContentView headerOne, HeaderContentView headerTwo) {
        // The constructor takes optionFour before optionTwo, optionThree and optionOne, so callers
        // must pass the included bindings in this parameter order, not in field order.
        super(bindingComponent, root, localFieldCount);
        
        this.optionOne = optionOne;
        
        this.optionTwo = optionTwo;
        
        this.optionThree = optionThree;
        
        this.optionFour = optionFour;
        
        /* custom view */
        this.headerOne = headerOne;
        
        /* custom view */
        this.headerTwo = headerTwo;
    }
    
    // SETTER AND GETTER
    
    public abstract void setCablingOption(TroubleshootCablingOption value);

    @Nullable
    public TroubleshootCablingOption getCablingOption() {
        return cablingOption;
    }
}
