/*
 * Holds typed references to the seven views of the eSIM new-customer screen and writes two strings
 * into their TextViews. Each setter stores its text, sets its bit in pendingFlags and asks for a
 * rebind. executeBindings later takes and clears the bits under the lock and writes only the texts
 * whose bits were set. The other five views are exposed only as fields.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.InfoBoxView;

/**
 * Binds the eSIM screen for a new prepaid customer whose order still needs setting up (layout
 * esim_prepaid_new_customer_error): order number, mobile number, plan name, the email notice and
 * QR-code description (bindable texts), done and the contact-us info box.
 */
public class EsimPrepaidNewCustomerErrorBinding extends ViewDataBinding {

    public final TextView orderNumber;
    public final TextView mobileNumber;
    public final TextView planName;
    public final TextView emailNotice;
    public final TextView qrCodeDescription;
    public final Button doneButton;
    public final InfoBoxView contactUs;

    private String emailNoticeText;
    private String qrCodeDescriptionText;
    /**
     * Starts with every bit set, so the binding counts as pending from the start; the
     * constructor's invalidateAll then narrows the flags to the two known bits, 3.
     */
    private long pendingFlags = -1;

    public EsimPrepaidNewCustomerErrorBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: slot 0 is the root and slots 1 to 7 are the views assigned below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private EsimPrepaidNewCustomerErrorBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.orderNumber = (TextView) views[1];
        this.mobileNumber = (TextView) views[2];
        this.planName = (TextView) views[3];
        this.emailNotice = (TextView) views[4];
        this.qrCodeDescription = (TextView) views[5];
        this.doneButton = (Button) views[6];
        this.contactUs = (InfoBoxView) views[7];
        // Clears the tag of every mapped view, root included, before setRootTag tags the root with
        // this binding.
        for (Object view : views) ((View) view).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setEmailNotice(String emailNotice) {
        this.emailNoticeText = emailNotice;
        synchronized (this) {
            pendingFlags |= 1L;
        }
        requestRebind();
    }

    public void setQrCodeDescription(String qrCodeDescription) {
        this.qrCodeDescriptionText = qrCodeDescription;
        synchronized (this) {
            pendingFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so the texts can only be set through the two setters.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 3L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            // Because the flags are read and zeroed inside the lock, a setter that runs during the
            // view updates sets a fresh bit and triggers another pass instead of being lost.
            pendingFlags = 0;
        }
        // Example: calling setEmailNotice and setQrCodeDescription before the next pass gives 1|2
        // = 3, so both texts are written once. If only the QR text changed, the flags are 2 and
        // the email notice view is left as it was.
        if ((dirtyFlags & 1L) != 0) emailNotice.setText(emailNoticeText);
        if ((dirtyFlags & 2L) != 0) qrCodeDescription.setText(qrCodeDescriptionText);
    }
}
