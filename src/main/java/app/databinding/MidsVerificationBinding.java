/*
 * Abstract binding base for a verification screen. It keeps three bindable values (scanEnabled,
 * processing and reauthAction) and public references to two buttons, a confirmation view, a scan
 * view, the root ConstraintLayout and four text views. Setters for reauthAction and processing are
 * abstract, and the getters are final and read the protected fields directly.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.mids.ReauthAction;

import com.sylatix.dis.mids.base.verification.views.MIDSVerificationConfirmationView;
import com.sylatix.dis.mids.base.verification.views.MIDSVerificationScanView;

public abstract class MidsVerificationBinding extends ViewDataBinding {
    
    // BINDING FIELDS
    
    @Bindable
    protected boolean scanEnabled;
    
    /**
     * scanEnabled above has no accessor in this class; only subclasses and this package can reach
     * it.
     */
    @Bindable
    protected boolean processing;
    
    /**
     * The object reference stays null until a value is assigned.
     */
    @Bindable
    protected ReauthAction reauthAction;
    
    // VIEW VALUES
    
    public final Button cancelButton;
    
    public final Button confirmButton;
    
    /**
     * Both verification views come from an external verification library and are held as passed.
     */
    public final MIDSVerificationConfirmationView confirmationView;
    
    public final ConstraintLayout rootLayout;
    
    public final MIDSVerificationScanView scanView;

    public final TextView titleText;
    public final TextView messageText;
    public final TextView statusText;
    public final TextView footerText;
    
    // CONSTRUCTORS
    
    protected MidsVerificationBinding(Object bindingComponent, View root, int localFieldCount, Button cancelButton, Button confirmButton, MIDSVerificationConfirmationView confirmationView, ConstraintLayout rootLayout, MIDSVerificationScanView scanView,
                                      TextView titleText, TextView messageText, TextView statusText, TextView footerText) {
        // Parameters are stored in the order given: the five views first, then the four text
        // views.
        super(bindingComponent, root, localFieldCount);
        
        /* view */
        this.cancelButton = cancelButton;
        
        /* view */
        this.confirmButton = confirmButton;
        
        /* view */
        this.confirmationView = confirmationView;
        
        /* view */
        this.rootLayout = rootLayout;
        
        /* com.sylatix.dis.mids.base.verification.views.MIDSVerificationScanView */
        this.scanView = scanView;

        // The text views are not tagged like the views above; they are assigned straight from
        // their parameters.
        this.titleText = titleText;
        this.messageText = messageText;
        this.statusText = statusText;
        this.footerText = footerText;
    }
    
    // GETTER AND SETTER
    
    public abstract void setReauthAction(final ReauthAction value);
    /**
     * Declared only; subclasses decide how processing is stored and shown.
     */
    public abstract void setProcessing(final boolean value);

    /**
     * Being final, every subclass returns the stored field unchanged; it is null until a value is
     * assigned.
     */
    @Nullable
    public final ReauthAction getReauthAction() {
        return reauthAction;
    }

    /**
     * Returns false until processing is assigned, since a boolean field defaults to false.
     */
    @Nullable
    public final boolean getProcessing() {
        return processing;
    }
}
