/*
 * Binds an email string and a phone string to two text views, with the phone passed through
 * TextFormatter.formatPhoneNumber before display. setEmail and setPhone each set their own dirty
 * bit and request a rebind, and executeBindings copies and clears the bits under the lock and
 * rewrites only the text views whose bit, or the full-refresh bit 0x8, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.R;
import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.portal.express.mobileapi.model.delegate.ContactInfo;

public class ContactInfoBinding2 extends ContactInfoBinding {

    /**
     * No included layouts, so every view is found by binding tag or by the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The email layout and email text are found by view id and go to slots 3 and 4 of the
        // five-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_layout, 3);
        sViewsWithIds.put(R.id.email_text, 4);
    }

    /**
     * Bits: 0x1 email, 0x2 phone, 0x8 full refresh; -1 until the constructor's invalidateAll sets
     * 0x8.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public ContactInfoBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContactInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the email text view found by id and slot 3 its layout; the order of the
        // arguments must match the superclass constructor.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[3]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailText.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 falls inside both the email mask 0x9 and the phone
                // mask 0xa, so both texts are rewritten.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Returns false for ids this layout does not declare; the Object is cast to the
            // setter's type, so a value of the wrong type throws ClassCastException.
            if (149 == variableId) {
                setContact((au.com.velnelor.portal.express.mobileapi.model.delegate.ContactInfo) variable);
            }
            else if (490 == variableId) {
                setEmail((java.lang.String) variable);
            }
            else if (124 == variableId) {
                setPhone((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setContact(au.com.velnelor.portal.express.mobileapi.model.delegate.ContactInfo Contact) {
        this.contact = Contact;
    }
    @Override
    public void setEmail(java.lang.String Email) {
        // Stores the value, sets bit 0x1 under the lock, notifies observers, then schedules the
        // rebind that writes the text.
        this.email = Email;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(490);
        super.requestRebind();
    }
    @Override
    public void setPhone(java.lang.String Phone) {
        this.phone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String contactInfoPhone = null;
        java.lang.String email = this.email;
        java.lang.String phone = this.phone;
        // Example: setPhone("...") alone leaves flags at 0x2, so emailFlags is 0 and phoneFlags is
        // 0x2, and only the phone text is formatted and set.
        long emailFlags = dirtyFlags & 0x9L;
        long phoneFlags = dirtyFlags & 0xaL;

        if (phoneFlags != 0) {
                // Formatting happens only when the phone text will be written, so an email-only
                // change skips it.
                contactInfoPhone = TextFormatter.formatPhoneNumber(phone);
        }
        if (emailFlags != 0) {
            TextViewBindingAdapter.setText(this.emailText, email);
        }
        if (phoneFlags != 0) {
            TextViewBindingAdapter.setText(this.phoneText, contactInfoPhone);
        }
    }

}
