/*
 * Binds a static layout of a header text and three step views from string resources alone, with no
 * variables to set. The constructor locates the five views through mapBindings, clears their tags
 * and calls invalidateAll, which sets the single dirty bit and requests a rebind. executeBindings
 * later takes that bit, clears it under the same lock, and writes the header text, the step
 * titles, the third step's subtitle and, when getBuildSdkInt() is at least 4, content descriptions
 * built from the same strings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.views.layouts.StepContentView;

public class OnboardingStepsBinding extends EmptyBinding2  {

    /**
     * With no included layouts and no id-only views, mapBindings can fill the five slots only from
     * views tagged in the layout itself.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout stepsContainer;
    private final TextView headerText;
    private final StepContentView stepOne;
    private final StepContentView stepThree;
    private final StepContentView stepTwo;

    public OnboardingStepsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 container, 1 header, 2 step one, 3 step two, 4 step three.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OnboardingStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange below always returns false.
        super(bindingComponent, root, 0
            );
        this.stepsContainer = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once mapBindings has used it to find the view, so the view's tag is
        // free for other use.
        this.stepsContainer.setTag(null);
        this.headerText = (android.widget.TextView) bindings[1];
        this.headerText.setTag(null);
        this.stepOne = (au.com.velnelor.express.views.layouts.StepContentView) bindings[2];
        this.stepOne.setTag(null);
        this.stepThree = (au.com.velnelor.express.views.layouts.StepContentView) bindings[4];
        this.stepThree.setTag(null);
        this.stepTwo = (au.com.velnelor.express.views.layouts.StepContentView) bindings[3];
        this.stepTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit here; it replaces the all-ones start value rather
                // than adding to it.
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
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a rebind requested during this pass sets a
        // fresh bit instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stepOneTitle = null;
        java.lang.String stepTwoTitle = null;
        java.lang.String stepThreeTitle = null;
        java.lang.String stepThreeSubtitle = null;
        java.lang.String headerText = null;

        if ((dirtyFlags & 0x1L) != 0) {
                headerText = this.headerText.getResources().getString(2131954592);
                stepOneTitle = this.stepOne.getResources().getString(2131954605);
                stepTwoTitle = this.stepTwo.getResources().getString(2131954602);
                stepThreeSubtitle = this.stepThree.getResources().getString(2131954604);
                stepThreeTitle = this.stepThree.getResources().getString(2131954603);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, headerText);
            this.stepOne.setTitle(stepOneTitle);
            this.stepTwo.setTitle(stepTwoTitle);
            this.stepThree.setSubtitle(stepThreeSubtitle);
            this.stepThree.setTitle(stepThreeTitle);
            // Each description is a format string with the step text filled in; step three's takes
            // two arguments, its title then its subtitle, while steps one and two take only their
            // title.
            if (getBuildSdkInt() >= 4) {

                    this.stepOne.setContentDescription(this.stepOne.getResources().getString(2131951663, this.stepOne.getResources().getString(2131954605)));
                    this.stepTwo.setContentDescription(this.stepTwo.getResources().getString(2131951660, this.stepTwo.getResources().getString(2131954602)));
                    this.stepThree.setContentDescription(this.stepThree.getResources().getString(2131951662, this.stepThree.getResources().getString(2131954603), this.stepThree.getResources().getString(2131954604)));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
