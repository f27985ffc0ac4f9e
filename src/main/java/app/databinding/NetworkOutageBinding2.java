/*
 * Binds a message string and a NetworkOutageData onto an outage row made of a title, a type label,
 * a status label, a location subtitle and a status icon. setMessage sets dirty bit 0x1, setOutage
 * sets bit 0x2, and invalidateAll sets bit 0x4; each of them requests a rebind. executeBindings
 * takes the type label from the outage's upgrade flag and looks up the status text and icon
 * through OutageStatus.fromName. It then writes only the views whose inputs changed, so a new
 * message alone touches just the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ImageViewBindings;
import au.com.velnelor.express.moa.outage.OutageStatus;
import au.com.velnelor.express.moa.outage.model.NetworkOutageData;

public class NetworkOutageBinding2 extends NetworkOutageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Views 0, 3 and 4 have no fields in the base class, so this class holds them.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    private long mDirtyFlags = -1L;

    public NetworkOutageBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root layout, 1 the subtitle, 2 the title, 3 the type label, 4 the
        // status label and 5 the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }
    private NetworkOutageBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ImageView) bindings[5]
        );
        this.titleView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both masks 0x5 and 0x6, so a full invalidation rewrites the
                // title and all the outage views.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 206 and 493 match the ids the two setters announce; any other id returns false.
        if (206 == variableId) {
            setMessage((String) variable);
        }
        else if (493 == variableId) {
            setOutage((NetworkOutageData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessage(@Nullable String Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }
    @Override
    public void setOutage(@Nullable NetworkOutageData Outage) {
        this.outage = Outage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(493);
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
        String message = this.message;
        NetworkOutageData outage = this.outage;
        String outageStatus = null;
        boolean outageUpgrade = false;
        int statusIcon = 0;
        String statusStatus = null;
        String outageLocation = null;
        String typeTitle = null;

        // Mask 0x6 is the outage bit 0x2 plus the full-invalidate bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
                // For a null outage, the status and the location stay null and upgrade stays
                // false.
                if (outage != null) {
                    outageStatus = outage.getStatus();
                    outageLocation = outage.getLocation();
                    outageUpgrade = outage.isUpgrade();
                }
                // Bits 0x10 (upgrade) and 0x8 (maintenance) are set only in the local copy of the
                // mask; mDirtyFlags is not touched.
                if((dirtyFlags & 0x6L) != 0) {
                    if(outageUpgrade) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // If this lookup gives null, statusStatus stays null and statusIcon stays 0, and
                // those are the values the views get.
                OutageStatus status = OutageStatus.fromName(outageStatus);
                // For example, an outage with isUpgrade true shows "Upgrade", while a null outage
                // shows "Maintenance" because outageUpgrade defaults to false.
                typeTitle = outageUpgrade ? "Upgrade" : "Maintenance";
                if (status != null) {
                    statusStatus = status.getStatus();
                    statusIcon = status.getIcon();
                }
        }
        // Mask 0x5 is the message bit 0x1 plus 0x4, so a message change does not need an outage to
        // be set.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, message);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, typeTitle);
            TextViewBindingAdapter.setText(this.mboundView4, statusStatus);
            TextViewBindingAdapter.setText(this.subtitleView, outageLocation);
            // Passes 0 as the resource when no status was found.
            ImageViewBindings.setSrcResource(this.iconView, statusIcon);
        }
    }
}
