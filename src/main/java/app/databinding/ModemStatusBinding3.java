/*
 * Binds a modem status layout to two variables, a connected flag and a modem type, and shows or
 * hides its views to match. Each setter stores its value, ORs its own bit into mDirtyFlags (0x1
 * for connected, 0x2 for type) and requests a rebind, while invalidateAll sets 0x4 to force a full
 * pass. executeBindings takes and clears those bits under the object's lock, then updates only the
 * views whose inputs changed. Type-dependent views update on 0x2 or 0x4, the root's visibility on
 * 0x1 or 0x4, and the fixed subtitle and help text only on 0x4.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType;

/**
 * The modemType and modemConnected fields, and the brandLogo, image and typeLogo views, are
 * inherited from ModemTypeBinding6, since they are not declared here.
 */
public class ModemStatusBinding3 extends ModemTypeBinding6  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final au.com.velnelor.express.views.layouts.LabelValueView infoView;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView tnAnimationA;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView lteAnimationA;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView tnAnimationB;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView lteAnimationB;
    @NonNull
    private final android.widget.LinearLayout lteDetails;
    @NonNull
    private final android.widget.TextView helpText;

    /**
     * Maps the inflated root into a 14-slot array, and the private constructor then picks views
     * out by slot index, so each slot number must match the layout.
     */
    public ModemStatusBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ModemStatusBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 11 and 5 go to the superclass in that order as brandLogo, image and typeLogo.
        // The 0 is the number of observable fields, which is why onFieldChange has nothing to
        // track.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            );
        // Each mapped view has its tag cleared once it has been taken from the array.
        this.brandLogo.setTag(null);
        this.image.setTag(null);
        this.typeLogo.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[10];
        this.subtitleText.setTag(null);
        this.infoView = (au.com.velnelor.express.views.layouts.LabelValueView) bindings[12];
        this.infoView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[13];
        this.iconView.setTag(null);
        this.tnAnimationA = (com.airbnb.lottie.LottieAnimationView) bindings[3];
        this.tnAnimationA.setTag(null);
        this.lteAnimationA = (com.airbnb.lottie.LottieAnimationView) bindings[4];
        this.lteAnimationA.setTag(null);
        this.tnAnimationB = (com.airbnb.lottie.LottieAnimationView) bindings[6];
        this.tnAnimationB.setTag(null);
        this.lteAnimationB = (com.airbnb.lottie.LottieAnimationView) bindings[7];
        this.lteAnimationB.setTag(null);
        this.lteDetails = (android.widget.LinearLayout) bindings[8];
        this.lteDetails.setTag(null);
        this.helpText = (android.widget.TextView) bindings[9];
        this.helpText.setTag(null);
        // invalidateAll comes last so the first pass sees every view field assigned. It also
        // replaces the all-ones start value of mDirtyFlags with 0x4.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x4 alone satisfies every mask in
                // executeBindings (0x6, 0x5 and 0x4), so any pending per-variable bits would add
                // nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use, so a bit set on another
        // thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller can tell this layout has no such variable.
        // For 838 the Boolean is unboxed into setModemConnected, so a null value throws
        // NullPointerException.
        boolean variableSet = true;
        if (838 == variableId) {
            setModemConnected((java.lang.Boolean) variable);
        }
        else if (479 == variableId) {
            setModemType((au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModemType(@Nullable au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType ModemType) {
        // Only the dirty bit is guarded by the lock; the field itself is written before entering
        // it.
        this.modemType = ModemType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(479);
        super.requestRebind();
    }
    @Override
    public void setModemConnected(boolean ModemConnected) {
        this.modemConnected = ModemConnected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the bits and clears them in one locked step, so a setter called
        // while the views are being updated marks a fresh bit for the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modemConnected = this.modemConnected;
        boolean modemTypeTN5366 = false;
        au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType modemType = this.modemType;
        java.lang.String infoViewResourcesGetString = null;
        boolean modemTypeV3 = false;
        boolean modemTypeLTE5366 = false;

        // Runs when the type changed (0x2) or on a full pass (0x4). Example: after setModemType
        // with the LTE constant and nothing else, dirtyFlags is 0x2, so modemTypeLTE5366 is true
        // and the other two are false, and the root section below is skipped because 0x2 & 0x5 is
        // 0. A null type matches none of the three constants, so every type-specific view is
        // hidden.
        if ((dirtyFlags & 0x6L) != 0) {

                // read ModemType.SAGEMCOM_5366TN.equals(modemType)
                modemTypeTN5366 = ModemType.SAGEMCOM_5366TN.equals(modemType);
                // read ModemType.SAGEMCOM_5366LTE.equals(modemType)
                modemTypeLTE5366 = ModemType.SAGEMCOM_5366LTE.equals(modemType);
                // read ModemType.SAGEMCOM_3864V3.equals(modemType)
                modemTypeV3 = ModemType.SAGEMCOM_3864V3.equals(modemType);
            if((dirtyFlags & 0x6L) != 0) {
                if(modemTypeLTE5366) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Chooses between two string resources by whether the type is LTE. The text stays
                // null when this block is skipped, and it is applied below only under the same 0x6
                // mask.
                infoViewResourcesGetString = infoView.getResources().getString((modemTypeLTE5366) ? (2131954326) : (2131954325));
        }
        // V3 shows the logos, image and icon; TN shows its two animations; LTE shows the title,
        // its two animations and lteDetails. At most one group is visible, since the type can
        // equal only one constant.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setVisible(this.brandLogo, modemTypeV3);
            ViewBindingAdapters.setVisible(this.image, modemTypeV3);
            ViewBindingAdapters.setVisible(this.typeLogo, modemTypeV3);
            ViewBindingAdapters.setVisible(this.titleText, modemTypeLTE5366);
            this.infoView.setMiddleText(infoViewResourcesGetString);
            ViewBindingAdapters.setVisible(this.iconView, modemTypeV3);
            ViewBindingAdapters.setVisible(this.tnAnimationA, modemTypeTN5366);
            ViewBindingAdapters.setVisible(this.lteAnimationA, modemTypeLTE5366);
            ViewBindingAdapters.setVisible(this.tnAnimationB, modemTypeTN5366);
            ViewBindingAdapters.setVisible(this.lteAnimationB, modemTypeLTE5366);
            ViewBindingAdapters.setVisible(this.lteDetails, modemTypeLTE5366);
        }
        // Root visibility follows modemConnected on its own bit 0x1 or on a full pass, independent
        // of the type.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.setVisible(this.rootLayout, modemConnected);
        }
        // Subtitle and help text depend on no variable, so they are set only on a full pass. The
        // SDK check gates setContentDescription, which the platform offers from API level 4.
        if ((dirtyFlags & 0x4L) != 0) {
            au.com.velnelor.express.views.binding.TextAttributeAdapter.setTextValue(this.subtitleText, subtitleText.getResources().getString(2131954327), null);
        if (getBuildSdkInt() >= 4) {
            helpText.setContentDescription(helpText.getResources().getString(2131951658, helpText.getResources().getString(2131954328)));
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
