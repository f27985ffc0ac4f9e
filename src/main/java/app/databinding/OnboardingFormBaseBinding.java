/*
 * Base binding of an onboarding form with an email checkbox, two buttons, a progress bar, a
 * suggestion field, date-of-birth and name fields, several text views and an included label
 * layout. The constructor only stores the views that the subclass's mapping passes in. Three
 * bindable values, a checked flag, a title and a link-click listener, are held here for the
 * subclass, which must implement their setters and bind them to views.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import au.com.velnelor.express.R;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class OnboardingFormBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox cbEmail;

    @NonNull
    public final android.widget.Button button;

    /**
     * Holds the included layout's own binding rather than a plain view, so the label's views are
     * reached through this nested binding.
     */
    @NonNull
    public final LabelTextBinding inputLayout;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final au.com.velnelor.express.views.widgets.DelayedAutoCompleteTextView suggestionField;

    @NonNull
    public final au.com.velnelor.express.views.widgets.edittexts.DateOfBirthEditText etDob;

    @NonNull
    public final au.com.velnelor.express.views.widgets.edittexts.NameEditText etOptionalName;

    @NonNull
    public final au.com.velnelor.express.views.widgets.edittexts.NameEditText etSurname;

    @NonNull
    public final android.widget.EditText etFirstName;

    @NonNull
    public final android.widget.TextView emailField;

    @NonNull
    public final android.widget.TextView nextButton;

    @NonNull
    public final android.widget.TextView emailFieldCommon;

    /**
     * Bindable fields are protected so the concrete subclass can store and bind them; this class
     * never writes them.
     */
    @Bindable
    protected boolean checked;

    @Bindable
    protected java.lang.String title;

    /**
     * Its setter is named setTextAdapter rather than after this field, though the parameter keeps
     * the field's name.
     */
    @Bindable
    protected au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener textAttributes;

    protected OnboardingFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatCheckBox cbEmail, android.widget.Button button, LabelTextBinding inputLayout, android.widget.ProgressBar progressBar, au.com.velnelor.express.views.widgets.DelayedAutoCompleteTextView suggestionField, au.com.velnelor.express.views.widgets.edittexts.DateOfBirthEditText etDob, au.com.velnelor.express.views.widgets.edittexts.NameEditText etOptionalName, au.com.velnelor.express.views.widgets.edittexts.NameEditText etSurname, android.widget.EditText etFirstName, android.widget.TextView emailField, android.widget.TextView nextButton, android.widget.TextView emailFieldCommon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbEmail = cbEmail;
        this.button = button;
        this.inputLayout = inputLayout;
        this.progressBar = progressBar;
        this.suggestionField = suggestionField;
        this.etDob = etDob;
        this.etOptionalName = etOptionalName;
        this.etSurname = etSurname;
        this.etFirstName = etFirstName;
        this.emailField = emailField;
        this.nextButton = nextButton;
        this.emailFieldCommon = emailFieldCommon;
    }

    /**
     * All three setters are abstract, so the concrete binding decides how each value reaches the
     * views.
     */
    public abstract void setChecked(boolean checked);

    public abstract void setTitle(@Nullable java.lang.String title);

    public abstract void setTextAdapter(@Nullable au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener textAttributes);
}
