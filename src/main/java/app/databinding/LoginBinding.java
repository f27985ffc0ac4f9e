/*
 * Abstract binding for a login form that exposes the login button, a forgot-password text and
 * custom username and password fields as public final views. It declares no bindable variables, so
 * callers work with these views directly instead of through setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.edittexts.PasswordEditText;
import au.com.velnelor.express.views.widgets.edittexts.UsernameEditText;

public abstract class LoginBinding extends ViewDataBinding {

    // views
    public final Button loginButton;
    public final PasswordEditText passwordField;
    public final TextView forgotText;
    public final UsernameEditText usernameField;

    /**
     * forgotText comes before passwordField in this parameter list, unlike the field order, so a
     * subclass must pass the views in this order.
     */
    protected LoginBinding(Object component, View root, int localFieldCount
        , Button loginButton, TextView forgotText
        , PasswordEditText passwordField
        , UsernameEditText usernameField) {
        super(component, root, localFieldCount);
          this.loginButton = loginButton;
          this.passwordField = passwordField;
          this.forgotText = forgotText;
          this.usernameField = usernameField;
    }


}
