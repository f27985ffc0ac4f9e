/*
 * Shows the power-on step of a setup guide for one modem type and switches which views appear for
 * that type. setSelected marks bit 0x1, setModemType 0x2 and invalidateAll 0x4. On a modem-type
 * change, executeBindings asks ModemGuideStep.POWER_ON for that type's instruction and detail
 * text. It compares the type with three ModemType constants to decide which views are visible: the
 * image, the steps list, two animations and the status text. The selected flag sets the visibility
 * of the whole container, and a full refresh writes the fixed resource strings.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType;
import au.com.velnelor.express.moa.setupguide.guide.modems.nbn.ModemGuideStep;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.LabelValueView;

import com.airbnb.lottie.LottieAnimationView;

public class ModemGuideBinding extends ModemTypeBinding9 {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LottieAnimationView animationFirst;
    @NonNull
    private final LottieAnimationView animationSecond;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final LabelValueView labelValue;
    @NonNull
    private final LinearLayout steps;
    @NonNull
    private final TextView actionText;
    @NonNull
    private final TextView stepSubtitle;
    @NonNull
    private final TextView stepTitle;
    @NonNull
    private final TextView statusText;
    /**
     * Set to every bit in the constructor before invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags;

    public ModemGuideBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Ten slots: 0 container, 1 steps, 2 and 3 step title and subtitle, 4 image, 5 and 6
        // animations, 7 label-value view, 8 status text, 9 action text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ModemGuideBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The image view is handed to the superclass and reached later as this.image.
        super(bindingComponent, root, 0, (ImageView) bindings[4]);
        this.mDirtyFlags = -1;
        this.image.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.steps = (LinearLayout) bindings[1];
        this.steps.setTag(null);
        this.stepTitle = (TextView) bindings[2];
        this.stepTitle.setTag(null);
        this.stepSubtitle = (TextView) bindings[3];
        this.stepSubtitle.setTag(null);
        this.animationFirst = (LottieAnimationView) bindings[5];
        this.animationFirst.setTag(null);
        this.animationSecond = (LottieAnimationView) bindings[6];
        this.animationSecond.setTag(null);
        this.labelValue = (LabelValueView) bindings[7];
        this.labelValue.setTag(null);
        this.statusText = (TextView) bindings[8];
        this.statusText.setTag(null);
        this.actionText = (TextView) bindings[9];
        this.actionText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone reruns every block in executeBindings, because it is part of both the 0x5
            // and the 0x6 masks.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (838 == variableId) {
            // The Boolean is unboxed into setSelected's boolean parameter, so the value must be
            // non-null.
            this.setSelected((Boolean) variable);
        } else if (479 == variableId) {
            this.setModemType((ModemType) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModemType(@Nullable final ModemType modemType) {
        // Stores into the superclass field, then marks the modem-type bit.
        this.mModemType = modemType;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(479);
        super.requestRebind();
    }

    @Override
    public void setSelected(final boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean mSelected = this.mSelected;
        ModemType mModemType = this.mModemType;
        // 0x5 is selected or refresh; 0x6 is modem type or refresh.
        final long dirtySelected = dirtyFlags & 0x5L;
        final long dirtyModemType = dirtyFlags & 0x6L;
        String stepPowerOn = null;
        String powerOnLabel = null;
        boolean is5366tn = false;
        boolean is5366lte = false;
        boolean is3864v3 = false;
        // Each comparison calls equals on the constant, so a null modem type gives false for all
        // three flags.
        if (dirtyModemType != 0L) {
            final ModemGuideStep powerOn = ModemGuideStep.POWER_ON;
            stepPowerOn = powerOn.getPowerOnInstruction(mModemType);
            is5366tn = ModemType.SAGEMCOM_5366TN.equals(mModemType);
            is5366lte = ModemType.SAGEMCOM_5366LTE.equals(mModemType);
            powerOnLabel = powerOn.getPowerOnDetail(mModemType);
            is3864v3 = ModemType.SAGEMCOM_3864V3.equals(mModemType);
        }
        if (dirtyModemType != 0L) {
            // Each visible view depends on exactly one flag, so for a type that matches none of
            // the three constants, all six setVisible calls here get false.
            ViewBindingAdapters.setVisible(this.image, is3864v3);
            // is5366lte drives three views together: the steps list, the second animation and the
            // status text.
            ViewBindingAdapters.setVisible(this.steps, is5366lte);
            ViewBindingAdapters.setVisible(this.animationFirst, is5366tn);
            ViewBindingAdapters.setVisible(this.animationSecond, is5366lte);
            // The detail string goes to the middle text of the label-value view, and the
            // instruction string goes to the action text below.
            this.labelValue.setMiddleText(powerOnLabel);
            ViewBindingAdapters.setVisible(this.statusText, is5366lte);
            TextAttributeAdapter.setTextValue(this.actionText, stepPowerOn, null);
        }
        if (dirtySelected != 0L) {
            // Only the selected flag touches the container, so a type change alone leaves its
            // visibility as it was.
            ViewBindingAdapters.setVisible(this.container, mSelected);
        }
        // These strings depend on nothing set from outside, so they are written only on a full
        // refresh.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // Each description nests one resource string as the format argument of another, as
                // in DetailsBinding2.
                this.stepTitle.setContentDescription(this.stepTitle.getResources().getString(2131951658, this.stepTitle.getResources().getString(2131954239)));
                this.statusText.setContentDescription(this.statusText.getResources().getString(2131951658, this.statusText.getResources().getString(2131954099)));
            }
            TextAttributeAdapter.setTextValue(this.stepSubtitle, this.stepSubtitle.getResources().getString(2131954238), null);
        }
    }
}
