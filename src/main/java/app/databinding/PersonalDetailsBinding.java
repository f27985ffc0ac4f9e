/*
 * Exposes a personal details form: a checkbox, a submit button, a progress bar, a suggestion
 * field, date of birth and first and last name fields, a salutation input, title, subtitle and
 * error labels, and one included label-text binding. Its bindable state is a title string, a link
 * click listener and a checked flag. A subclass implements setChecked and setTitle, and the
 * getters here return the stored fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PersonalDetailsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    @NonNull
    public final android.widget.Button submitButton;
    /**
     * This is a nested binding of an included layout, not a view, so its own views are reached
     * through it.
     */
    @NonNull
    public final LabelTextBinding inputLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final au.com.velnelor.express.views.widgets.DelayedAutoCompleteTextView suggestionField;
    @NonNull
    public final au.com.velnelor.express.views.widgets.edittexts.DateOfBirthEditText birthDateField;
    @NonNull
    public final au.com.velnelor.express.views.widgets.edittexts.NameEditText firstNameField;
    @NonNull
    public final au.com.velnelor.express.views.widgets.edittexts.NameEditText lastNameField;
    @NonNull
    public final android.widget.EditText inputSalutation;
    @NonNull
    public final android.widget.TextView titleLabel;
    @NonNull
    public final android.widget.TextView subtitleLabel;
    @NonNull
    public final android.widget.TextView errorLabel;
  // variables
  @Bindable
  protected String title;
  /**
   * Holds an OnLinkClickListener; this class declares no setter or getter for it.
   */
  @Bindable
  protected au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener textAttributes;
  @Bindable
  protected boolean checked;

    protected PersonalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox checkBox
        , android.widget.Button submitButton
        , LabelTextBinding inputLayout
        , android.widget.ProgressBar progressBar
        , au.com.velnelor.express.views.widgets.DelayedAutoCompleteTextView suggestionField
        , au.com.velnelor.express.views.widgets.edittexts.DateOfBirthEditText birthDateField
        , au.com.velnelor.express.views.widgets.edittexts.NameEditText firstNameField
        , au.com.velnelor.express.views.widgets.edittexts.NameEditText lastNameField
        , android.widget.EditText inputSalutation
        , android.widget.TextView titleLabel
        , android.widget.TextView subtitleLabel
        , android.widget.TextView errorLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.submitButton = submitButton;
        this.inputLayout = inputLayout;
        this.progressBar = progressBar;
        this.suggestionField = suggestionField;
        this.birthDateField = birthDateField;
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.inputSalutation = inputSalutation;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.errorLabel = errorLabel;
    }

  public abstract void setChecked(boolean checked);

  public abstract void setTitle(@Nullable String title);

  /**
   * Returns the stored title, null until a subclass assigns it.
   */
  @Nullable
  public String getTitle() {
      return title;
  }

  /**
   * Returns the checked field, which starts false as a Java field default.
   */
  public boolean getChecked() {
    return checked;
  }
}
