/*
 * Binds a video layout made of a ConstraintLayout, a SurfaceView, a LinearLayout mapped from the
 * controls id and a TextView mapped from the survey_message id, with no variables. Construction
 * maps four slots, hands all four to the parent, clears the tag of contentLayout and marks one
 * dirty bit, which executeBindings only clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public  class SurfaceBinding extends VideoBinding {
    
    public SurfaceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SurfaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the LinearLayout, slot 0 the ConstraintLayout, slot 1 the SurfaceView and slot
        // 3 the TextView; slots 1 to 3 come from the ids in sViewsWithIds.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (SurfaceView) bindings[1]
            , (TextView) bindings[3]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public boolean setVariable(int variableId, Object value) {
        // Reports any variable as set without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The all-ones start value is replaced by 0x1 from invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private static final SparseIntArray sViewsWithIds;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(au.com.velnelor.express.R.id.video, 1);
        sViewsWithIds.put(au.com.velnelor.express.R.id.controls, 2);
        sViewsWithIds.put(au.com.velnelor.express.R.id.survey_message, 3);
    }
}
