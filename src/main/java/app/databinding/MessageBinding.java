/*
 * Abstract base for a binding whose layout holds one Button and exposes four bindable variables.
 * Generated subclasses supply the setters, which store a value and then schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.tmo.fixed.model.MessageClientData;

public abstract class MessageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button button;

    // variables
    @Bindable
    protected String label;

    @Bindable
    protected boolean visible;

    @Bindable
    protected boolean enabled;

    @Bindable
    protected MessageClientData clientData;

    // main constructor
    protected MessageBinding(Object bindingComponent, @NonNull View root, int localFieldCount
                             , Button button
    ) {
        // The local field count and the component go straight to ViewDataBinding. This class keeps
        // only the button reference.
        super(bindingComponent, root, localFieldCount);

        this.button = button;
    }

    // setter & update to layout
    public abstract void setVisible(boolean visible);

    public abstract void setEnabled(boolean enabled);

    public abstract void setClientData(@Nullable MessageClientData clientData);
}
