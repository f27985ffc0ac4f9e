/*
 * Shows a contact's full name and formatted phone number in a five-slot layout. setContact stores
 * the contact, sets bit 0x1, notifies observers of property 149 and schedules a rebind;
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears those bits, reads the name
 * parts and number when the contact is not null, and builds the display strings. It then writes
 * both text views whenever either bit was set.
 */
package app.databinding;

import au.com.velnelor.portal.express.mobileapi.model.delegate.ContactInfo;
import android.view.View;

public class ContactInfoBinding5 extends ContactInfoBinding4 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The two action buttons are found by id into slots 3 and 4; slots 0–2 come from tagged
        // views.
        sViewsWithIds.put(R.id.contactInfoTwilioBtn, 3);
        sViewsWithIds.put(R.id.contactInfoChatBtn, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView1;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ContactInfoBinding5(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContactInfoBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the parent's detailsText, which receives the formatted number; slot 1
        // stays local and shows the full name.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.detailsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 149 is accepted. Any other id returns false, telling the caller this binding
        // does not hold that variable.
        switch (variableId) {
            case 149 :
                setContact((au.com.velnelor.portal.express.mobileapi.model.delegate.ContactInfo) variable);
                break;
            default :
                variableSet = false;
                break;
        }
            return variableSet;
    }

    @Override
    public void setContact(@androidx.annotation.Nullable au.com.velnelor.portal.express.mobileapi.model.delegate.ContactInfo Contact) {
        this.mContact = Contact;
        synchronized(this) {
            // ORs the bit in so that a pending full invalidation (0x2) is kept alongside the
            // contact change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringCONTACTNumber = null;
        au.com.velnelor.portal.express.mobileapi.model.delegate.ContactInfo Contact = mContact;
        java.lang.String Contact2 = null;
        java.lang.String contactFirstName = null;
        java.lang.String contactLastName = null;
        java.lang.String contactFullName = null;

        // Mask 0x3 covers both the contact bit and the full-invalidation bit, so the texts are
        // recomputed in either case.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null contact the name parts and number stay null, and formatPhoneNumber is
                // still called with that null number.
                if (Contact != null) {
                    // read Contact.lastName
                    contactLastName = Contact.getLastName();
                    // read Contact.contactNumber
                    javaLangStringCONTACTNumber = Contact.getContactNumber();
                    // read Contact.firstName
                    contactFirstName = Contact.getFirstName();
                }


                // read au.com.velnelor.express.general.util.TextFormatter.formatPhoneNumber(Contact.contactNumber)
                Contact2 = au.com.velnelor.express.general.util.TextFormatter.formatPhoneNumber(javaLangStringCONTACTNumber);

                // A null part becomes empty, and the space appears only when both parts are
                // non-null. First "Ann" with last "Lee" gives "Ann Lee"; first "Ann" with last
                // null gives "Ann"; both null gives an empty string.
                contactFullName = (((contactFirstName != null) ? contactFirstName : ("")) + (((contactFirstName != null) && (contactLastName != null)) ? (" ") : ("")) + ((contactLastName != null) ? contactLastName : ("")));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, contactFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsText, Contact2);
        }
    }

    @Override
    public void setContactInfo(ContactInfo ContactInfo) {
        this.contactInfo = ContactInfo;
    }
}
