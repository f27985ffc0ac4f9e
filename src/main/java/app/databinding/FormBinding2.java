/*
 * Base binding for a form with a date of birth field and an email field, each paired with its own
 * error text view, plus a submit button. It carries no bindable variables, so it only gives typed
 * access to these five views, which the constructor assigns from its arguments in order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.edittexts.DateOfBirthEditText;
import au.com.velnelor.express.views.widgets.edittexts.EmailEditText;

public abstract class FormBinding2 extends ViewDataBinding {
    public final Button submitButton;

    public final DateOfBirthEditText dateOfBirthField;

    public final TextView dateErrorView;

    public final EmailEditText emailField;

    public final TextView emailErrorView;

    protected FormBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, DateOfBirthEditText dateOfBirthField, TextView dateErrorView, EmailEditText emailField, TextView emailErrorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.dateOfBirthField = dateOfBirthField;
        this.dateErrorView = dateErrorView;
        this.emailField = emailField;
        this.emailErrorView = emailErrorView;
    }
}
