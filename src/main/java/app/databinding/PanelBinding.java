/*
 * Binds a panel layout, holding a value line, primary and secondary buttons and a footer label, to
 * four string variables. Each setter stores its string, sets one bit of mDirtyFlags (0x1, 0x2, 0x4
 * or 0x8) and requests a rebind. invalidateAll sets 0x10, which every mask in executeBindings
 * includes. executeBindings then sets the text of only those views whose bit, or the full-pass
 * bit, is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PanelBinding extends ButtonLayoutBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views looked up by id: mapBindings puts each one into the slot given here, filling slots
        // 5 to 10 of the 11-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.action_button, 6);
        sViewsWithIds.put(R.id.secondary_text_container, 7);
        sViewsWithIds.put(R.id.secondary_text_start, 8);
        sViewsWithIds.put(R.id.secondary_text_end, 9);
        sViewsWithIds.put(R.id.close_button, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView valueText;

    public PanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes nine mapped views to the superclass by slot, in its parameter order. Slots 0 and
        // 1 stay in this class as rootLayout and valueText.
        super(bindingComponent, root, 0
            , (au.com.velnelor.express.views.layouts.ButtonLayout) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[10]
            );
        this.primaryButton.setTag(null);
        this.footerLabel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (android.widget.TextView) bindings[1];
        this.valueText.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone makes all four text sections run, since each mask below includes it.
                mDirtyFlags = 0x10L;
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
        // Accepts four string variable ids; any other id returns false and changes nothing.
        if (280 == variableId) {
            setFooterText((java.lang.String) variable);
        }
        else if (87 == variableId) {
            setSecondaryText((java.lang.String) variable);
        }
        else if (74 == variableId) {
            setPrimaryText((java.lang.String) variable);
        }
        else if (88 == variableId) {
            setActionText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFooterText(@Nullable java.lang.String FooterText) {
        this.primaryText = FooterText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(280);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(@Nullable java.lang.String SecondaryText) {
        this.actionText = SecondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setPrimaryText(@Nullable java.lang.String PrimaryText) {
        this.secondaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setActionText(@Nullable java.lang.String ActionText) {
        this.footerText = ActionText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a bound object never trigger a
        // rebind; only the setters do.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are snapshotted and cleared together under the lock, so a setter running during
        // this pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String primaryText = this.primaryText;
        java.lang.String actionText = this.actionText;
        java.lang.String secondaryText = this.secondaryText;
        java.lang.String footerText = this.footerText;

        // Each mask pairs one setter bit with the full-pass bit 0x10. Example: with only 0x2 set,
        // dirtyFlags & 0x12 is nonzero and primaryButton is updated, while the 0x11, 0x14 and 0x18
        // tests are all 0, so the other three views keep their text.
        boolean dirtyFlagsPrimaryText = (dirtyFlags & 0x11L) != 0;
        boolean dirtyFlagsSecondaryText = (dirtyFlags & 0x14L) != 0;
        boolean dirtyFlagsFooterText = (dirtyFlags & 0x18L) != 0;
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(primaryButton, actionText);
        }
        if (dirtyFlagsFooterText) {
            TextViewBindingAdapter.setText(this.footerLabel, footerText);
        }
        if (dirtyFlagsPrimaryText) {
            TextViewBindingAdapter.setText(this.valueText, primaryText);
        }
        if (dirtyFlagsSecondaryText) {
                TextViewBindingAdapter.setText(secondaryButton, secondaryText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
