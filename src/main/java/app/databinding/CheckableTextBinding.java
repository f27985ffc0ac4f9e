/*
 * Binds a layout made of a LinearLayout root and one TextView to a single boolean, active. The
 * root is shown only while active is false, and the text view gets a fixed resource string on a
 * full refresh. setActive and setVariable OR bit 0x1 into mDirtyFlags, and invalidateAll sets it
 * to 0x2. executeBindings then takes and clears those bits under the instance lock before it
 * touches any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

@SuppressWarnings("unchecked")
public class CheckableTextBinding extends FlagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Bit 0x1 marks a change to active and 0x2 marks a full refresh. The constructor's
     * invalidateAll call replaces this all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CheckableTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // The bindings array has two slots, 0 for the root and 1 for the text view, and no include
        // or ID table is supplied.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes
                , sViewsWithIds));
    }

    private CheckableTextBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                 @NonNull View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending 0x1 is replaced. 0x2 still matches both
            // the 0x3 and 0x2 masks in executeBindings, so every view is refreshed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 297 is accepted here. The value is unboxed to boolean, so a null argument throws
        // a NullPointerException.
        if (297 == variableId) {
            setActive((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActive(boolean Active) {
        this.active = Active;
        synchronized (this) {
            // OR keeps a pending full-refresh bit. Observers of id 297 are notified before the
            // rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(297);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the same lock the setters use. A setter that runs
        // during the pass then sets fresh bits for the next pass, and its change is kept.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean active = this.active;
        boolean activeBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility is the inverse of active. For example, setActive(true) sets 0x1, the 0x3
            // mask matches, and setVisible receives false.
            activeBoolean = !active;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView0, activeBoolean);
        }
        // The text depends on no variable, so it is written only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {
            TextAttributeAdapter.setTextValue(this.mboundView1, this.mboundView1.getResources().getString(2131957462), null);
        }
    }
}
