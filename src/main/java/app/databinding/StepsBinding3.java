/*
 * Fills three step views with fixed resource strings and hosts an included child binding, a
 * FixedImageBinding in slot 4. The child is registered with setContainedBinding. Invalidation, the
 * pending check, the lifecycle owner and executeBindings are each passed on to it. No variable is
 * stored: only bit 0x2, the refresh bit, writes the step text, and bit 0x1 records changes the
 * child reports through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.views.layouts.StepContentView;

public class StepsBinding3 extends ContentBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final StepContentView stepOne;
    @NonNull
    private final StepContentView stepTwo;
    @NonNull
    private final StepContentView stepThree;
    /**
     * Bits: 0x1 child changed, 0x2 full refresh.
     */
    private long mDirtyFlags = -1;

    public StepsBinding3(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots: 0 root, 1 to 3 the step views, and 4 the included child binding described by
        // sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, StepsBinding3.sIncludes, StepsBinding3.sViewsWithIds));
    }

    private StepsBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the child binding, handled in
        // onFieldChange.
        super(bindingComponent, root, 1, (FixedImageBinding) bindings[4]);
        // Makes this binding the parent of the child that the superclass holds as content.
        this.setContainedBinding(this.content);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.stepOne = (StepContentView) bindings[1];
        this.stepOne.setTag(null);
        this.stepTwo = (StepContentView) bindings[2];
        this.stepTwo.setTag(null);
        this.stepThree = (StepContentView) bindings[3];
        this.stepThree.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidating the child as well means its views are filled in the same first pass.
        this.content.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the child counts as pending here.
        if (this.content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports true for any id and value and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the child observes with the same lifecycle.
        this.content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the included child; there is no other observed field.
                return this.onChildChanged((FixedImageBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChildChanged(final FixedImageBinding content, final int id) {
        // Only field id 0, a change to the whole object, marks the bit; any other property id is
        // ignored and returns false.
        if (id == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clears the bits under the lock before the child is bound.
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x2L) != 0x0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.stepOne.setContentDescription(this.stepOne.getResources().getString(2131951663, this.stepOne.getResources().getString(2131952028)));
                this.stepTwo.setContentDescription(this.stepTwo.getResources().getString(2131951660, this.stepTwo.getResources().getString(2131952014)));
                // The third description takes two format arguments, the same strings used below as
                // that step's title and subtitle.
                this.stepThree.setContentDescription(this.stepThree.getResources().getString(2131951662, this.stepThree.getResources().getString(2131952029), this.stepThree.getResources().getString(2131952030)));
            }
            this.stepOne.setTitle(this.stepOne.getResources().getString(2131952028));
            this.stepTwo.setTitle(this.stepTwo.getResources().getString(2131952014));
            this.stepThree.setSubtitle(this.stepThree.getResources().getString(2131952030));
            this.stepThree.setTitle(this.stepThree.getResources().getString(2131952029));
        }
        // Runs the child's pending bindings after this layout's own on every pass, even when no
        // bit here is set.
        executeBindingsOn(this.content);
    }

    static {
        (sIncludes = new IncludedLayouts(5)).setIncludes(0, new String[]{"view_smiley_animation"}, new int[]{4}, new int[]{R.layout.view_smiley_animation});
        // Null id map: every view comes from its array slot or from the include.
        sViewsWithIds = null;
    }
}
