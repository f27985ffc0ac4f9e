/*
 * Binds a primary and a secondary character sequence to two labels and picks one shared text
 * appearance for both from a showDetails flag. Each setter stores its value, sets its own bit (0x1
 * for the flag, 0x2 for secondary, 0x4 for primary) and requests a rebind; invalidateAll sets 0x8.
 * executeBindings snapshots and clears the bits, then runs each view update only when a bit it
 * depends on is set.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TitleSubtitleBinding3 extends CharSequenceBinding2  {

    @Nullable

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    private long dirtyFlags = -1L;
    public TitleSubtitleBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three tagged slots and no id map; the base class holds all three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private TitleSubtitleBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 0 is the root layout, which the superclass holds as this.detailsContainer. Slots 1 and 2 are
        // the primary and secondary texts.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        this.detailsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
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
        if (298 == variableId) {
            // The cast unboxes the value, so id 298 needs a non-null Boolean; the two text ids
            // accept null.
            setShowDetails((boolean) variable);
        }
        else if (120 == variableId) {
            setSecondaryText((java.lang.CharSequence) variable);
        }
        else if (118 == variableId) {
            setPrimaryText((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowDetails(@Nullable boolean ShowDetails) {
        this.showDetails = ShowDetails;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(298);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(@Nullable java.lang.CharSequence SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setPrimaryText(@Nullable java.lang.CharSequence PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(118);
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
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing under the lock means a setter called during the pass marks its
            // bit again for the next pass.
            this.dirtyFlags = 0;
        }
        boolean showDetails = this.showDetails;
        java.lang.CharSequence secondaryText = this.secondaryText;
        java.lang.CharSequence primaryText = this.primaryText;
        int showDetailsAndroidStyleTextAppearanceBodyTextRegularAndroidStyleTextAppearanceBodyTextJavaLangIntShowDetails = 0;

        // Mask 0x9 means showDetails or full refresh. Example: setShowDetails(true) leaves 0x1, so
        // style 2132017694 is chosen and applied to both labels, while neither text is reset
        // because 0x1 meets neither 0xc nor 0xa.
        if ((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(showDetails) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // both texts share one text appearance chosen by showDetails
                showDetailsAndroidStyleTextAppearanceBodyTextRegularAndroidStyleTextAppearanceBodyTextJavaLangIntShowDetails = showDetails? 2132017694 : 2132017624;
        }
        // Mask 0xc means primary text or full refresh. On a full refresh (0x8) all three blocks
        // run: the primary text first, then the shared appearance, then the secondary text.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryLabel, primaryText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            au.com.velnelor.express.views.binding.TextAttributeAdapter.setTextAppearance(this.primaryLabel, showDetailsAndroidStyleTextAppearanceBodyTextRegularAndroidStyleTextAppearanceBodyTextJavaLangIntShowDetails);
            au.com.velnelor.express.views.binding.TextAttributeAdapter.setTextAppearance(this.secondaryLabel, showDetailsAndroidStyleTextAppearanceBodyTextRegularAndroidStyleTextAppearanceBodyTextJavaLangIntShowDetails);
        }
        // Mask 0xa means secondary text or full refresh, so a primary-only change (0x4) leaves
        // this label's text alone.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryLabel, secondaryText);
        }
    }
}
