/*
 * Wraps one included detail layout in a root linear layout and declares no variables, so all of
 * its binding work is delegated to the included binding. invalidateAll marks both this binding and
 * the child dirty. hasPendingBindings reports work in either one. executeBindings clears its own
 * flags and then runs the child's pending bindings. setLifecycleOwner forwards the owner to the
 * child so it sees the same lifecycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EulaBinding extends HeaderOnlyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includes =
            new ViewDataBinding.IncludedLayouts(2);
        // The included layout sits inside the root at slot 0 and fills slot 1, so the array size
        // is 2 and no view-ID map is needed.
        includes.setIncludes(0, 
            new String[]{"eula_detail"},
            new int[]{1},
            new int[]{R.layout.eula_detail});
        viewIdMap = null;
    }

    private final LinearLayout rootLayout;

    public EulaBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView,
            ViewDataBinding.mapBindings(bindingComponent, rootView, 2,
                includes, viewIdMap));
    }
    private EulaBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One local field, the included binding, which onFieldChange handles as ID 0.
        super(bindingComponent, root, 1
            , (TitleBinding2) bindings[1]
            );
        setContainedBinding(this.headerView);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its own views are rewritten when executeBindingsOn runs
        // it.
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any variableId without storing anything.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEulaDetail((TitleBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEulaDetail(TitleBinding2 EulaDetail, int fieldId) {
        // Only fieldId 0 from the child sets bit 0x1. Any other field ID is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because this binding has no bound views of
            // its own to update.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): eulaDetail
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
