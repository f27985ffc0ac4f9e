/*
 * Abstract binding base for a dialog layout with two buttons and four text views, all stored by
 * the constructor as public final fields; it declares no bindable variables and only gives typed
 * access to views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    
    // VIEW VALUES
    
    public final Button primaryButton;
    
    /**
     * Both buttons come first in the constructor, before the four text views.
     */
    public final Button secondaryButton;
    
    // text
    public final TextView titleText;
    /**
     * The four text views share order between parameters and fields.
     */
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView footerText;
    
    // CONSTRUCTORS
    
    protected DialogButtonsBinding(Object bindingComponent, View root, int localFieldCount, Button primaryButton, Button secondaryButton,
                                   TextView titleText, TextView subtitleText, TextView detailText, TextView footerText
    ) {
        // The base constructor must run before any final field is assigned.
        super(bindingComponent, root, localFieldCount);
        
        /* view */
        this.primaryButton = primaryButton;
        
        /* view */
        this.secondaryButton = secondaryButton;

        // text
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }
}
