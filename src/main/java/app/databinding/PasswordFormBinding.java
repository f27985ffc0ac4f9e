/*
 * Base binding of a password form with a button, a date-of-birth field, a password input, a custom
 * text-input wrapper and three text views. The constructor stores each passed view once. There are
 * no bindable variables or abstract setters, so a concrete subclass need only map views and
 * implement the library's binding hooks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.widgets.edittexts.CustomTextInputLayout;
import au.com.velnelor.express.views.widgets.edittexts.DateOfBirthEditText;
import au.com.velnelor.express.views.widgets.edittexts.OnboardingPasswordEditText;
import androidx.annotation.NonNull;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class PasswordFormBinding extends ViewDataBinding {
    /**
     * Final and non-null: each must be a real view from the subclass's mapping, as nothing
     * reassigns it.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final DateOfBirthEditText dateOfBirthEditText;

    @NonNull
    public final TextView textView;

    @NonNull
    public final OnboardingPasswordEditText passwordInput;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final CustomTextInputLayout customTextInputLayout;

    @NonNull
    public final TextView textView3;

    /**
     * Parameter order matches field order; three arguments share the TextView type, so a subclass
     * that swaps them still compiles but binds the wrong views.
     */
    protected PasswordFormBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, DateOfBirthEditText dateOfBirthEditText, TextView textView, OnboardingPasswordEditText passwordInput, TextView textView2, CustomTextInputLayout customTextInputLayout, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.dateOfBirthEditText = dateOfBirthEditText;
        this.textView = textView;
        this.passwordInput = passwordInput;
        this.textView2 = textView2;
        this.customTextInputLayout = customTextInputLayout;
        this.textView3 = textView3;
    }
}
