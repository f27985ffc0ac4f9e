/*
 * Abstract binding that holds only final references to a button and two text views; it declares no
 * bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ButtonRowBinding3 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    /**
     * primaryText and secondaryText share a type, so swapped arguments compile but bind the wrong
     * views.
     */
    protected ButtonRowBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , TextView primaryText
        , TextView secondaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
