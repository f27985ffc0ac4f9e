/*
 * Shows the device image, animations, labels and footer that fit one modem type, and shows the
 * outer container only while the row is selected. setModemType and setSelected store their value,
 * set a dirty bit and request a rebind. executeBindings compares the type with three ModemType
 * constants, called here the TN, LTE and V3 types after their suffixes, and turns each comparison
 * into visibility and label text. Because type and selection use separate masks, changing one
 * leaves the views driven by the other untouched.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType;

public class ModemSetupBinding extends ModemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // With no id map, all fourteen slots of the bindings array come from the layout's binding
        // tags.
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.LinearLayout footerLayout;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView firstLottie;
    @NonNull
    private final android.widget.ImageView firstIcon;
    @NonNull
    private final android.widget.LinearLayout secondContainer;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView secondLottie;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView secondLabel;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView fourthLottie;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView fifthLottie;
    @NonNull
    private final au.com.velnelor.express.views.layouts.LabelValueView first;
    @NonNull
    private final au.com.velnelor.express.views.layouts.LabelValueView second;

    /**
     * Bit 0x1 marks selected, 0x2 marks modemType and 0x4 a full rebind.
     */
    private long dirtyFlags = -1;
    public ModemSetupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }
    private ModemSetupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 10 and 5 are handed to the superclass; the deviceImage, selectionIcon and
        // statusIcon fields whose tags are cleared below are held there.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.deviceImage.setTag(null);
        this.firstIcon = (android.widget.ImageView) bindings[12];
        this.firstIcon.setTag(null);
        this.firstLottie = (com.airbnb.lottie.LottieAnimationView) bindings[11];
        this.firstLottie.setTag(null);
        this.fifthLottie = (com.airbnb.lottie.LottieAnimationView) bindings[8];
        this.fifthLottie.setTag(null);
        this.fourthLottie = (com.airbnb.lottie.LottieAnimationView) bindings[6];
        this.fourthLottie.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[9];
        this.footerLayout.setTag(null);
        this.secondLabel = (com.airbnb.lottie.LottieAnimationView) bindings[3];
        this.secondLabel.setTag(null);
        this.secondLottie = (com.airbnb.lottie.LottieAnimationView) bindings[2];
        this.secondLottie.setTag(null);
        this.secondContainer = (android.widget.LinearLayout) bindings[13];
        this.secondContainer.setTag(null);
        this.selectionIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.first = (au.com.velnelor.express.views.layouts.LabelValueView) bindings[4];
        this.first.setTag(null);
        this.second = (au.com.velnelor.express.views.layouts.LabelValueView) bindings[7];
        this.second.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone is enough, since it lies in both masks 0x6 and 0x5 and so
                // rebinds every view.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 838 unboxes and needs a non-null Boolean, id 479 takes a ModemType or null; any other
        // id returns false.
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
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            // A change made while a pass is running lands in the field after executeBindings has
            // cleared it, so it triggers one more pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }
    @Override
    public void setModemType(@Nullable au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType modemType) {
        this.modemType = modemType;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(479);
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
            // Reading and clearing together under the lock means each pending change is handled by
            // exactly one pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean selected = this.selected;
        ModemType modemType = this.modemType;
        boolean modemTypeIs5366TNOr5366LTE = false;
        boolean modemTypeEqualsSagemcom5366TN = false;
        boolean modemTypeEqualsSagemcom5366LTE = false;
        boolean modemTypeEqualsSagemcom3864V3 = false;
        java.lang.String firstText = null;
        java.lang.String secondText = null;

        // Calling equals on the constant means a null modemType makes all three tests false, so
        // every type-specific view is hidden and both labels take their fallback strings.
        if ((dirtyFlags & 0x6L) != 0) {
                // read ModemType.SAGEMCOM_5366TN.equals(modemType)
                modemTypeEqualsSagemcom5366TN = ModemType.SAGEMCOM_5366TN.equals(modemType);
                // read ModemType.SAGEMCOM_5366LTE.equals(modemType)
                modemTypeEqualsSagemcom5366LTE = ModemType.SAGEMCOM_5366LTE.equals(modemType);
                // read ModemType.SAGEMCOM_3864V3.equals(modemType)
                modemTypeEqualsSagemcom3864V3 = ModemType.SAGEMCOM_3864V3.equals(modemType);
            // Bits 0x8 to 0x100 are set only in this local copy, to record which way each
            // comparison went.
            if((dirtyFlags & 0x6L) != 0) {
                if(modemTypeEqualsSagemcom5366TN) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modemTypeEqualsSagemcom5366LTE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modemTypeEqualsSagemcom3864V3) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // Each label chooses between two strings: the LTE type gives the first label its
                // alternative text and the V3 type gives the second label its alternative; any
                // other type, or null, gets the other string of each pair.
                firstText = first.getResources().getString(modemTypeEqualsSagemcom5366LTE ? 2131954316 : 2131954315);
                secondText = second.getResources().getString(modemTypeEqualsSagemcom3864V3 ? 2131954319 : 2131954320);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // The first animation serves both the TN and LTE types, so it is shown when either
                // comparison matched.
                modemTypeIs5366TNOr5366LTE = modemTypeEqualsSagemcom5366TN || modemTypeEqualsSagemcom5366LTE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Visibility by type: V3 shows the device image, selection icon, status icon and
                // first icon; TN shows the second and fourth animations; LTE shows the second
                // container, the second label animation, the fifth animation and the footer.
                // Example: the LTE type shows the first animation plus its four views and hides
                // the rest.
                ViewBindingAdapters.setVisible(this.deviceImage, modemTypeEqualsSagemcom3864V3);
                ViewBindingAdapters.setVisible(this.selectionIcon, modemTypeEqualsSagemcom3864V3);
                ViewBindingAdapters.setVisible(this.statusIcon, modemTypeEqualsSagemcom3864V3);
                ViewBindingAdapters.setVisible(this.firstLottie, modemTypeIs5366TNOr5366LTE);
                ViewBindingAdapters.setVisible(this.firstIcon, modemTypeEqualsSagemcom3864V3);
                ViewBindingAdapters.setVisible(this.secondContainer, modemTypeEqualsSagemcom5366LTE);
                ViewBindingAdapters.setVisible(this.secondLottie, modemTypeEqualsSagemcom5366TN);
                ViewBindingAdapters.setVisible(this.secondLabel, modemTypeEqualsSagemcom5366LTE);
                this.first.setMiddleText(firstText);
                ViewBindingAdapters.setVisible(this.fourthLottie, modemTypeEqualsSagemcom5366TN);
                this.second.setMiddleText(secondText);
                ViewBindingAdapters.setVisible(this.fifthLottie, modemTypeEqualsSagemcom5366LTE);
                ViewBindingAdapters.setVisible(this.footerLayout, modemTypeEqualsSagemcom5366LTE);
        }
        // Mask 0x5 leaves out the type bit, so selecting or deselecting only toggles the outer
        // container and never recomputes its contents.
        if ((dirtyFlags & 0x5L) != 0) {
                ViewBindingAdapters.setVisible(this.containerLayout, selected);
        }
    }
}
