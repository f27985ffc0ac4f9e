/*
 * Binds a status layout with no variables. The constructor maps five slots, clears the tags and
 * invalidates, and the single executeBindings pass tints one text view's drawable with a color
 * resource. No variable or observed field can set the dirty bit again, so the tint is reapplied
 * only after another invalidateAll.
 */
package app.databinding;

import android.view.View;

public class LottieStatusBinding2 extends LottieStatusBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2–4 are found by id and passed to the parent as two text views and an animation
        // view.
        sViewsWithIds.put(R.id.statusImage, 2);
        sViewsWithIds.put(R.id.statusSecondLayout, 3);
        sViewsWithIds.put(R.id.statusFirstLayout, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView1;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x1, the only bit
     * this binding uses.
     */
    private long mDirtyFlags = -1L;

    public LottieStatusBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LottieStatusBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps the bit from an invalidateAll made during binding for
            // the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // getColorFromResource resolves the color through the view's context before
            // TextAttributeAdapter applies it as the drawable tint.
            au.com.velnelor.express.views.binding.TextAttributeAdapter.setDrawableTint(this.mboundView1, getColorFromResource(this.mboundView1, 2131099850));
        }
    }
}
