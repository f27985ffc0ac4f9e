/*
 * Binds one SIM entry to a row. The status is turned into a lower-case constant name and passed
 * through StatusTextFormatter.format into labelOne, and the service id fills labelThree. simIndex
 * is set on labelTwo through the int overload of setText. setSimIndex marks bit 0x1 and setSimInfo
 * marks bit 0x2. invalidateAll sets 0x4, which both update masks include, so the first pass writes
 * all three labels. executeBindings reads and clears the bits under the lock before touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.portal.express.mobileapi.model.common.ServiceStatus;
import au.com.velnelor.portal.express.mobileapi.model.profile.SimInfo;
import formatting.StatusTextFormatter;

import java.util.Locale;

public class SimInfoItemBinding extends SimInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the cancel button is mapped by id, into slot 4; slots 1 to 3 are the tagged labels.
        sViewsWithIds.put(R.id.cancel_button, 4);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SimInfoItemBinding(DataBindingComponent baseComponent, View root) {
        this(baseComponent, root, mapBindings(baseComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SimInfoItemBinding(DataBindingComponent baseComponent, View root, Object[] bindings) {
        super(baseComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1],
                (ImageView) bindings[4]);
        this.labelOne.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSimIndex(int simIndex) {
        this.mSimIndex = simIndex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 580 and 731 are the ids setVariable maps back to these setters.
        notifyPropertyChanged(580);
        super.requestRebind();
    }

    @Override
    public void setSimInfo(SimInfo simInfo) {
        this.mSimInfo = simInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(731);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int simIndex = mSimIndex;
        SimInfo simInfo = mSimInfo;

        String SimInfoStatusName = null;
        String stringValueOfSimInfoServiceId = null;
        String SimInfoStatusNameToLowerCase = null;
        ServiceStatus statusObj = null;

        // Runs when SimInfo changed (0x2) or on a full rebind (0x4), but not when only the index
        // changed.
        if ((dirtyFlags & 0x6L) != 0) {



            // With a null SimInfo or a null status, the formatter receives null and labelThree
            // gets a null text.
            if (simInfo != null) {
                // read simInfo.status
                statusObj = simInfo.getStatus();
                // read simInfo.serviceId
                stringValueOfSimInfoServiceId = simInfo.getServiceId();
            }


            // Takes the enum constant's name, not any display text.
            SimInfoStatusName = (statusObj) != null ? statusObj.name() : null;


            // Lower-cases with the root locale. For example, a constant named ACTIVE would
            // reach the formatter as "active".
            SimInfoStatusNameToLowerCase = (SimInfoStatusName) != null ? SimInfoStatusName.toLowerCase(Locale.ROOT) : null;

            SimInfoStatusNameToLowerCase = StatusTextFormatter.format(SimInfoStatusNameToLowerCase);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.labelOne, SimInfoStatusNameToLowerCase);
            TextViewBindingAdapter.setText(this.labelThree, stringValueOfSimInfoServiceId);
        }
        // The 0x5 mask is the index bit plus the full rebind. setText(int) resolves the value
        // through Resources, so simIndex must hold a valid string id whenever this runs, including
        // the first full pass.
        if ((dirtyFlags & 0x5L) != 0) {

            // simIndex holds a string resource id
            this.labelTwo.setText(simIndex);
        }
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
            // Replaces rather than ORs the flags; 0x4 sits in both update masks, so every label is
            // rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (580 == variableId) {
            // The cast unboxes an Integer, so a null value throws NullPointerException.
            setSimIndex((int) variable);
        } else if (731 == variableId) {
            setSimInfo((SimInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
