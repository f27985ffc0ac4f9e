/*
 * Abstract binding for the SIM activation details form. It holds the form's 27 views (labels, edit
 * fields, a submit button, an error text and a progress bar) and ten bindable inputs: document and
 * ID type, focus, help visibility, name and address validity, terms acceptance, title, subtitle
 * and a link-click listener. Subclasses implement each setter, and every getter only returns its
 * field, so it reflects a value only after the concrete setter stores it. A separate non-bindable
 * mFocused flag sits beside the bindable mHasFocus.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.activation.SimActivationActivity;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.widgets.edittexts.AddressAutoCompleteTextView;
import au.com.velnelor.express.views.widgets.edittexts.CountryCodeEditText;
import au.com.velnelor.express.views.widgets.edittexts.DateOfBirthEditText;
import au.com.velnelor.express.views.widgets.edittexts.LicenceCardNumFieldEditText;
import au.com.velnelor.express.views.widgets.edittexts.NameEditText;
import au.com.velnelor.express.views.widgets.edittexts.SalutationEditText;
import au.com.velnelor.express.views.widgets.edittexts.VerifyIdFieldEditText;

public abstract class SimActivationDetailsBinding extends ViewDataBinding {

    @Bindable
    protected NameEditText.DocType mDocType;
    /**
     * mHasFocus is the bindable focus flag. mFocused, further down, is a second flag with its own
     * setter and getter, and nothing in this class links the two.
     */
    @Bindable
    protected boolean mHasFocus;
    @Bindable
    protected boolean mHelpVisible;
    @Bindable
    protected SimActivationActivity.IdType mIdType;
    /**
     * The validity and terms flags default to false, so their getters report invalid name and
     * address and unaccepted terms until the setters run.
     */
    @Bindable
    protected boolean mNameValid;
    @Bindable
    protected boolean mAddressValid;
    @Bindable
    protected boolean mTermsAccepted;
    @Bindable
    protected String mTitle;
    /**
     * Holds a TextAttributeAdapter.OnLinkClickListener; it is null until setTextAttribute stores
     * one.
     */
    @Bindable
    protected TextAttributeAdapter.OnLinkClickListener mTextAttribute;
    @Bindable
    protected String mSubtitle;
    public final Button submitButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView errorView;
    public final LicenceCardNumFieldEditText licenceCardNumField;
    public final TextView licenceLabel;
    public final VerifyIdFieldEditText verifyIdField;
    public final TextView verifyIdLabel;
    public final NameEditText firstNameField;
    public final TextView firstNameLabel;
    public final TextView middleNameLabel;
    public final TextView lastNameLabel;
    public final NameEditText lastNameField;
    public final ProgressBar progressBar;
    public final CountryCodeEditText countryCodeField;
    public final DateOfBirthEditText dateOfBirthField;
    public final TextView dateOfBirthLabel;
    public final NameEditText middleNameField;
    public final TextView salutationLabel;
    public final TextView addressLabel;
    public final TextView countryLabel;
    public final AddressAutoCompleteTextView addressField;
    public final TextView genderLabel;
    public final SalutationEditText salutationField;
    public final TextView phoneLabel;
    public final TextView emailLabel;
    public final TextView footerLabel;

    /**
     * Every view is final and assigned once. Arguments must be passed in exactly this order,
     * because many neighbouring parameters share the TextView type and swapping two of them would
     * still compile.
     */
    protected SimActivationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, TextView titleView, TextView subtitleView, TextView errorView, LicenceCardNumFieldEditText licenceCardNumField, TextView licenceLabel, VerifyIdFieldEditText verifyIdField, TextView verifyIdLabel, NameEditText firstNameField, TextView firstNameLabel, TextView middleNameLabel, TextView lastNameLabel, NameEditText lastNameField, ProgressBar progressBar, CountryCodeEditText countryCodeField, DateOfBirthEditText dateOfBirthField, TextView dateOfBirthLabel, NameEditText middleNameField, TextView salutationLabel, TextView addressLabel, TextView countryLabel, AddressAutoCompleteTextView addressField, TextView genderLabel, SalutationEditText salutationField, TextView phoneLabel, TextView emailLabel, TextView footerLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.errorView = errorView;
        this.licenceCardNumField = licenceCardNumField;
        this.licenceLabel = licenceLabel;
        this.verifyIdField = verifyIdField;
        this.verifyIdLabel = verifyIdLabel;
        this.firstNameField = firstNameField;
        this.firstNameLabel = firstNameLabel;
        this.middleNameLabel = middleNameLabel;
        this.lastNameLabel = lastNameLabel;
        this.lastNameField = lastNameField;
        this.progressBar = progressBar;
        this.countryCodeField = countryCodeField;
        this.dateOfBirthField = dateOfBirthField;
        this.dateOfBirthLabel = dateOfBirthLabel;
        this.middleNameField = middleNameField;
        this.salutationLabel = salutationLabel;
        this.addressLabel = addressLabel;
        this.countryLabel = countryLabel;
        this.addressField = addressField;
        this.genderLabel = genderLabel;
        this.salutationField = salutationField;
        this.phoneLabel = phoneLabel;
        this.emailLabel = emailLabel;
        this.footerLabel = footerLabel;
    }

    public abstract void setDocType(NameEditText.DocType DocType);

    public abstract void setHasFocus(boolean HasFocus);

    public abstract void setHelpVisible(boolean HelpVisible);

    /**
     * These getters mix is and get prefixes, and each reads only its own field.
     */
    public boolean isHelpVisible() {
        return mHelpVisible;
    }

    public abstract void setIdType(SimActivationActivity.IdType IdType);

    public abstract void setNameValid(boolean NameValid);

    public boolean isTermsAccepted() {
        return mTermsAccepted;
    }

    public abstract void setAddressValid(boolean AddressValid);

    public boolean isNameValid() {
        return mNameValid;
    }

    public abstract void setTermsAccepted(boolean TermsAccepted);

    public abstract void setTitle(String Title);

    public String getTitle() {
        return mTitle;
    }

    public abstract void setTextAttribute(TextAttributeAdapter.OnLinkClickListener TextAttribute);

    public abstract void setSubtitle(String Subtitle);

    protected boolean mFocused;

    public abstract void setFocused(boolean focused);

    @Nullable
    public SimActivationActivity.IdType getIdType() {
        return mIdType;
    }

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    @Nullable
    public NameEditText.DocType getDocType() {
        return mDocType;
    }

    /**
     * Reads mHasFocus, not mFocused; isFocused below reads the other flag.
     */
    public boolean getHasFocus() {
        return mHasFocus;
    }

    public boolean isAddressValid() {
        return mAddressValid;
    }

    @Nullable
    public TextAttributeAdapter.OnLinkClickListener getTextAttribute() {
        return mTextAttribute;
    }

    public boolean isFocused() {
        return mFocused;
    }
}
