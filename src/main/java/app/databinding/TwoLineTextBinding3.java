/*
 * Shows two optional strings in two text views, each view made visible only while its value is
 * non-null. setSecondaryValue marks bit 0x1, setPrimaryValue marks 0x2 and invalidateAll marks
 * 0x4. executeBindings snapshots and clears those bits, derives a non-null flag for each changed
 * value, and passes that flag and the text to the shared adapters.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class TwoLineTextBinding3 extends TwoStringBinding  {

    @Nullable

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1L;
    public TwoLineTextBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four tagged slots: 0 is the root layout, 1 and 2 are the text views, and 3 is a button
        // that is handed to the base class but gets no bound value here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private TwoLineTextBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.primaryView.setTag(null);
        this.secondaryView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 108 is the secondary value and 91 is the primary one. Both casts accept null, in
        // which case the next pass sends false to setVisible for the matching view.
        if (108 == variableId) {
            setSecondaryValue((String) variable);
        }
        else if (91 == variableId) {
            setPrimaryValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSecondaryValue(@Nullable String SecondaryValue) {
        this.secondaryValue = SecondaryValue;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setPrimaryValue(@Nullable String PrimaryValue) {
        this.primaryValue = PrimaryValue;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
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
            this.dirtyFlags = 0;
        }
        java.lang.String secondaryValue = this.secondaryValue;
        java.lang.String primaryValue = this.primaryValue;
        // These flags are true when the matching value is non-null.
        boolean ScondaryValueNull = false;
        boolean PrimaryValueNull = false;

        // each text view is shown only when its value is set
        if ((dirtyFlags & 0x5L) != 0) {
            ScondaryValueNull = (secondaryValue) != (null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            PrimaryValueNull = (primaryValue) != (null);
        }

        // Mask 0x6 means primary value or full refresh. Example: setPrimaryValue(null) leaves 0x2,
        // so PrimaryValueNull is false and setVisible gets false for the primary view along with a
        // null text, while the secondary view, tested by 0x5, is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setVisible(this.primaryView, PrimaryValueNull);
            au.com.velnelor.express.views.binding.TextAttributeAdapter.setTextValue(this.primaryView, primaryValue, null);
        }
        // On a full refresh (0x4) both masks match and both views are updated, the primary one
        // first.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.setVisible(this.secondaryView, ScondaryValueNull);
            au.com.velnelor.express.views.binding.TextAttributeAdapter.setTextValue(this.secondaryView, secondaryValue, null);
        }
    }
}
