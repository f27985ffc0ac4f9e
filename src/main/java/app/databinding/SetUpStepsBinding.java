/*
 * Binds a fixed setup-steps layout: one heading text and three StepContentView steps, whose
 * titles, one subtitle and all content descriptions come from string resources. It also holds one
 * included layout as includedBinding. None of these texts depend on a variable, so executeBindings
 * writes them only on the full-rebind pass, and on every pass it runs the child's bindings.
 * Invalidation, pending checks and the lifecycle owner are passed down to the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.StepContentView;

/**
 * Static steps screen: constant texts and content descriptions plus one included this.includedBinding layout.
 * Dirty bits: 0x1 means the this.includedBinding child changed, 0x2 means full rebind.
 */
public class SetUpStepsBinding extends IncludeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes
            = new ViewDataBinding.IncludedLayouts(6);

    static {
        // The this.includedBinding include takes slot 5 of the six mapped slots; slots 1 to 4 hold the text
        // and step views.
        sIncludes.setIncludes(0, new String[]{"view_smiley_animation"}, new int[]{5}, new int[]{R.layout.view_smiley_animation});
    }

    /**
     * No views are mapped by id alone; every slot is filled from tagged views or the include.
     */
    private static final SparseIntArray sViewsWithIds = null;


    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final StepContentView mboundView2;
    private final StepContentView mboundView3;
    private final StepContentView mboundView4;
    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public SetUpStepsBinding(DataBindingComponent baseComponent, View root) {
        this(baseComponent, root, mapBindings(baseComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SetUpStepsBinding(DataBindingComponent baseComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the child binding, which onFieldChange receives as
        // local field 0.
        super(baseComponent, root, 1, (FixedImageBinding) bindings[5]);
        // Makes the child part of this binding, so its rebinds run inside this binding's passes.
        setContainedBinding(this.includedBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (StepContentView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (StepContentView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (StepContentView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeAnimation(FixedImageBinding Binding, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any other field id returns false and
        // is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x1 alone does not enter this block, so a child change never rewrites these texts;
        // the child's own pass handles it.
        if ((dirtyFlags & 0x2L) != 0) {

            if (getBuildSdkInt() >= 4) {

                this.mboundView1.setContentDescription(mboundView1.getResources().getString(2131951658, this.mboundView1.getResources().getString(2131958933)));
                this.mboundView2.setContentDescription(mboundView2.getResources().getString(2131951663, this.mboundView2.getResources().getString(2131958929)));
                this.mboundView3.setContentDescription(mboundView3.getResources().getString(2131951660, this.mboundView3.getResources().getString(2131958930)));
                // The fourth description takes two resource strings as format arguments, the same
                // pair used for that step's title and subtitle below.
                this.mboundView4.setContentDescription(mboundView4.getResources().getString(2131951662, this.mboundView4.getResources().getString(2131958931), this.mboundView4.getResources().getString(2131958932)));
            }

            // Each title uses the same resource string that served as the argument of that view's
            // content description above.
            mboundView2.setTitle(this.mboundView2.getResources().getString(2131958929));
            mboundView3.setTitle(this.mboundView3.getResources().getString(2131958930));
            mboundView4.setSubtitle(this.mboundView4.getResources().getString(2131958932));
            mboundView4.setTitle(this.mboundView4.getResources().getString(2131958931));
        }
        // The this.includedBinding child is executed on every pass, and its own flags decide what it rebinds.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work in the child, even when this binding's own flags are clear.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the requested pass rebinds it fully as well.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAnimation((FixedImageBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner as this binding.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }
}
