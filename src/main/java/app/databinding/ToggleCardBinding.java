/*
 * Concrete binding for a card with a ToggleSwitch and a description view, backed by three string
 * fields held in CardToggleBinding. Each setter stores its string, sets one dirty bit and requests
 * a rebind: 0x1 for primaryText, 0x2 for secondaryText and 0x4 for tertiaryText. Bit 0x8 means
 * full invalidation and is the only bit that sets the card's content description.
 */
package app.databinding;

import android.view.View;

/**
 * Builds the description from the primary and secondary text. The switch is checked exactly when
 * tertiaryText is not empty.
 */
public class ToggleCardBinding extends CardToggleBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only iconView is found by id, at slot 4. Slot 0 is the root layout, and slots 1 to 3 are
        // the views passed to the super constructor.
        sViewsWithIds.put(au.com.velnelor.express.R.id.iconView, 4);
    }
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ToggleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToggleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (au.com.velnelor.express.views.widgets.ToggleSwitch) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toggleSwitch.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both the 0xb and 0xc masks, so a full invalidation redoes the
                // description, the content description and the switch.
                mDirtyFlags = 0x8L;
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
        // Id 806 reaches setFooterText, which stores into tertiaryText, the field that drives the
        // switch.
        if (762 == variableId) {
            setPrimaryText((java.lang.String) variable);
        }
        else if (752 == variableId) {
            setSecondaryText((java.lang.String) variable);
        }
        else if (806 == variableId) {
            setFooterText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSecondaryText(java.lang.String secondaryText) {
        this.secondaryText = secondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(752);
        super.requestRebind();
    }
    public void setPrimaryText(java.lang.String primaryText) {
        this.primaryText = primaryText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }
    /**
     * Example: setFooterText("on") sets bit 0x4. Because 0x4 & 0xc is non-zero the switch becomes
     * checked, while 0x4 & 0xb is 0, so the description keeps its text. Passing null or an empty
     * string unchecks the switch.
     */
    public void setFooterText(java.lang.String tertiaryText) {
        this.tertiaryText = tertiaryText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(806);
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
        java.lang.String primaryText = this.primaryText;
        java.lang.String secondaryText = this.secondaryText;
        java.lang.String tertiaryText = this.tertiaryText;
        java.lang.String descriptionText = null;
        boolean tertiaryTextIsValid = false;

        // 0xb is 0x8 | 0x2 | 0x1. The description uses both primary and secondary text, so a
        // change to either, or a full invalidation, rebuilds it. AppUtils.getStringRes receives
        // secondaryText before primaryText.
        if ((dirtyFlags & 0xbL) != 0) {
            descriptionText = au.com.velnelor.express.general.util.AppUtils.getStringRes(2131952549, secondaryText, primaryText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            tertiaryTextIsValid = !android.text.TextUtils.isEmpty(tertiaryText);
        }
        // Neither string here depends on a variable, so it is set only on full invalidation, and
        // the check skips it when getBuildSdkInt() is below 4.
        if ((dirtyFlags & 0x8L) != 0) {
            if (getBuildSdkInt() >= 4) {
                cardView.setContentDescription(cardView.getResources().getString(2131951656, cardView.getResources().getString(2131952728)));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, tertiaryTextIsValid);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
        }
    }
}
