/*
 * Abstract binding base for an identity document details form, built on EditDetailsBinding. The
 * constructor forwards ten of its views (name, date of birth, document number, address inputs,
 * label and submit button) to EditDetailsBinding in that parent's argument order. It then keeps
 * all twenty-five of its arguments in its own fields, so those ten views are reachable through
 * both classes. setDocumentData links the two layers: it writes the inherited mDocumentData and
 * passes the same object to the subclass's setDocument.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.moa.mids.edittexts.MastercardDocumentNumberEditText;
import au.com.velnelor.express.moa.mids.service.model.DocumentData;
import au.com.velnelor.express.views.widgets.edittexts.AddressAutoCompleteTextView;
import au.com.velnelor.express.views.widgets.edittexts.DateOfBirthEditText;
import au.com.velnelor.express.views.widgets.edittexts.NameEditText;
import au.com.velnelor.express.views.widgets.edittexts.PostcodeEditText;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class BaseDocumentDetailsBinding extends EditDetailsBinding {
    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView labelView;

    /**
     * checkBox is not handed to EditDetailsBinding; only this class holds it.
     */
    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AddressAutoCompleteTextView addressLine1Input;

    @NonNull
    public final AddressAutoCompleteTextView addressLine2Input;

    @NonNull
    public final DateOfBirthEditText dateOfBirthInput;

    @NonNull
    public final MastercardDocumentNumberEditText documentNumberInput;

    @NonNull
    public final NameEditText firstNameInput;

    @NonNull
    public final NameEditText lastNameInput;

    @NonNull
    public final PostcodeEditText postcodeInput;

    @NonNull
    public final AddressAutoCompleteTextView suburbInput;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView headerLabel;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView idLabel;

    @NonNull
    public final TextView idTypeLabel;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final View view;

    /**
     * Held apart from the inherited mDocumentData. The two match only when set through
     * setDocumentData; calling setDocument alone leaves mDocumentData unchanged.
     */
    @Bindable
    protected DocumentData document;

    /**
     * False until setConfirmed stores true.
     */
    @Bindable
    protected boolean confirmed;

    /**
     * The order of this parameter list differs from the order of the super call below.
     */
    protected BaseDocumentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, TextView labelView, AppCompatCheckBox checkBox, AddressAutoCompleteTextView addressLine1Input, AddressAutoCompleteTextView addressLine2Input, DateOfBirthEditText dateOfBirthInput, MastercardDocumentNumberEditText documentNumberInput, NameEditText firstNameInput, NameEditText lastNameInput, PostcodeEditText postcodeInput, AddressAutoCompleteTextView suburbInput, LinearLayout linearLayout, ConstraintLayout constraintLayout, TextView textView, TextView headerLabel, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView idLabel, TextView idTypeLabel, TextView textView6, TextView textView7, TextView textView8, View view) {
        // The parent takes the views in its own order: first and last name, date of birth,
        // document number, both address lines, suburb, postcode, then labelView and submitButton.
        // The three address fields share a type, so misordering them still compiles but hands the
        // parent the wrong input.
        super(_bindingComponent, _root, _localFieldCount, firstNameInput, lastNameInput, dateOfBirthInput, documentNumberInput,
                addressLine1Input, addressLine2Input, suburbInput, postcodeInput, labelView, submitButton);
        this.submitButton = submitButton;
        this.labelView = labelView;
        this.checkBox = checkBox;
        this.addressLine1Input = addressLine1Input;
        this.addressLine2Input = addressLine2Input;
        this.dateOfBirthInput = dateOfBirthInput;
        this.documentNumberInput = documentNumberInput;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.postcodeInput = postcodeInput;
        this.suburbInput = suburbInput;
        this.linearLayout = linearLayout;
        this.constraintLayout = constraintLayout;
        this.textView = textView;
        this.headerLabel = headerLabel;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.idLabel = idLabel;
        this.idTypeLabel = idTypeLabel;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.view = view;
    }

    public abstract void setDocument(@Nullable DocumentData document);

    /**
     * Overrides the parent's setter, so a document stored through EditDetailsBinding code also
     * reaches this layout's bindable variable.
     */
    @Override
    public void setDocumentData(@Nullable DocumentData documentData) {
        // Written first, so the inherited field already holds the new document when setDocument
        // runs. For example, setDocumentData(null) leaves both mDocumentData and document null.
        mDocumentData = documentData;
        setDocument(documentData);
    }

    public abstract void setConfirmed(boolean confirmed);
}
