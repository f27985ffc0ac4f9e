/*
 * Abstract binding base with bindable headline and subtitle strings and one public titleView. It
 * declares abstract setters for subtitle and detail and a getter for subtitle.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding4 extends ViewDataBinding {
    
    // BINDING FIELDS
    
    @Bindable
    protected String headline;
    
    /**
     * Null until a value is assigned, which getSubtitle passes on as is.
     */
    @Bindable
    protected String subtitle;
    
    // VIEW VALUES
    
    public final TextView titleView;
    
    // CONSTRUCTORS
    
    protected TextPairBinding4(Object bindingComponent, View root, int localFieldCount, TextView titleView) {
        // titleView is stored as passed once the base constructor has run.
        super(bindingComponent, root, localFieldCount);
        
        /* view */
        this.titleView = titleView;
    }
    
    // SETTER AND GETTER
    
    public abstract void setSubtitle(String value);
    public abstract void setDetail(String value);

    /**
     * Reads the protected field directly, with no copy or default.
     */
    @Nullable
    public String getSubtitle() {
        return subtitle;
    }
}
