/*
 * Shows or hides a group of label-value rows together according to one boolean. setVisible stores
 * the flag and schedules a rebind. executeBindings then applies it to three inherited rows and
 * three local label views in one step, so they always share the same visibility. Eight views are
 * mapped, most by binding tag and one by resource id.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LabelValueLayoutBinding extends LabelValueListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers a view id for slot 7, so mapBindings finds that view by its id rather than by
        // a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362440, 7);
    }
    // views
    private final android.view.View firstLabel;
    private final android.view.View secondLabel;
    private final android.view.View thirdLabel;

    public LabelValueLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LabelValueLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass out of numeric order: 0 is the container, then 3, 1, 7 and 5
        // are the four appearance views. Slots 2, 4 and 6 are kept locally below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[3]
            , (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[1]
            , (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[7]
            , (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[5]
            );
        this.container.setTag(null);
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        this.fourthRow.setTag(null);
        this.firstLabel = (android.view.View) bindings[2];
        this.firstLabel.setTag(null);
        this.secondLabel = (android.view.View) bindings[4];
        this.secondLabel.setTag(null);
        this.thirdLabel = (android.view.View) bindings[6];
        this.thirdLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 30 routes to setVisible. Passing null throws NullPointerException when it is unboxed
        // to boolean, and an unknown id returns false.
        if (30 == variableId) {
            setVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(boolean Expanded) {
        this.mVisible = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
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
        boolean expanded = false;

        expanded = this.mVisible;

        // Runs after setVisible (0x1) or a full refresh (0x2). For example, setVisible(false)
        // hides all six views on the next pass.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(this.firstRow, expanded);
            ViewBindingAdapters.setVisible(this.secondRow, expanded);
            ViewBindingAdapters.setVisible(this.fourthRow, expanded);
            ViewBindingAdapters.setVisible(this.firstLabel, expanded);
            ViewBindingAdapters.setVisible(this.secondLabel, expanded);
            ViewBindingAdapters.setVisible(this.thirdLabel, expanded);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expanded
        flag 1 (0x2L): null
    flag mapping end*/
}
