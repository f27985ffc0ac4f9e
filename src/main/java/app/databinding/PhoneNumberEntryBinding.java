/*
 * Exposes a phone input, its hint label and a submit button from one layout. With no bindable
 * variables, callers read the number and handle submission directly on these views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.edittexts.PhoneEditText;

public abstract class PhoneNumberEntryBinding extends ViewDataBinding {
    public final Button submitButton;

    public final TextView hintLabel;

    public final PhoneEditText phoneInput;

    protected PhoneNumberEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button submitButton, TextView hintLabel, PhoneEditText phoneInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.hintLabel = hintLabel;
        this.phoneInput = phoneInput;
    }
}
