/*
 * Drives a modem-type card. Depending on which of three ModemType constants is set, it toggles
 * icons, three Lottie animations and a secondary layout. It also chooses between two string
 * resources for a label and for a LabelValueView. A separate boolean shows or hides the whole
 * root. Each setter stores its value, marks its own bit and requests a rebind; executeBindings
 * works from a snapshot of those bits, so a selection change alone does not touch the
 * modem-specific views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.LabelValueView;

import com.airbnb.lottie.LottieAnimationView;

public class ModemTypeBinding5 extends ModemTypeBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final LinearLayout secondaryLayout;
    private final ImageView iconView;
    private final TextView labelView;
    private final LottieAnimationView animationOne;
    private final LottieAnimationView animationTwo;
    private final LottieAnimationView animationThree;
    // bit 1: selected, bit 2: modemType, bit 4: full rebind
    private long dirtyFlags;

    public ModemTypeBinding5(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, all views of the layout, from the root at 0 to the icon view at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ModemTypeBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[9], (ImageView) bindings[5], (LabelValueView) bindings[7]);
        this.dirtyFlags = -1L;
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryLayout = (LinearLayout)  bindings[1];
        this.secondaryLayout.setTag(null);
        this.iconView = (ImageView)  bindings[10];
        this.iconView.setTag(null);
        this.labelView = (TextView)  bindings[2];
        this.labelView.setTag(null);
        this.animationOne = (LottieAnimationView)  bindings[4];
        this.animationOne.setTag(null);
        this.animationTwo = (LottieAnimationView)  bindings[6];
        this.animationTwo.setTag(null);
        this.animationThree = (LottieAnimationView)  bindings[8];
        this.animationThree.setTag(null);
        this.infoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 838 takes a Boolean that is unboxed, so null throws NullPointerException. Id 479
        // takes a ModemType, and any other id returns false.
        if (838 == variableId) {
            setSelected((Boolean) variable);
        } else if (479 != variableId) {
            return false;
        } else {
            setModemType((ModemType) variable);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModemType(ModemType modemType) {
        this.mModemType = modemType;
        synchronized (this) {
            // Bit 2 is the modem-type bit tested by mask 6 in executeBindings.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(479);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean modemTypeSagemcom5366LTE = false;
        boolean modemTypeSagemcom5366TN = false;
        String infoViewModemNameText = null;
        boolean modemTypeSagemcom3864V3 = false;
        String labelViewText = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean selected = this.mSelected;
        ModemType modemType = this.mModemType;
        // Mask 6 is the modem-type bit 2 plus the full-rebind bit 4.
        long dirtyFlags2 = 6 & dirtyFlags;
        if (dirtyFlags2 != 0) {
            // Calling equals on the constant makes a null modemType yield false for all three
            // tests. With no type, every variant-specific view is hidden and the non-LTE strings
            // are used.
            modemTypeSagemcom5366TN = ModemType.SAGEMCOM_5366TN.equals(modemType);
            modemTypeSagemcom5366LTE = ModemType.SAGEMCOM_5366LTE.equals(modemType);
            modemTypeSagemcom3864V3 = ModemType.SAGEMCOM_3864V3.equals(modemType);
            if (dirtyFlags2 != 0) {
                if (modemTypeSagemcom5366TN) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((dirtyFlags & 6) != 0) {
                if (modemTypeSagemcom5366LTE) {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                }
            }
            // Only the LTE test chooses within each resource pair, so the TN and V3 constants both
            // get the second string of each pair.
            infoViewModemNameText = this.infoView.getResources().getString(modemTypeSagemcom5366LTE ? 2131954313 : 2131954312);
            labelViewText = this.labelView.getResources().getString(modemTypeSagemcom5366LTE ? 2131954295 : 2131954294);
        }
        boolean modemSagemcom5366 = false;
        // The first animation is shared: it is shown for either the TN or the LTE constant.
        if ((dirtyFlags & 6) != 0) {
            if (modemTypeSagemcom5366TN) {
                modemSagemcom5366 = true;
            } else {
                modemSagemcom5366 = modemTypeSagemcom5366LTE;
            }
        }
        // Example: with the LTE constant set, secondaryLayout, animationOne and animationThree
        // become visible. The three icons, iconView and animationTwo are hidden, and both texts
        // use the LTE resources.
        if ((dirtyFlags & 6) != 0) {
            ViewBindingAdapters.setVisible(this.firstIcon, modemTypeSagemcom3864V3);
            ViewBindingAdapters.setVisible(this.secondIcon, modemTypeSagemcom3864V3);
            ViewBindingAdapters.setVisible(this.thirdIcon, modemTypeSagemcom3864V3);
            ViewBindingAdapters.setVisible(this.secondaryLayout, modemTypeSagemcom5366LTE);
            ViewBindingAdapters.setVisible(this.iconView, modemTypeSagemcom3864V3);
            TextAttributeAdapter.setTextValue(this.labelView, labelViewText, null);
            ViewBindingAdapters.setVisible(this.animationOne, modemSagemcom5366);
            ViewBindingAdapters.setVisible(this.animationTwo, modemTypeSagemcom5366TN);
            ViewBindingAdapters.setVisible(this.animationThree, modemTypeSagemcom5366LTE);
            this.infoView.setMiddleText(infoViewModemNameText);
        }
        // Mask 5 is the selected bit 1 plus the full-rebind bit 4, so the root's visibility
        // follows selected independently of the modem type.
        if ((dirtyFlags & 5) != 0) {
            ViewBindingAdapters.setVisible(this.rootLayout, selected);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            // Bit 1 feeds only the root visibility check.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }
}
