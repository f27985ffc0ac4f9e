/*
 * Base binding of a password setup screen with a continue button, a password field and a confirm
 * field, two custom text-input wrappers, an error text view and an instruction text view. The
 * constructor only stores the views that the subclass's mapping passes in. No variables or dirty
 * flags are kept here, so change tracking and view updates belong to the concrete subclass.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import au.com.velnelor.express.R;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class PasswordSetupBindingBase extends ViewDataBinding {
    /**
     * Every field is final and set exactly once in the constructor.
     */
    @NonNull
    public final android.widget.Button passwordSetupContinueButton;

    @NonNull
    public final au.com.velnelor.express.views.widgets.edittexts.CustomTextInputLayout useText;

    @NonNull
    public final au.com.velnelor.express.views.widgets.edittexts.OnboardingPasswordEditText onboardingPassword;

    /**
     * The confirm field and its error text view are separate views; this class only holds them.
     */
    @NonNull
    public final au.com.velnelor.express.views.widgets.edittexts.ConfirmPasswordEditText confirmPassword;

    @NonNull
    public final android.widget.TextView confirmPasswordErrorTextView;

    @NonNull
    public final android.widget.TextView onboardingPasswordInstructions;

    @NonNull
    public final au.com.velnelor.express.views.widgets.edittexts.CustomTextInputLayout passwordConfirmWrapper;

    /**
     * Two arguments share CustomTextInputLayout and two share TextView, so the compiler cannot
     * catch a subclass passing them in the wrong order.
     */
    protected PasswordSetupBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button passwordSetupContinueButton, au.com.velnelor.express.views.widgets.edittexts.CustomTextInputLayout useText, au.com.velnelor.express.views.widgets.edittexts.OnboardingPasswordEditText onboardingPassword, au.com.velnelor.express.views.widgets.edittexts.ConfirmPasswordEditText confirmPassword, android.widget.TextView confirmPasswordErrorTextView, android.widget.TextView onboardingPasswordInstructions, au.com.velnelor.express.views.widgets.edittexts.CustomTextInputLayout passwordConfirmWrapper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordSetupContinueButton = passwordSetupContinueButton;
        this.useText = useText;
        this.onboardingPassword = onboardingPassword;
        this.confirmPassword = confirmPassword;
        this.confirmPasswordErrorTextView = confirmPasswordErrorTextView;
        this.onboardingPasswordInstructions = onboardingPasswordInstructions;
        this.passwordConfirmWrapper = passwordConfirmWrapper;
    }
}
