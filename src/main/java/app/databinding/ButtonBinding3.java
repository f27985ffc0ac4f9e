/*
 * Holds a single action button and a bindable enabled flag. A subclass supplies setActionEnabled,
 * and no getter for the flag is declared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding3 extends ViewDataBinding {
    @NonNull
    public final android.widget.Button actionButton;
    // variables
    @Bindable
    protected boolean mActionEnabled;

    protected ButtonBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
    public abstract void setActionEnabled(boolean ActionEnabled);
}
