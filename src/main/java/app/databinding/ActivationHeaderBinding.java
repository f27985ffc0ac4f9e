/*
 * Binds a header layout whose texts, arrow icon and view visibility switch between two states
 * chosen by one enabled flag, plus a style listener applied to the status text. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object's lock and updates only the views whose masks they hit. The
 * included layout held in toggleGroup is a child binding, so invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to it.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.ButtonLayout;
import resources.DrawableResolver;

public class ActivationHeaderBinding extends PlanDetailBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // mapBindings fills 17 slots; the root in slot 0 includes one layout, whose binding lands
        // in slot 13.
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(0,
                new String[] {"activation_header_layout"},
                new int[] {13},
                new int[] {R.layout.activation_header_layout});
        // Views found by resource id rather than by binding tag go to slots 14 to 16, and the
        // constructor leaves their tags alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activation_header, 14);
        sViewsWithIds.put(R.id.business_inspirations, 15);
        sViewsWithIds.put(R.id.auxiliary_layout, 16);
    }

    /**
     * Bits: 1 included layout changed, 2 style, 4 enabled, 8 full rebind. It starts with every bit
     * set until the constructor's invalidateAll replaces it with 8.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout5;

    public ActivationHeaderBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivationHeaderBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 1 is the count of observable local fields, matching localFieldId 0 in onFieldChange.
        // The casts rely on the slot order fixed by the layout, so a layout change means changing
        // these indices too.
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[9],
                (TextView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[14],
                (TextView) bindings[8],
                (Button) bindings[10],
                (ImageView) bindings[3],
                (ImageView) bindings[5],
                (ImageView) bindings[7],
                (FixedRatioImageBinding3) bindings[13],
                (ButtonLayout) bindings[16],
                (AppCompatImageView) bindings[15],
                (TextView) bindings[11],
                (TextView) bindings[12]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.badgeImage.setTag(null);
        this.statusText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.usageText.setTag(null);
        this.actionButton.setTag(null);
        this.iconImage.setTag(null);
        this.arrowImage.setTag(null);
        this.noteText.setTag(null);
        // Links the included binding to this one as its container, so rebind requests from it go
        // through this binding.
        setContainedBinding(this.toggleGroup);
        this.rootLayout5 = (LinearLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.footerText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass fill every view.
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks bit 1. No mask in executeBindings contains bit 1, so the rebind it
     * causes only runs the included binding's own bindings.
     */
    private boolean onHeaderChanged(FixedRatioImageBinding3 header, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(362);
        super.requestRebind();
    }

    @Override
    public void setStyle(TextAttributeAdapter.OnLinkClickListener style) {
        this.style = style;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(518);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the pending bits under the lock. A setter running during this pass sets
        // fresh bits and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        TextAttributeAdapter.OnLinkClickListener style = this.style;
        // These defaults stay when mask 12 is not hit. They are never applied then, because the
        // view updates below test the same mask.
        boolean headerDisabledVal = false;
        boolean headerEnabledVal = this.enabled;
        Drawable headerIconVal = null;
        String headerTitleCMSVal = null;
        String headerDeactivateFootnoteVal = null;
        String headerSubtitleCMSVal = null;
        String headerActivationPriceCMSVal = null;
        String headerTitleVal = null;

        if ((dirtyFlags & 14) != 0) {
            if ((dirtyFlags & 12) != 0) {
                if (headerEnabledVal) {
                    dirtyFlags |= 32;
                    dirtyFlags |= 512;
                    dirtyFlags |= 2048;
                    dirtyFlags |= 8192;
                    dirtyFlags |= 32768;
                }
                else {
                    dirtyFlags |= 16;
                    dirtyFlags |= 256;
                    dirtyFlags |= 1024;
                    dirtyFlags |= 4096;
                    dirtyFlags |= 16384;
                }
            }
            if ((dirtyFlags & 14) != 0) {
                if (headerEnabledVal) {
                    dirtyFlags |= 128;
                }
                else {
                    dirtyFlags |= 64L;
                }
            }
            // Each text and the icon picks one of two resources by enabled; headerDisabledVal is
            // its inverse and drives the views meant for the off state.
            if ((dirtyFlags & 12) != 0) {
                headerIconVal = DrawableResolver.getDrawable(this.arrowImage.getContext(), headerEnabledVal ? 2131231228 : 2131231579);
                headerTitleCMSVal = this.actionButton.getResources().getString(headerEnabledVal ? 2131951719 : 2131951901);
                headerDeactivateFootnoteVal = this.titleText.getResources().getString(headerEnabledVal ? 2131951700 : 2131951884);
                headerSubtitleCMSVal = headerEnabledVal ? this.subtitleText.getResources().getString(2131951701) : this.subtitleText.getResources().getString(2131951819);
                headerActivationPriceCMSVal = this.priceText.getResources().getString(headerEnabledVal ? 2131951703 : 2131951820);
                headerDisabledVal = !headerEnabledVal;
            }
            // Computed under mask 14, not 12, because a style change alone must bind the status
            // text again, and setTextValue needs the text along with the style.
            headerTitleVal = headerEnabledVal ? this.statusText.getResources().getString(2131951926) : this.statusText.getResources().getString(2131951925);
        }
        // setVisible gets the disabled flag for the badge, date, icon and footer and the enabled
        // flag for usage and note, so the two groups always take opposite values.
        if ((dirtyFlags & 12) != 0) {
            ViewBindingAdapters.setVisible(this.badgeImage, headerDisabledVal);
            // The subtitle gets no link listener; only the status text below uses style.
            TextAttributeAdapter.setTextValue(this.subtitleText, headerSubtitleCMSVal, null);
            TextViewBindingAdapter.setText(this.priceText, headerActivationPriceCMSVal);
            ViewBindingAdapters.setVisible(this.dateText, headerDisabledVal);
            ViewBindingAdapters.setVisible(this.usageText, headerEnabledVal);
            TextViewBindingAdapter.setText(this.actionButton, headerTitleCMSVal);
            ViewBindingAdapters.setVisible(this.iconImage, headerDisabledVal);
            ImageViewBindingAdapter.setImageDrawable(this.arrowImage, headerIconVal);
            ViewBindingAdapters.setVisible(this.noteText, headerEnabledVal);
            ViewBindingAdapters.setVisible(this.footerText, headerDisabledVal);
            TextViewBindingAdapter.setText(this.titleText, headerDeactivateFootnoteVal);
        }
        if ((dirtyFlags & 14) != 0) {
            TextAttributeAdapter.setTextValue(this.statusText, headerTitleVal, style);
        }
        // Runs the included binding on every pass, whatever bits were set, so its own pending
        // changes are flushed together with this one.
        ViewDataBinding.executeBindingsOn(this.toggleGroup);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toggleGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.toggleGroup.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((FixedRatioImageBinding3) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Hands the same owner to the included binding, so both bindings observe with one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toggleGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (518 == variableId) {
            setStyle((TextAttributeAdapter.OnLinkClickListener) variable);
        }
        else if (362 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
