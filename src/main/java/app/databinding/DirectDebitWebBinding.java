/*
 * Binds a layout whose root LinearLayout includes a header, bound by its own TwoTextStatusBinding,
 * and holds a WebView found by view id. This binding has no variables of its own. The header is
 * both an observed field and a contained child, so a change it reports sets a bit here and
 * schedules a rebind. executeBindings then hands the work to the header, and invalidation and
 * pending checks reach into the header as well.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class DirectDebitWebBinding extends WebPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the header layout included under slot 0, and 2 is the
        // view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"direct_debit_header"}
            , new int[] {1}
            , new int[] {R.layout.direct_debit_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363212, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DirectDebitWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DirectDebitWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and the header is field 0, the one
        // onFieldChange matches.
        super(bindingComponent, root, 1
            , (TwoTextStatusBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // Links the header to this binding, so a rebind the header requests is routed through this
        // binding.
        setContainedBinding(this.header);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces any pending bits with the full-refresh bit 0x2. The header is invalidated
        // too, because this binding's bits do not cover the header's views.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own bits are clear, the header may still hold changes it has
        // not applied.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHeader((TwoTextStatusBinding) object, fieldId);
    }

    private boolean onChangeHeader(TwoTextStatusBinding headerBinding, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so a rebind follows. Any other field id changes
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared without being read, because this binding sets nothing on its own
        // views and only runs the header's bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
