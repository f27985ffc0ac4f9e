/*
 * Sets one content description on a row layout that holds a button and a chevron image inside a
 * container, and has no bindable variables. The constructor maps the inflated view tree into an
 * array by position, passes the typed views to the parent, clears the tags and calls
 * invalidateAll. invalidateAll sets the single dirty bit and requests a rebind. executeBindings
 * then consumes that bit and sets the container's content description.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonRowBinding extends ButtonLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Views listed here fill slots 2 and 3 of the array the constructor reads. Slots 0 and 1,
        // the root layout and the container, are not in this map, and their tags are cleared after
        // mapping.
        viewIdMap.put(R.id.chevron_view, 2);
        viewIdMap.put(R.id.button_view, 3);
    }

    private final LinearLayout rootLayout;

    public ButtonRowBinding(DataBindingComponent bindingComponent, View rootView) {
        // The count 4 is the array size: the highest slot read below is 3, so a smaller count
        // would make the casts index past the end.
        this(bindingComponent, rootView,
            ViewDataBinding.mapBindings(bindingComponent, rootView, 4,
                includes, viewIdMap));
    }
    private ButtonRowBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root and container tags are cleared once mapping has used the views, so the mapping
        // values are not left on the views.
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so after a full invalidation 0x1 is the only pending
            // bit.
            mDirtyFlags = 0x1L;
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
        // Returns true for any variableId without storing anything, because this layout declares
        // no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the same lock the setters use means a request
            // made during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // content descriptions need API 4
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The description is one string resource formatted with a second string resource
                // as its argument, and it is applied only when the invalidateAll bit was set.
                this.container.setContentDescription(this.container.getResources().getString(2131951656, this.container.getResources().getString(2131955280)));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
