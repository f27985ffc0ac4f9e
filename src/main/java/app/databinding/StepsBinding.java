/*
 * Fills four StepContentView items inside a LinearLayout with fixed titles from string resources.
 * There are no variables: invalidateAll sets bit 1, the only bit used. When executeBindings sees
 * that bit, it clears it, reads the four strings and sets the titles.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.StepContentView;

public class StepsBinding extends BaseLayoutBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = null;
    }

    private final StepContentView fourthStep;
    @NonNull
    private final LinearLayout container;
    private final StepContentView thirdStep;
    private final StepContentView secondStep;
    private final StepContentView firstStep;
    private long dirtyFlags;

    public StepsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are the container at 0 and the four steps at 1 to 4, in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
        this.invalidateAll();
    }

    private StepsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0);
        // -1 marks everything dirty until the public constructor's invalidateAll replaces it with
        // 1.
        this.dirtyFlags = -1;

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.firstStep = (StepContentView) bindings[1];
        this.firstStep.setTag(null);
        this.secondStep = (StepContentView) bindings[2];
        this.secondStep.setTag(null);
        this.thirdStep = (StepContentView) bindings[3];
        this.thirdStep.setTag(null);
        this.fourthStep = (StepContentView) bindings[4];
        this.fourthStep.setTag(null);
        this.setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        String firstStepTitle = null;
        String fourthStepTitle = null;
        String secondStepTitle = null;
        String thirdStepTitle = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            // Each title is read through its own view's resources, so it follows that view's
            // configuration.
            firstStepTitle = this.firstStep.getResources().getString(2131952028);
            fourthStepTitle = this.fourthStep.getResources().getString(2131957300);
            secondStepTitle = this.secondStep.getResources().getString(2131952014);
            thirdStepTitle = this.thirdStep.getResources().getString(2131957295);

            this.firstStep.setTitle(firstStepTitle);
            this.fourthStep.setTitle(fourthStepTitle);
            this.secondStep.setTitle(secondStepTitle);
            this.thirdStep.setTitle(thirdStepTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only this method sets the bit, so the titles are re-read only on a full invalidate.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
