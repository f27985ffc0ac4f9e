/*
 * Sets the visibility and label texts of a modem details card according to which of three
 * ModemType constants is current, and ties the details layout to a selected flag. setSelected and
 * setModemType each store their value, set a dirty bit and request a rebind. executeBindings takes
 * the flags under the lock and compares the type to the constants once. It then picks label
 * strings from resources and applies visibility and text only to views whose inputs changed. The
 * constructor ends with invalidateAll, so the first pass also writes the fixed subtitle.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class ModemTypeBinding2 extends ModemTypeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout detailsLayout;
    private final android.widget.LinearLayout statusLayout;
    private final com.airbnb.lottie.LottieAnimationView animationView;
    private final au.com.velnelor.express.views.layouts.LabelValueView primaryLabel;
    private final android.widget.TextView subtitleView;
    private final android.widget.TextView secondaryView;
    private final com.airbnb.lottie.LottieAnimationView primaryAnimationView;
    private final com.airbnb.lottie.LottieAnimationView secondaryAnimationView;
    private final au.com.velnelor.express.views.layouts.LabelValueView primaryValueView;
    private final au.com.velnelor.express.views.layouts.LabelValueView secondaryValueView;
    private final com.airbnb.lottie.LottieAnimationView statusAnimationView;
    /**
     * Bit 0x1 is selected, 0x2 the modem type and 0x4 a full rebind. executeBindings also ORs bits
     * 0x8 to 0x100 into its local copy, and only into that copy.
     */
    private long mDirtyFlags = -1L;

    public ModemTypeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots are filled. Slots 3 and 8 are passed to the superclass as image views,
        // and the rest are held in this class's fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ModemTypeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives modemImage and checkIcon, so their tags are cleared through the
        // inherited fields.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[8]);
        this.modemImage.setTag(null);
        this.checkIcon.setTag(null);
        this.detailsLayout = (android.widget.LinearLayout) bindings[0];
        this.detailsLayout.setTag(null);
        this.statusLayout = (android.widget.LinearLayout) bindings[1];
        this.statusLayout.setTag(null);
        this.animationView = (com.airbnb.lottie.LottieAnimationView) bindings[10];
        this.animationView.setTag(null);
        this.primaryLabel = (au.com.velnelor.express.views.layouts.LabelValueView) bindings[11];
        this.primaryLabel.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[12];
        this.subtitleView.setTag(null);
        this.secondaryView = (android.widget.TextView) bindings[2];
        this.secondaryView.setTag(null);
        this.primaryAnimationView = (com.airbnb.lottie.LottieAnimationView) bindings[4];
        this.primaryAnimationView.setTag(null);
        this.secondaryAnimationView = (com.airbnb.lottie.LottieAnimationView) bindings[5];
        this.secondaryAnimationView.setTag(null);
        this.primaryValueView = (au.com.velnelor.express.views.layouts.LabelValueView) bindings[6];
        this.primaryValueView.setTag(null);
        this.secondaryValueView = (au.com.velnelor.express.views.layouts.LabelValueView) bindings[7];
        this.secondaryValueView.setTag(null);
        this.statusAnimationView = (com.airbnb.lottie.LottieAnimationView) bindings[9];
        this.statusAnimationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 838 maps to selected and 479 to the modem type. Any other id returns false with no
        // state change.
        if (838 == variableId) {
            setSelected((boolean) variable);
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
        // Both values are read after the flags are cleared, so a setter that runs during this pass
        // sets a fresh bit and triggers another pass.
        boolean selectedGet = mSelected;
        au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType modemTypeGet = mModemType;

        java.lang.String primaryValueViewResourcesGetString = null;
        boolean modemTypemodemTypeSAGEMCOM_5366LTEBooleanfalseBooleantrue = false;
        boolean modemTypemodemTypeSAGEMCOM_3864V3BooleanfalseBooleantrue = false;
        java.lang.String primaryLabelResourcesGetString = null;
        java.lang.String secondaryValueViewResourcesGetString = null;
        boolean modemTypemodemTypeSAGEMCOM_5366TNBooleanfalseBooleantrue = false;

        // Mask 0x6 means the type changed or a full rebind is due. equals is called on each
        // constant with the current value, so a null type makes all three tests false instead of
        // throwing.
        if ((dirtyFlags & 0x6L) != 0) {

                // read ModemType.SAGEMCOM_5366LTE.equals(modemType)
                modemTypemodemTypeSAGEMCOM_5366LTEBooleanfalseBooleantrue = au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType.SAGEMCOM_5366LTE.equals(modemTypeGet);
                // read ModemType.SAGEMCOM_5366TN.equals(modemType)
                modemTypemodemTypeSAGEMCOM_5366TNBooleanfalseBooleantrue = au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType.SAGEMCOM_5366TN.equals(modemTypeGet);
                // read ModemType.SAGEMCOM_3864V3.equals(modemType)
                modemTypemodemTypeSAGEMCOM_3864V3BooleanfalseBooleantrue = au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType.SAGEMCOM_3864V3.equals(modemTypeGet);
            if ((dirtyFlags & 0x6L) != 0) {
                // These bits only record in the local flags which branch was taken. The writes
                // below read the booleans themselves, not these bits.
                if(modemTypemodemTypeSAGEMCOM_5366LTEBooleanfalseBooleantrue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(modemTypemodemTypeSAGEMCOM_5366LTEBooleanfalseBooleantrue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // All three strings are chosen by the 5366LTE test alone. That type gets the first
                // id of each pair; every other type, null included, gets the second.
                primaryValueViewResourcesGetString = this.primaryValueView.getResources().getString(modemTypemodemTypeSAGEMCOM_5366LTEBooleanfalseBooleantrue ? 2131954331 : 2131954330);
                primaryLabelResourcesGetString = this.primaryLabel.getResources().getString(modemTypemodemTypeSAGEMCOM_5366LTEBooleanfalseBooleantrue ? 2131954335 : 2131954334);
                secondaryValueViewResourcesGetString = this.secondaryValueView.getResources().getString(modemTypemodemTypeSAGEMCOM_5366LTEBooleanfalseBooleantrue ? 2131954333 : 2131954332);
        }

        // Each view follows a single test. 3864V3 drives modemImage and checkIcon. 5366LTE drives
        // the status layout, animationView, secondaryView and the secondary animation. 5366TN
        // drives the primary and status animations. For example, with 5366TN current, every view
        // tied to the other two tests receives false, and the labels use the non-LTE strings.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setVisible(this.modemImage, modemTypemodemTypeSAGEMCOM_3864V3BooleanfalseBooleantrue);
            ViewBindingAdapters.setVisible(this.checkIcon, modemTypemodemTypeSAGEMCOM_3864V3BooleanfalseBooleantrue);
            ViewBindingAdapters.setVisible(this.statusLayout, modemTypemodemTypeSAGEMCOM_5366LTEBooleanfalseBooleantrue);
            ViewBindingAdapters.setVisible(this.animationView, modemTypemodemTypeSAGEMCOM_5366LTEBooleanfalseBooleantrue);
            this.primaryLabel.setValue(primaryLabelResourcesGetString);
            ViewBindingAdapters.setVisible(this.secondaryView, modemTypemodemTypeSAGEMCOM_5366LTEBooleanfalseBooleantrue);
            ViewBindingAdapters.setVisible(this.primaryAnimationView, modemTypemodemTypeSAGEMCOM_5366TNBooleanfalseBooleantrue);
            ViewBindingAdapters.setVisible(this.secondaryAnimationView, modemTypemodemTypeSAGEMCOM_5366LTEBooleanfalseBooleantrue);
            this.primaryValueView.setValue(primaryValueViewResourcesGetString);
            this.secondaryValueView.setValue(secondaryValueViewResourcesGetString);
            ViewBindingAdapters.setVisible(this.statusAnimationView, modemTypemodemTypeSAGEMCOM_5366TNBooleanfalseBooleantrue);

        }
        // Mask 0x5 is the selected bit plus full rebind, so changing only the type (0x2) leaves
        // the details layout's visibility as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.setVisible(this.detailsLayout, selectedGet);
        }
        // The subtitle uses no variable, so it is written only on a full rebind. The null third
        // argument is passed to TextAttributeAdapter unchanged.
        if ((dirtyFlags & 0x4L) != 0) {
            TextAttributeAdapter.setTextValue(this.subtitleView, this.subtitleView.getResources().getString(2131954336), null);
        }
    }


    @Override
    public void setSelected(boolean Selected) {
        // The field is written before the bit is set. The bit is set under the lock
        // executeBindings takes, so a pass that already swapped its flags leaves this change for
        // the next pass.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }
    @Override
    public void setModemType(au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType ModemType) {
        this.mModemType = ModemType;
        synchronized(this) {
            // Bit 0x2 reruns every type-dependent write in the next pass; the details layout is
            // not refreshed by this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(479);
        super.requestRebind();
    }

    @Override
    public void setModem(ModemType Modem) {
        this.mModem = Modem;
    }
}
