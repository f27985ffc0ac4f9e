/*
 * Fills a fixed three-step layout: the title and the three StepContentView titles all come from
 * string resources, and there are no bindable variables. The constructor maps five tagged views,
 * clears their tags and calls invalidateAll. Its single bit 0x1 makes executeBindings write the
 * four strings. Nothing else sets that bit, so later passes change nothing unless invalidateAll
 * runs again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.views.layouts.StepContentView;

public class StepsBinding2 extends PlainBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; all five come from layout tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView titleView;
    private final StepContentView stepOneView;
    private final StepContentView stepTwoView;
    private final StepContentView stepThreeView;

    public StepsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 5 slots: slot 0 is the root layout, slot 1 the title and slots 2 to
        // 4 the three steps in order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StepsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker the lookup used to find that view.
        this.rootLayout.setTag(null);
        this.stepOneView = (au.com.velnelor.express.views.layouts.StepContentView) bindings[2];
        this.stepOneView.setTag(null);
        this.stepThreeView = (au.com.velnelor.express.views.layouts.StepContentView) bindings[4];
        this.stepThreeView.setTag(null);
        this.stepTwoView = (au.com.velnelor.express.views.layouts.StepContentView) bindings[3];
        this.stepTwoView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x1 is enough, because it is the only bit
                // executeBindings checks.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so an invalidateAll during
            // this pass queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each string is read through the Resources of the view that shows it, so it follows
            // that view's configuration.
            this.stepOneView.setTitle(this.stepOneView.getResources().getString(2131955525));
            this.stepThreeView.setTitle(this.stepThreeView.getResources().getString(2131955524));
            this.stepTwoView.setTitle(this.stepTwoView.getResources().getString(2131955523));
            TextViewBindingAdapter.setText(this.titleView, this.titleView.getResources().getString(2131955526));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
