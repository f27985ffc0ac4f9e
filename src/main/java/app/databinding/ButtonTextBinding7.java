/*
 * Holds references to one layout's two buttons and status label, and declares two bindable values
 * whose setters a concrete subclass supplies to push them into those views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding7 extends ViewDataBinding {
    public final Button primaryButton;

    public final TextView statusLabel;

    public final Button secondaryButton;

    /**
     * Java's default of false applies until some setter writes this field.
     */
    @Bindable
    protected boolean mShowDetails;

    /**
     * The constructor leaves this null, so it stays null until setActionText stores a string.
     */
    @Bindable
    protected String mActionText;

    protected ButtonTextBinding7(Object _bindingComponent, View _root, int _localFieldCount,
        Button primaryButton, TextView statusLabel, Button secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.statusLabel = statusLabel;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setShowDetails(boolean showDetails);

    public abstract void setActionText(String text);
}
