/*
 * Base binding of a password view with two password fields, two custom text-input wrappers, a
 * button and two text views. The constructor only stores the views a subclass's mapping passes in,
 * and it keeps no variables or dirty state of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.widgets.edittexts.CustomTextInputLayout;
import au.com.velnelor.express.views.widgets.edittexts.OnboardingPasswordEditText;
import au.com.velnelor.express.views.widgets.edittexts.PasswordEditText;
import androidx.databinding.ViewDataBinding;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class PasswordViewBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor; the non-null mark depends on the subclass passing a
     * captured view.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final CustomTextInputLayout customTextInputLayout;

    @NonNull
    public final PasswordEditText passwordEditText;

    @NonNull
    public final TextView textView;

    @NonNull
    public final OnboardingPasswordEditText passwordField;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final CustomTextInputLayout customTextInputLayout2;

    /**
     * Both wrappers and both text views share a type, so passing them in swapped order compiles
     * but binds the wrong views.
     */
    protected PasswordViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, CustomTextInputLayout customTextInputLayout, PasswordEditText passwordEditText, TextView textView, OnboardingPasswordEditText passwordField, TextView textView2, CustomTextInputLayout customTextInputLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.customTextInputLayout = customTextInputLayout;
        this.passwordEditText = passwordEditText;
        this.textView = textView;
        this.passwordField = passwordField;
        this.textView2 = textView2;
        this.customTextInputLayout2 = customTextInputLayout2;
    }
}
