/*
 * Holds the ten views of a document edit form (eight EditTexts, a TextView and a Button) and one
 * DocumentData variable. A subclass passes the views through the constructor and implements
 * setDocumentData, which writes mDocumentData; getDocumentData returns that field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.mids.service.model.DocumentData;

/**
 * The digital ID's details edit form: the document's fields, the tips and save buttons, and the
 * document data shown.
 */
public abstract class EditDetailsBinding extends ViewDataBinding {

    @NonNull public final EditText firstName;
    @NonNull public final EditText lastName;
    @NonNull public final EditText dateOfBirth;
    @NonNull public final EditText documentNumber;
    @NonNull public final EditText addressLine1;
    @NonNull public final EditText addressLine2;
    @NonNull public final EditText addressCity;
    @NonNull public final EditText addressZipCode;
    @NonNull public final TextView tipsButton;
    @NonNull public final Button saveButton;

    /**
     * This field is null until the implementation of setDocumentData stores a value.
     */
    @Nullable
    protected DocumentData mDocumentData;

    /**
     * The super call comes first, and then the views are stored in parameter order. Eight of them
     * are EditTexts, so a swapped argument still compiles and lands in the wrong field.
     */
    protected EditDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText firstName, EditText lastName, EditText dateOfBirth, EditText documentNumber,
            EditText addressLine1, EditText addressLine2, EditText addressCity, EditText addressZipCode,
            TextView tipsButton, Button saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstName = firstName;
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
        this.documentNumber = documentNumber;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.addressCity = addressCity;
        this.addressZipCode = addressZipCode;
        this.tipsButton = tipsButton;
        this.saveButton = saveButton;
    }

    /**
     * This is abstract; the subclass decides how a new document is stored and shown.
     */
    public abstract void setDocumentData(@Nullable DocumentData documentData);

    @Nullable
    public DocumentData getDocumentData() {
        return mDocumentData;
    }
}
