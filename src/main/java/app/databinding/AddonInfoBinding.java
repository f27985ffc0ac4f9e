/*
 * Binds an add-on's info and subscription to a header view, a status subtitle and a remaining-days
 * title inside a constraint layout. Each setter stores its value in the inherited field, sets one
 * dirty bit, notifies the matching property id and requests a rebind. executeBindings later copies
 * and clears the bits under the lock and updates only the views whose bits are set. Bit 1 stands
 * for the AddonInfo, bit 2 for the AddOn and bit 4 for a full refresh, so masks 5 and 6 each pair
 * one variable with the full-refresh bit.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.R;
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper;
import au.com.velnelor.express.views.layouts.HeaderContentView;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum;


public class AddonInfoBinding extends AddonDetailBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIndices;


    static {
        sparseIndices = new SparseIntArray();
        // Slot 4 of the bindings array is filled with the view whose id is image_view; the
        // constructor casts that slot to ImageView.
        sparseIndices.put(R.id.image_view, 4);
    }

    private final ConstraintLayout constraintRoot;
    private long dirtyFlags;

    public AddonInfoBinding(DataBindingComponent dataBindingComponent, View view) {
        // Five slots, 0 to 4, are collected; their indices must match the casts in the private
        // constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includes, sparseIndices));
    }

    private AddonInfoBinding(DataBindingComponent dataBindingComponent,
                             View view,
                             Object[] bindings) {
        super(dataBindingComponent, view, 0,
                (ImageView) bindings[4],
                (HeaderContentView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        // All bits set, so hasPendingBindings reports true until the first pass; invalidateAll at
        // the end of the constructor replaces this with 4.
        this.dirtyFlags = -1L;
        this.header.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough, because both masks in executeBindings (5 and 6) include it,
            // so one full refresh updates every bound view.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids 26 and 17 are the ones the setters pass to notifyPropertyChanged; any other id
        // returns false, and a value of the wrong type throws ClassCastException on the cast.
        if (26 == variableId) {
            setAddonInfo((AddonInfo) variable);
        } else if (17 != variableId) {
            return false;
        } else {
            setAddOn((AddOn) variable);
        }
        return true;
    }

    @Override
    public void setAddOn(@Nullable AddOn addOn) {
        this.mAddOn = addOn;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setAddonInfo(@Nullable AddonInfo addonInfo) {
        this.mAddonInfo = addonInfo;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String statusText;
        String name;
        long dirtyFlags;
        boolean hasAddOn;
        int remainingDays;
        String description;
        AddonStatusEnum status;
        String remainingText;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddonInfo addonInfo = this.mAddonInfo;
        AddOn addOn = this.mAddOn;
        if ((dirtyFlags & 5) != 0) {
            if (addonInfo != null) {
                status = addonInfo.getStatus();
                description = addonInfo.getDescription();
                name = addonInfo.getName();
            } else {
                status = null;
                description = null;
                name = null;
            }
            // Runs even when addonInfo is null, in which case a null status is passed to
            // getStatusText.
            statusText = AddOnHelper.getStatusText(status);
        } else {
            description = null;
            name = null;
            statusText = null;
        }
        // Records bit 16 in the local copy when an add-on is present and bit 8 otherwise; the
        // inner check repeats the outer one, so it is always true here.
        if ((dirtyFlags & 6) != 0) {
            boolean addOnPresent = addOn != null;
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags = addOnPresent ? dirtyFlags | 16 : dirtyFlags | 8;
            }
            // safeUnbox turns a missing count into 0; with no add-on the quantity text is built
            // for 0 days.
            remainingDays = ViewDataBinding.safeUnbox(addOn != null ? addOn.getSubscriptionRemainingDays() : null);
            remainingText = AddOnHelper.getQuantityText(remainingDays);
            hasAddOn = addOnPresent;
        } else {
            remainingText = null;
            hasAddOn = false;
            remainingDays = 0;
        }
        // Example: an add-on with 3 days left sets bit 16 and 3 > 0, so the title shows; with 0
        // days the text is still set but the title is hidden.
        boolean showRemaining = (6 & dirtyFlags) != 0 && hasAddOn && ((16 & dirtyFlags) != 0 && remainingDays > 0);
        if ((dirtyFlags & 5) != 0) {
            this.header.setLabel(description);
            this.header.setTertiaryText(name);
            TextViewBindingAdapter.setText(this.subtitle, statusText);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.title, remainingText);
            ViewBindingAdapters.setVisible(this.title, showRemaining);
        }
    }
}
