/*
 * Binds one ModemType object to a row with an icon, a title, a value and an accessibility
 * description on the outer layout. setModemType stores the object, sets dirty bit 0x1 and requests
 * a rebind, while invalidateAll sets bit 0x2. executeBindings later snapshots and clears those
 * bits under the object lock, reads the brand resource, name resource and image, and pushes them
 * to the four views. Both bits fall in one shared mask, so any change redraws every view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ModemTypeBindingImpl extends ModemTypeBinding7  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout descriptionLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView valueView;

    /**
     * Dirty bits: 0x1 is modemType and 0x2 is a full rebind. The field starts with every bit set,
     * and the constructor's invalidateAll then replaces that with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ModemTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a four-slot array with the marked views, which
        // the private constructor then casts by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    private ModemTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.descriptionLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings, so the tag is free once mapping is
        // done.
        this.descriptionLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.valueView = (android.widget.TextView) bindings[3];
        this.valueView.setTag(null);
        setRootTag(root);
        // Schedules a first pass so every view is drawn even if setModemType is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone falls inside the 0x3 mask, so every view is
                // redrawn.
                mDirtyFlags = 2L;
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
        if (479 == variableId) {
            // The cast throws ClassCastException if another type is passed under this id; any
            // other id returns false so the caller knows this binding did not take it.
            setModemType((au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModemType(@Nullable au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType modemType) {
        this.modemType = modemType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires the same id that setVariable accepts for this property.
        notifyPropertyChanged(479);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given a count of 0 observed fields, so there is no field
        // change to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter running during the rest of this
            // method sets fresh bits and schedules another pass instead of being wiped out.
            mDirtyFlags = 0;
        }
        au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType modemType = this.modemType;
        int modemTypeBrandRes = 0;
        int modemTypeNameRes = 0;
        java.lang.String modemTypeResStringBrandResStringDesco = null;
        java.lang.String descriptionLayoutResourcesGetStringDescriptionStringOfInformati = null;
        java.lang.String modemTypeResStringNameRes = null;
        android.graphics.drawable.Drawable modemTypeGetImage = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null modemType the two resource ids stay 0 and the image stays null, and
                // those defaults still flow through to the views below.
                if (modemType != null) {
                    // read modemType.brandRes
                    modemTypeBrandRes = modemType.getBrandRes();
                    // read modemType.nameRes
                    modemTypeNameRes = modemType.getNameRes();
                    // read modemType.image
                    modemTypeGetImage = modemType.getImage();
                }

                // read AppUtils.getStringRes(modemType.brandRes)
                modemTypeResStringBrandResStringDesco = au.com.velnelor.express.general.util.AppUtils.getStringRes(modemTypeBrandRes);
                // read AppUtils.getStringRes(modemType.nameRes)
                modemTypeResStringNameRes = au.com.velnelor.express.general.util.AppUtils.getStringRes(modemTypeNameRes);
                // description formatted from the brand and name strings
                descriptionLayoutResourcesGetStringDescriptionStringOfInformati = descriptionLayout.getResources().getString(2131955810, modemTypeResStringBrandResStringDesco, modemTypeResStringNameRes);
                // the description wrapped in the outer content description string
                descriptionLayoutResourcesGetStringDescriptionStringOfInformati = descriptionLayout.getResources().getString(2131951656, descriptionLayoutResourcesGetStringDescriptionStringOfInformati);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setContentDescription exists only from platform SDK level 4, hence the guard.
            if (getBuildSdkInt() >= 4) {
                this.descriptionLayout.setContentDescription(descriptionLayoutResourcesGetStringDescriptionStringOfInformati);
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, modemTypeGetImage);
            // The int overload is used, so the title is looked up as a string resource id rather
            // than shown as a number; the value view below works the same way.
            this.titleView.setText(modemTypeBrandRes);
            this.valueView.setText(modemTypeNameRes);
        }
    }
}
