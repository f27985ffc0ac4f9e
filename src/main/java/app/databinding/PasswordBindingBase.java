/*
 * Base binding of a password screen with save and cancel buttons, a password field and four text
 * views for forgotten-password, sign-in and sign-out. The constructor only stores the views a
 * subclass's mapping passes in. It holds no variables or dirty state, so all binding work lives in
 * the subclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import au.com.velnelor.express.R;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class PasswordBindingBase extends ViewDataBinding {
    /**
     * Every field is final and set once in the constructor; the non-null marks rely on the
     * subclass passing a captured view for each.
     */
    @NonNull
    public final android.widget.Button saveButton;

    @NonNull
    public final android.widget.Button cancel;

    @NonNull
    public final android.widget.TextView forgotPasswordView;

    @NonNull
    public final au.com.velnelor.express.views.widgets.edittexts.OnboardingPasswordEditText passwordEditText;

    @NonNull
    public final android.widget.TextView forgottenInfo;

    @NonNull
    public final android.widget.TextView signOut;

    @NonNull
    public final android.widget.TextView signIn;

    /**
     * Arguments come in the same order as the field declarations, so a subclass must pass its
     * mapped views in that order.
     */
    protected PasswordBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button saveButton, android.widget.Button cancel, android.widget.TextView forgotPasswordView, au.com.velnelor.express.views.widgets.edittexts.OnboardingPasswordEditText passwordEditText, android.widget.TextView forgottenInfo, android.widget.TextView signOut, android.widget.TextView signIn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.cancel = cancel;
        this.forgotPasswordView = forgotPasswordView;
        this.passwordEditText = passwordEditText;
        this.forgottenInfo = forgottenInfo;
        this.signOut = signOut;
        this.signIn = signIn;
    }
}
