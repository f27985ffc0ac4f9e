/*
 * Binds an eSIM activation layout to one EsimActivationProfile. It shows the profile's service id,
 * formatted as a phone number, as the text of the button view. setActivationProfile marks bit 0x1
 * and requests a rebind, and invalidateAll marks 0x2. executeBindings clears the flags under the
 * lock and recomputes the text when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.R;

import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.onboarding.esim.model.EsimActivationProfile;

public class EsimActivationBinding2 extends EsimActivationBinding {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The icon layout and image occupy slots 2 and 3. Slot 0 is the root container and slot 1
        // the tagged text view, so mapBindings gets a size of 4.
        viewIdMap.put(R.id.icon_layout, 2);
        viewIdMap.put(R.id.icon_image, 3);
    }

    private long dirtyFlags = -1L;

    public EsimActivationBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private EsimActivationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[3],
                (ImageView) bindings[2], (TextView) bindings[1]);
        this.container.setTag(null);
        this.button.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces a full pass. Tested together with 0x1 from the setter, it forms the mask
            // 0x3 that executeBindings checks.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 599 is handled, and the value is cast to EsimActivationProfile. Other ids return
        // false so the caller knows nothing was set.
        if (599 == variableId) {
            setActivationProfile((EsimActivationProfile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivationProfile(EsimActivationProfile activationProfile) {
        this.mActivationProfile = activationProfile;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(599);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed atomically, so a setter that runs during binding leaves a
        // fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EsimActivationProfile activationProfile = this.mActivationProfile;
        String formattedServiceId = null;
        java.lang.String activationProfileServiceId = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null profile yields a null service id, which is passed to formatPhoneNumber as is.
            activationProfileServiceId = ((activationProfile) == null) ? null : activationProfile.getServiceId();

            formattedServiceId = TextFormatter.formatPhoneNumber(activationProfileServiceId);
        }
        // Either flag bit rewrites the button text. For example, after construction the flags are
        // 0x2, so the first pass sets the text from whatever profile is stored at that moment.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.button, formattedServiceId);
        }
    }
}
