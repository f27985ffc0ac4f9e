/*
 * Binds a title string, a ContactInfo and an expanded flag onto a contact layout. Each setter
 * stores its value, ORs one bit into dirtyFlags under the object lock, notifies the property id
 * and requests a rebind. executeBindings then takes and clears those bits and updates only the
 * views whose mask matches. Bit 0x1 is the title, 0x2 the contact and 0x4 the expanded flag. Bit
 * 0x8 comes from invalidateAll and is in every mask, so a full invalidation refreshes all views.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.portal.express.mobileapi.model.delegate.ContactInfo;

public class ContactBinding extends ApprovedRequestBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        // There are no included layouts. Two view ids are mapped to slots 7 and 8 of the bindings
        // array, which the private constructor passes to the superclass as its RelativeLayout and
        // ImageView.
        includedLayouts =  null;
        viewIds =  new SparseIntArray();
        viewIds.put( 2131361896, 7);
        viewIds.put( 2131362514, 8);
    }

    private final LinearLayout rootContainer;

    private final TextView titleView;

    private final View dividerView;

    /**
     * Pending-change bits, read and written only inside synchronized(this), so a setter and
     * executeBindings never interleave on this value.
     */
    private long dirtyFlags;

    public ContactBinding(DataBindingComponent bindingComponent, View root) {
        this( bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    private ContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0, (RelativeLayout) bindings[7], (ImageView) bindings[8], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[4]);
        this.dirtyFlags =  0xffffffffffffffffL;
        this.collapsedView.setTag( null);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag( null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag( null);
        this.dividerView = (View) bindings[2];
        this.dividerView.setTag( null);
        this.nameView.setTag( null);
        this.expandedView.setTag( null);
        this.numberView.setTag( null);
        setRootTag( root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x8 bit, which is included in every mask in executeBindings, so
                // the next pass rewrites all views; any earlier bits are dropped because 0x8
                // already covers them.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches by property id, and an unknown id returns false without changing state. For
        // id 333 the value must be a non-null Boolean, because unboxing null throws a
        // NullPointerException.
        if (646 == variableId) {
                setTitle((String) variable);
        }
        else if (149 == variableId) {
                setContact((ContactInfo) variable);
        }
        else if (333 == variableId) {
                setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

     /**
      * All three setters follow the same order: store the value, set its dirty bit under the lock,
      * notify listeners of the property id, then request a rebind so that executeBindings later
      * runs with that bit set.
      */
     @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(646);
        super.requestRebind();
    }
    @Override
    public void setContact(ContactInfo Contact) {
        this.contact = Contact;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(333);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a setter called during this pass
            // sets a fresh bit and requests another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        boolean titleVisible = false;
        ContactInfo contact = this.contact;
        String contactName = null;
        boolean collapsedVisible = false;
        String contactNumber = null;
        boolean expanded = this.expanded;
        String contactItemContactNumber = null;
        String contactItemFirstName = null;
        String contactItemLastName = null;
        boolean expandedVisible = false;
        // Mask 0xa is the contact bit plus the full-refresh bit. If contact is null, the three
        // fields stay null and the concatenation below produces the text null null.
        if ((dirtyFlags & 0xaL) != 0L) {
            if(contact != null) {
                contactItemContactNumber = contact.getContactNumber();
                contactItemFirstName = contact.getFirstName();
                contactItemLastName = contact.getLastName();
            }
            contactName = TextFormatter.formatPhoneNumber(contactItemContactNumber);
            contactNumber = (contactItemFirstName) + (" ") + (contactItemLastName);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // Mask 0xc is the expanded bit plus the full-refresh bit. With expanded true,
            // expandedView gets true and collapsedView gets false; with expanded false it is the
            // reverse.
            collapsedVisible = !expanded;
            expandedVisible = expanded;
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            ViewBindingAdapters.setVisible( this.collapsedView, collapsedVisible);
            ViewBindingAdapters.setVisible( this.expandedView, expandedVisible);
        }
        // Runs for a title change (0x1) or a full refresh (0x8), but not for a contact-only
        // change: 0x2 & 0x9 is 0. The title and the divider share one visibility flag, which is
        // true only for a non-empty title.
        if ((dirtyFlags & 0x9L) != 0L) {
            titleVisible = !TextUtils.isEmpty(title);
            TextViewBindingAdapter.setText(titleView, title);
            ViewBindingAdapters.setVisible( this.titleView, titleVisible);
            ViewBindingAdapters.setVisible( this.dividerView, titleVisible);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            // nameView receives the first and last names joined by a space, and numberView
            // receives the formatted contact number.
            TextViewBindingAdapter.setText(nameView, contactNumber);
            TextViewBindingAdapter.setText(numberView, contactName);
        }
    }
}
