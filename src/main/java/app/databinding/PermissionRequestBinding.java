/*
 * Fills six header views from a RequestPermissionsRequest and three separate strings. The request
 * (bit 0x1) supplies a salutation, an email and a phone-formatted service id for mboundView1, 3
 * and 4. The strings held in the title, message and actionLabel fields go to mboundView2, 5 and 6.
 * invalidateAll sets 0x10, which matches every mask, and a full refresh also sets the fixed
 * tertiary texts of views 3 to 6. Each setter stores its value, ORs its own bit, notifies its id
 * and requests a rebind.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.general.util.TextFormatter;

@SuppressWarnings("unchecked")
public class PermissionRequestBinding extends PermissionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final au.com.velnelor.express.views.layouts.HeaderContentView mboundView1;
    @NonNull
    private final au.com.velnelor.express.views.layouts.HeaderContentView mboundView2;
    @NonNull
    private final au.com.velnelor.express.views.layouts.HeaderContentView mboundView3;
    @NonNull
    private final au.com.velnelor.express.views.layouts.HeaderContentView mboundView4;
    @NonNull
    private final au.com.velnelor.express.views.layouts.HeaderContentView mboundView5;
    @NonNull
    private final au.com.velnelor.express.views.layouts.HeaderContentView mboundView6;

    public PermissionRequestBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // There are seven slots: slot 0 is the root, and slots 1–6 are the header views. No
        // include or ID table is used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7
                , sIncludes, sViewsWithIds));
    }

    @SuppressLint("StringFormatInvalid")
    private PermissionRequestBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                     @NonNull View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (au.com.velnelor.express.views.layouts.HeaderContentView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (au.com.velnelor.express.views.layouts.HeaderContentView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (au.com.velnelor.express.views.layouts.HeaderContentView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (au.com.velnelor.express.views.layouts.HeaderContentView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (au.com.velnelor.express.views.layouts.HeaderContentView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (au.com.velnelor.express.views.layouts.HeaderContentView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is included in every mask in executeBindings, so a full refresh rewrites every
            // title and all four tertiary texts.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 627, 161, 251 and 27 route to the four setters. Any other id returns false.
        if (627 == variableId) {
            setRequest((au.com.velnelor.portal.express.mobileapi.model.delegate.RequestPermissionsRequest) variable);
        } else if (161 == variableId) {
            setEmail((String) variable);
        } else if (251 == variableId) {
            setServiceId((String) variable);
        } else if (27 == variableId) {
            setSalutation((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRequest(@Nullable au.com.velnelor.portal.express.mobileapi.model.delegate.RequestPermissionsRequest request) {
        this.request = request;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(627);
        super.requestRebind();
    }

    public void setEmail(@Nullable String email) {
        // The email is stored in actionLabel and shown in mboundView6. This is separate from the
        // request's own email, which goes to mboundView3.
        this.actionLabel = email;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    public void setServiceId(@Nullable String serviceId) {
        // The service id is stored in title and shown in mboundView2 without phone formatting.
        this.title = serviceId;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    public void setSalutation(@Nullable String salutation) {
        // The salutation is stored in message and shown in mboundView5.
        this.message = salutation;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.velnelor.portal.express.mobileapi.model.delegate.RequestPermissionsRequest request = this.request;
        java.lang.String email = this.actionLabel;
        java.lang.String formatPhoneNumberRequestServiceId = null;
        java.lang.String title = this.title;
        java.lang.String salutation = this.message;
        java.lang.String requestSalutation = null;
        java.lang.String requestEmail = null;
        java.lang.String requestServiceId = null;

        // Mask 0x11 means the request changed or a full refresh is pending. With a null request,
        // all three request values stay null and formatPhoneNumber is called with null.
        if ((dirtyFlags & 0x11L) != 0) {

            if (request != null) {
                // read request.email
                requestEmail = request.getEmail();
                // read request.serviceId
                requestServiceId = request.getServiceId();
                // read request.salutation
                requestSalutation = request.getSalutation();
            }
            // read formatPhoneNumber(request.serviceId)
            formatPhoneNumberRequestServiceId = TextFormatter.formatPhoneNumber(requestServiceId);
        }
        // For example, setRequest(r) sets 0x1 and mask 0x11 matches. Views 1, 3 and 4 then get r's
        // salutation, email and formatted service id, while views 2, 5 and 6 are not touched.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView1.setTitle(requestSalutation);
            this.mboundView3.setTitle(requestEmail);
            this.mboundView4.setTitle(formatPhoneNumberRequestServiceId);
        }
        // Mask 0x14 means the serviceId setter (0x4) or a full refresh.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView2.setTitle(title);
        }
        // Tertiary texts depend on no variable, so they are written only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView3.setTertiaryText(this.mboundView3.getResources().getString(2131956697));
            this.mboundView4.setTertiaryText(this.mboundView4.getResources().getString(2131956704));
            this.mboundView5.setTertiaryText(this.mboundView5.getResources().getString(2131956679));
            this.mboundView6.setTertiaryText(this.mboundView6.getResources().getString(2131956694));
        }
        // Mask 0x18 means the salutation setter (0x8) or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView5.setTitle(salutation);
        }
        // Mask 0x12 means the email setter (0x2) or a full refresh.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView6.setTitle(email);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
