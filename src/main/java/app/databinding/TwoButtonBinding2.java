/*
 * Holds a confirm button and a cancel button from one layout and declares no bindable variables,
 * so callers attach click handling on these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding2 extends ViewDataBinding {
    public final Button confirmButton;

    public final Button cancelButton;

    protected TwoButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        Button confirmButton, Button cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }
}
