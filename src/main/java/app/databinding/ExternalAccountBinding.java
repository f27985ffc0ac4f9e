/*
 * Pairs an action button with a custom account-number input view from one layout. It has no
 * bindable variables, so callers wire any link between the input and the button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.edittexts.ExternalAccountNumberEditText;

public abstract class ExternalAccountBinding extends ViewDataBinding {
    public final Button actionButton;

    public final ExternalAccountNumberEditText accountNumberInput;

    protected ExternalAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionButton, ExternalAccountNumberEditText accountNumberInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.accountNumberInput = accountNumberInput;
    }
}
