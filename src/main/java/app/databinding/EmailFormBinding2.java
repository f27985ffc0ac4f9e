/*
 * Holds the views of an email entry form: two EmailEditText fields, a message, an error text and a
 * submit button. It declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.edittexts.EmailEditText;

public abstract class EmailFormBinding2 extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView message;
    @NonNull
    public final EmailEditText emailField;
    @NonNull
    public final EmailEditText confirmEmailField;
    @NonNull
    public final TextView errorText;


    /**
     * The types do not guard the argument order. The two EmailEditText arguments share a type, as
     * do message and errorText, so swapping either pair compiles and wires the wrong view.
     */
    protected EmailFormBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, TextView message, EmailEditText emailField, EmailEditText confirmEmailField, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.message = message;
        this.emailField = emailField;
        this.confirmEmailField = confirmEmailField;
        this.errorText = errorText;
    }
}
