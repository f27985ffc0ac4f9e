/*
 * Shows a device insurance record as two label-value rows, device name and insurance charge, above
 * an included alert layout. The alert binding is registered as a contained binding, and
 * invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to it. executeBindings
 * ends by running the alert's pending bindings. Setting insurance marks bit 0x1; a full
 * invalidation marks 0x2, which also sets the alert's title and makes it closeable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DeviceInsuranceBinding2 extends DeviceInsuranceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots; slot 3 under the root (index 0) is filled by inflating layout_alert as a
        // nested binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0, new String[] {"layout_alert"}, new int[] {3}, new int[] {R.layout.layout_alert});
        sViewsWithIds = new SparseIntArray();
        // Slots 4, 5 and 6 are found by id and handed to the superclass in the order 6, 5, 4.
        sViewsWithIds.put(2131363307, 4);
        sViewsWithIds.put(2131363306, 5);
        sViewsWithIds.put(2131363305, 6);
    }

    /**
     * Bits: 0x1 insurance changed, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final app.databinding.AlertLayoutBinding toastMessage;
    @NonNull
    private final au.com.velnelor.express.views.layouts.LabelValueAppearanceView mboundView1;
    @NonNull
    private final au.com.velnelor.express.views.layouts.LabelValueAppearanceView mboundView2;

    public DeviceInsuranceBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DeviceInsuranceBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[6]
            , (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[5]
            , (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toastMessage = (app.databinding.AlertLayoutBinding) bindings[3];
        // Registering the include makes this binding its parent for rebinds.
        setContainedBinding(this.toastMessage);
        this.mboundView1 = (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated with this binding so its views are refreshed on the next pass
        // too.
        toastMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included alert counts as pending here, even when this binding's own
        // mask is empty.
        if (toastMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (324 == variableId) {
            setInsurance((au.com.velnelor.portal.express.mobileapi.model.profile.DeviceInsurance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner as this binding.
        this.toastMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setInsurance(@Nullable au.com.velnelor.portal.express.mobileapi.model.profile.DeviceInsurance Insurance) {
        this.mInsurance = Insurance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(324);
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
        au.com.velnelor.portal.express.mobileapi.model.profile.DeviceInsurance insurance = mInsurance;
        java.lang.String insuranceInsuranceCharge = null;
        java.lang.String insuranceDeviceName = null;

        // A null insurance yields null for both values, which are still written below, clearing
        // both rows.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read insurance.insuranceCharge
                    insuranceInsuranceCharge = (insurance != null) ? insurance.getInsuranceCharge() : null;
                    // read insurance.deviceName
                    insuranceDeviceName = (insurance != null) ? insurance.getDeviceName() : null;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Title and closeable state are constant, so they are set only on a full invalidation.
            this.toastMessage.setTitle(getRoot().getResources().getString(2131956818));
            this.toastMessage.setCloseable(true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setValue(insuranceDeviceName);
            this.mboundView2.setValue(insuranceInsuranceCharge);
        }
        // Runs the alert's bindings after its title and closeable flag were set above, so they
        // take effect in this same pass.
        executeBindingsOn(this.toastMessage);
    }
}
