/*
 * Binds a step number and a StepIndicator to a row of six step images. The number, on bit 0x1,
 * decides which of steps 3 to 6 are visible; the indicator, on bit 0x2, supplies the six
 * drawables. executeBindings snapshots and clears the flags and widens its local copy with
 * per-drawable bits to decide which getters to call. It then applies drawables on mask 0x6 and
 * visibility on mask 0x5. invalidateAll sets 0x4, which is part of both masks, so the
 * constructor's call leads to a full first pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import au.com.velnelor.express.moa.setupguide.guide.StepIndicator;
import app.databinding.BindingAdapters.ViewVisibilityUtils;

public class StepIndicatorBinding2 extends StepIndicatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 is the step number, 0x2 the indicator and 0x4 a full rebind. After construction
     * the field itself only ever gains these three bits; higher bits appear only in the local copy
     * inside executeBindings.
     */
    private long dirtyFlags = -1;

    public StepIndicatorBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Seven slots: 0 is the LinearLayout container and 1 to 6 are the step images.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
            sIncludes, sViewsWithIds));
    }

    private StepIndicatorBinding2(@NonNull final DataBindingComponent bindingComponent,
                                  @NonNull final View root,
                                  @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
        );
        this.indicatorContainer.setTag(null);
        this.imgStep1.setTag(null);
        this.imgStep2.setTag(null);
        this.imgStep3.setTag(null);
        this.imgStep4.setTag(null);
        this.imgStep5.setTag(null);
        this.imgStep6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setStepIndicator(@Nullable final StepIndicator stepIndicator) {
        this.stepIndicator = stepIndicator;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(745);
        super.requestRebind();
    }

    @Override
    public void setStepNumber(@Nullable final Integer stepNumber) {
        this.stepNumber = stepNumber;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(803);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // localize variables for thread safety
        final boolean stepNumberInt3;
        final boolean stepNumberInt4;
        final boolean stepNumberInt5;
        final boolean stepNumberInt6;
        final Drawable imgStep1Drawable;
        final Drawable imgStep2Drawable;
        final Drawable imgStep3Drawable;
        final Drawable imgStep4Drawable;
        final Drawable imgStep5Drawable;
        final Drawable imgStep6Drawable;
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter called during this pass sets a fresh
        // bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        @Nullable final Integer stepNumber = this.stepNumber;
        @Nullable final StepIndicator stepIndicator = this.stepIndicator;
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null step number into 0, so a missing number gives false for steps
            // 3 to 6. For 4, steps 3 and 4 get true and steps 5 and 6 get false. Steps 1 and 2 are
            // never given a visibility here.
            final int stepNumberInt = ViewDataBinding.safeUnbox(stepNumber);
            stepNumberInt6 = stepNumberInt >= 6;
            stepNumberInt4 = stepNumberInt >= 4;
            stepNumberInt5 = stepNumberInt >= 5;
            stepNumberInt3 = stepNumberInt >= 3;
        } else {
            stepNumberInt3 = false;
            stepNumberInt6 = false;
            stepNumberInt4 = false;
            stepNumberInt5 = false;
        }
        boolean stepIndicatorIsNull = false;
        // Only local bits change here. The field was already zeroed, so these bits never outlive
        // this call.
        if ((dirtyFlags & 0x6L) != 0) {
            stepIndicatorIsNull = stepIndicator == null;
            // selects which drawables are read from the indicator
            if (stepIndicatorIsNull) {
                dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L;
            } else {
                // A non-null indicator sets the six bits tested below, one per getter. The null
                // branch sets bits that none of them test, so no getter runs.
                dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L;
            }
        }
        // Each getter runs only if its bit was set above and the indicator is non-null. On a pass
        // triggered only by the step number, no bit is set and all six stay null, but they are not
        // applied.
        final Drawable stepIndicatorStep1 = (dirtyFlags & 0x2000L) != 0 && stepIndicator != null ? stepIndicator.getImgStep1() : null;
        final Drawable stepIndicatorStep6 = (dirtyFlags & 0x800L) != 0 && stepIndicator != null ? stepIndicator.getImgStep6() : null;
        final Drawable stepIndicatorStep3 = (dirtyFlags & 0x80L) != 0 && stepIndicator != null ? stepIndicator.getImgStep3() : null;
        final Drawable stepIndicatorStep2 = (dirtyFlags & 0x200L) != 0 && stepIndicator != null ? stepIndicator.getImgStep2() : null;
        final Drawable stepIndicatorStep5 = (dirtyFlags & 0x8L) != 0 && stepIndicator != null ? stepIndicator.getImgStep5() : null;
        final Drawable stepIndicatorStep4 = (dirtyFlags & 0x20L) != 0 && stepIndicator != null ? stepIndicator.getImgStep4() : null;
        // When the indicator is null, every drawable is null, and that is what the six image views
        // receive below.
        if ((dirtyFlags & 0x6L) != 0) {
            imgStep4Drawable = stepIndicatorIsNull ? null : stepIndicatorStep4;
            imgStep1Drawable = stepIndicatorIsNull ? null : stepIndicatorStep1;
            imgStep5Drawable = stepIndicatorIsNull ? null : stepIndicatorStep5;
            imgStep2Drawable = stepIndicatorIsNull ? null : stepIndicatorStep2;
            imgStep3Drawable = stepIndicatorIsNull ? null : stepIndicatorStep3;
            imgStep6Drawable = stepIndicatorIsNull ? null : stepIndicatorStep6;
        } else {
            imgStep5Drawable = null;
            imgStep6Drawable = null;
            imgStep1Drawable = null;
            imgStep2Drawable = null;
            imgStep3Drawable = null;
            imgStep4Drawable = null;
        }
        // Example: setStepIndicator alone gives flags of 0x2, so all six drawables are reapplied
        // while the visibility block (mask 0x5) is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imgStep1, imgStep1Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.imgStep2, imgStep2Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.imgStep3, imgStep3Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.imgStep4, imgStep4Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.imgStep5, imgStep5Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.imgStep6, imgStep6Drawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewVisibilityUtils.setVisibility(this.imgStep3, stepNumberInt3);
            ViewVisibilityUtils.setVisibility(this.imgStep4, stepNumberInt4);
            ViewVisibilityUtils.setVisibility(this.imgStep5, stepNumberInt5);
            ViewVisibilityUtils.setVisibility(this.imgStep6, stepNumberInt6);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x4 is enough because both masks in executeBindings include it.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (803 == variableId) {
            // Ids 803 and 745 are the ones the setters notify. Other ids return false and change
            // nothing.
            setStepNumber((Integer) variable);
        } else if (745 == variableId) {
            setStepIndicator(
                (StepIndicator) variable
            );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
