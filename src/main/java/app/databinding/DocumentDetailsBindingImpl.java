/*
 * Fills an identity document form from a DocumentData object: the names, date of birth, document
 * number and address fields, plus labels that depend on whether the document is a licence or a
 * passport. A confirmation check box also controls the submit button. Bit 0x1 marks confirmed, 0x2
 * marks document and 0x4 marks a full refresh. The check box binding works both ways: the full
 * pass attaches mCheckedListener, the listener calls setConfirmed whenever the box changes, and
 * the next pass enables or disables submitButton to match. The constructor maps 27 views, eleven
 * of them by id, and calls invalidateAll so the first pass fills every field.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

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
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.moa.mids.edittexts.MastercardDocumentNumberEditText;
import au.com.velnelor.express.moa.mids.service.model.DocumentData;
import au.com.velnelor.express.views.widgets.edittexts.AddressAutoCompleteTextView;
import au.com.velnelor.express.views.widgets.edittexts.DateOfBirthEditText;
import au.com.velnelor.express.views.widgets.edittexts.NameEditText;
import au.com.velnelor.express.views.widgets.edittexts.PostcodeEditText;

public class DocumentDetailsBindingImpl extends BaseDocumentDetailsBinding {

    // Field parameters ----------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Each entry places the view with a given id into one of slots 16 to 26 of the bindings
        // array. These views are found by id and not by binding tag.
        VIEW_IDS.put(2131363700, 16);
        VIEW_IDS.put(2131363747, 17);
        VIEW_IDS.put(2131363804, 18);
        VIEW_IDS.put(2131363699, 19);
        VIEW_IDS.put(2131363757, 20);
        VIEW_IDS.put(2131363753, 21);
        VIEW_IDS.put(2131363751, 22);
        VIEW_IDS.put(2131363752, 23);
        VIEW_IDS.put(2131363760, 24);
        VIEW_IDS.put(2131363759, 25);
        VIEW_IDS.put(2131363749, 26);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final LinearLayout contactLayout;

    /**
     * The starting value of -1 is replaced by invalidateAll in the constructor before any pass
     * runs.
     */
    private long mDirtyFlags = -1L;

    // Writes the check box state back into the confirmed variable
    private InverseBindingListener mCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the box's new state and sends it through setConfirmed. The next pass passes
            // the same value to setChecked, and that adapter changes the box only when the state
            // differs, so the update does not loop.
            boolean currentChecked = checkBox.isChecked();
            DocumentDetailsBindingImpl binding = DocumentDetailsBindingImpl.this;
            boolean previousConfirmed = binding.confirmed;
            if (binding != null) {
                binding.setConfirmed(currentChecked);
            }
        }
    };

    // Constructor ---------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------

    public DocumentDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: 0 to 15 are found by binding tag and 16 to 26 come from VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, INCLUDES, VIEW_IDS));
    }

    private DocumentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base class constructor's parameters. Slot 0 (root) and slot 9
        // (contactLayout) are kept in this class instead.
        super(bindingComponent, root, 0
                , (Button) bindings[15]
                , (TextView) bindings[2]
                , (AppCompatCheckBox) bindings[14]
                , (AddressAutoCompleteTextView) bindings[10]
                , (AddressAutoCompleteTextView) bindings[11]
                , (DateOfBirthEditText) bindings[6]
                , (MastercardDocumentNumberEditText) bindings[8]
                , (NameEditText) bindings[4]
                , (NameEditText) bindings[5]
                , (PostcodeEditText) bindings[13]
                , (AddressAutoCompleteTextView) bindings[12]
                , (LinearLayout) bindings[19]
                , (ConstraintLayout) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[1]
                , (TextView) bindings[26]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[21]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[20]
                , (TextView) bindings[25]
                , (TextView) bindings[24]
                , (View) bindings[18]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Kept here because executeBindings shows or hides this layout depending on the document
        // type.
        this.contactLayout = (LinearLayout) bindings[9];
        this.contactLayout.setTag(null);
        this.submitButton.setTag(null);
        this.labelView.setTag(null);
        this.checkBox.setTag(null);
        this.addressLine1Input.setTag(null);
        this.addressLine2Input.setTag(null);
        this.dateOfBirthInput.setTag(null);
        this.documentNumberInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.postcodeInput.setTag(null);
        this.suburbInput.setTag(null);
        this.headerLabel.setTag(null);
        this.idLabel.setTag(null);
        this.idTypeLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    // Field Accessors -----------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------

    @Override
    public void setDocument(@Nullable DocumentData document) {
        this.document = document;
        synchronized (this) {
            // Bit 0x2 covers every field taken from the document, including the type-dependent
            // labels.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
        synchronized (this) {
            // This is also called from mCheckedListener, so a click on the box reaches the submit
            // button's enabled state through this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean confirmed = this.confirmed;
        DocumentData document = this.document;
        // Mask 0x6 means document changed or a full refresh is pending.
        long dirtyFlagsAndDocument = dirtyFlags & 0x6L;
        String documentGetFirstName;
        String documentGetAddressLine2;
        String documentGetAddressZipCode;
        String dateOfBirthText;
        boolean documentIsDocumentTypeLicence;
        String documentGetAddressCity;
        boolean documentIsDocumentTypePassport;
        String documentGetDocumentNumber;
        String documentGetLastName;
        String idTypeText;
        String documentGetAddressLine1;

        if (dirtyFlagsAndDocument != 0L) {
            String documentGetDateOfBirth;
            // A null document gives null strings and false for both type flags, so the form is
            // shown as empty and treated as neither a licence nor a passport.
            if (document != null) {
                documentGetFirstName = document.getFirstName();
                documentGetAddressLine2 = document.getAddressLine2();
                documentIsDocumentTypeLicence = document.isDocumentTypeLicence();
                documentGetAddressCity = document.getAddressCity();
                documentIsDocumentTypePassport = document.isDocumentTypePassport();
                documentGetDocumentNumber = document.getDocumentNumber();
                documentGetLastName = document.getLastName();
                documentGetDateOfBirth = document.getDateOfBirth();
                documentGetAddressLine1 = document.getAddressLine1();
                documentGetAddressZipCode = document.getAddressZipCode();
            }
            else {
                documentGetAddressZipCode = null;
                documentGetFirstName = null;
                documentGetAddressLine2 = null;
                documentIsDocumentTypeLicence = false;
                documentGetAddressCity = null;
                documentIsDocumentTypePassport = false;
                documentGetDocumentNumber = null;
                documentGetLastName = null;
                documentGetDateOfBirth = null;
                documentGetAddressLine1 = null;
            }

            if (dirtyFlagsAndDocument != 0L) {
                if (documentIsDocumentTypeLicence) {
                    // Bit 0x80 is the one read later: it means the document is not a licence and
                    // controls the idLabel lookup. For example, a passport is not a licence, so
                    // 0x80 is set, then 0x40 is set and idLabel shows R.string.passport.
                    dirtyFlags |= 0x10L | 0x100L;
                }
                else {
                    dirtyFlags |= 0x8L | 0x80L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                dirtyFlags |= documentIsDocumentTypePassport ? 0x40L : 0x20L;
            }

            // The type label picks one of two string resources from the licence flag alone.
            idTypeText = idTypeLabel.getResources().getString(
                    documentIsDocumentTypeLicence ? 2131955226 : 2131955227);
            // The date is reformatted for display by DateUtil.reformatMastercardDateAsDob; a null
            // document passes null into it.
            dateOfBirthText = DateUtil.reformatMastercardDateAsDob(documentGetDateOfBirth);
        }
        else {
            documentGetLastName = null;
            documentGetAddressZipCode = null;
            documentIsDocumentTypePassport = false;
            documentGetDocumentNumber = null;
            documentGetAddressLine1 = null;
            documentIsDocumentTypeLicence = false;
            dateOfBirthText = null;
            documentGetFirstName = null;
            documentGetAddressLine2 = null;
            idTypeText = null;
            documentGetAddressCity = null;
        }

        // This is computed only when 0x80 was set in this pass, so for a licence or a clean
        // document it starts as null.
        String idLabelText = (dirtyFlags & 0x80L) != 0L
                ? idLabel.getResources().getString(documentIsDocumentTypePassport ? R.string.passport : 2131953027)
                : null;
        long dirtyFlagsAndDocumentType = dirtyFlags & 0x6L;
        // A licence replaces the null from above with a third resource string, so every document
        // type ends up with a label. When the document group is clean, the value is forced to null
        // and never written.
        if (dirtyFlagsAndDocumentType != 0L) {
            if (documentIsDocumentTypeLicence) {
                idLabelText = idLabel.getResources().getString(2131955229);
            }
        }
        else {
            idLabelText = null;
        }

        // All form fields are written in one go whenever the document group is dirty, so any field
        // edited by the user is overwritten with the document's values.
        if (dirtyFlagsAndDocumentType != 0L) {
            // The contact block is visible only for licences.
            ViewBindingAdapters.setVisible(this.contactLayout, documentIsDocumentTypeLicence);
            TextViewBindingAdapter.setText(this.addressLine1Input, documentGetAddressLine1);
            TextViewBindingAdapter.setText(this.addressLine2Input, documentGetAddressLine2);
            TextViewBindingAdapter.setText(this.dateOfBirthInput, dateOfBirthText);
            TextViewBindingAdapter.setText(this.documentNumberInput, documentGetDocumentNumber);
            // Tells the document number field whether it holds a passport number.
            this.documentNumberInput.setPassport(documentIsDocumentTypePassport);
            TextViewBindingAdapter.setText(this.firstNameInput, documentGetFirstName);
            TextViewBindingAdapter.setText(this.lastNameInput, documentGetLastName);
            TextViewBindingAdapter.setText(this.postcodeInput, documentGetAddressZipCode);
            TextViewBindingAdapter.setText(this.suburbInput, documentGetAddressCity);
            TextViewBindingAdapter.setText(this.idLabel, idLabelText);
            TextViewBindingAdapter.setText(this.idTypeLabel, idTypeText);
        }
        // Mask 0x5 means confirmed changed or a full refresh is pending. Submit is enabled exactly
        // when confirmed is true, and the box is shown to match.
        if ((dirtyFlags & 0x5L) != 0L) {
            this.submitButton.setEnabled(confirmed);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, confirmed);
        }
        // Only a full refresh sets the static descriptions and attaches the check box listener.
        // Setting them once is enough, because normal setters never set bit 0x4.
        if ((dirtyFlags & 0x4L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                labelView.setContentDescription(labelView.getResources().getString(2131951659,
                        labelView.getResources().getString(2131955220)));
                headerLabel.setContentDescription(headerLabel.getResources().getString(2131951658,
                        headerLabel.getResources().getString(2131955234)));
            }
            // The first listener is null and mCheckedListener becomes the state-change callback;
            // this call is what lets the box write its state back to confirmed.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, mCheckedListener);
        }
    }

    /**
     * @param variableId the variable id
     * @param variable   the variable
     * @return true if the variable was set, else false
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (185 == variableId) {
            // A null value for id 185 throws NullPointerException when it is unboxed into
            // setConfirmed.
            setConfirmed((Boolean) variable);
        }
        else if (195 == variableId) {
            setDocument((DocumentData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside the 0x6, 0x5 and 0x4 masks, so a full refresh rewrites every
            // view this binding owns.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
