/*
 * Abstract binding base for a layout whose one exposed view is an ActivityCardView named card,
 * with a bindable expanded flag that subclasses can read and apply.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.ActivityCardView;

public abstract class ActivityCardBinding14 extends ViewDataBinding {
    
    // BINDING FIELDS
    
    @Bindable
    protected boolean expanded;
    
    // VIEW VALUES
    
    public final ActivityCardView card;
    
    // CONSTRUCTORS
    
    protected ActivityCardBinding14(Object bindingComponent, View root, int localFieldCount, ActivityCardView card) {
        // The base constructor must run first, so card is assigned after it; localFieldCount is
        // passed through unchanged.
        super(bindingComponent, root, localFieldCount);
        
        /* custom view */
        this.card = card;
    }
    
}
