/*
 * Shows a pending permission request in two views. The requester's first and last names, joined by
 * a space, go to the subtitle view. The service id, passed through
 * TextFormatter.formatPhoneNumber, goes to the value view. setRequest marks a dirty bit and
 * requests a rebind, and executeBindings reads the request and writes both texts together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.portal.express.mobileapi.model.delegate.PendingPermissionsRequest;

public class PendingPermissionBinding extends PendingPermissionsBinding3 {


    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Two views found by resource id, rather than by binding tag, go to indices 3 and 4 of the
        // bindings array.
        viewsWithIds.put(2131364528, 3);
        viewsWithIds.put(2131362704, 4);
    }

    private final LinearLayout container12;
    /**
     * Bit 2 is the request and 4 a full rebind, set by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    
    public PendingPermissionBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includedLayouts, viewsWithIds));
    }

    private PendingPermissionBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Index 0 is the root container, and indices 1 to 4 go to the parent. Only the tagged
        // views have their tags cleared below.
        super(component, root, 0, (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3]);
        this.container12 = (LinearLayout) bindings[0];
        this.container12.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setRequest(PendingPermissionsRequest request) {
        this.mRequest = request;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    
    public void setServiceId(String name) {
        this.mMessage = name;
    }

    @Override
    protected void executeBindings() {
        long j;
        String id;
        String phoneNumber;
        String name;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PendingPermissionsRequest request2 = this.mRequest;
        // Mask 6 is request or full rebind, and both texts are rewritten together.
        long j2 = j & 6;

        if (j2 != 0) {
            if (request2 != null) {
                id = request2.getRequesterFirstName();
                phoneNumber = request2.getRequesterLastName();
                name = request2.getRequesterServiceId();
            } else {
                id = null;
                phoneNumber = null;
                name = null;
            }

            name = TextFormatter.formatPhoneNumber(name);
            // Example: first name "A" and last name "B" give "A B" in the subtitle view.
            phoneNumber = id + " " + phoneNumber;
            id = phoneNumber;
        } else {
            id = null;
            name = null;
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, id);
            TextViewBindingAdapter.setText(this.valueView, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 490 goes to setServiceId, which only stores the value and sets no dirty bit. 149 goes to
        // setRequest, and other ids return false.
        if (490 == variableId) {
            setServiceId((String) variable);
            return true;
        } else if (149 != variableId) {
            return false;
        } else {
            setRequest((PendingPermissionsRequest) variable);
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
