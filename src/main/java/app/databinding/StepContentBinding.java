/*
 * Binds a static two-step screen: a root layout, a title text, two step views and an animation
 * view that is handed to the parent binding. It has no variables, so the only dirty state is the
 * single full-refresh bit that invalidateAll sets. executeBindings then fills every text from
 * string resources once per refresh. Content descriptions are built from format strings whose
 * arguments are the same strings shown as the step titles and subtitles.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.StepContentView;

import com.airbnb.lottie.LottieAnimationView;

public class StepContentBinding extends AnimationBinding  {

    /**
     * No include tags in this layout, so no nested bindings are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The one view without a binding tag is found by this resource id and placed in slot 4,
        // which the constructor passes to the parent as the animation view.
        viewIdMap.put(2131362253, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final StepContentView firstStep;
    @NonNull
    private final StepContentView secondStep;
    @NonNull
    private final TextView titleText;
    // values
    private long dirtyFlags = -1;

    public StepContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root layout, 1 title, 2 and 3 the steps, 4 the animation view mapped by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private StepContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.firstStep = (StepContentView) bindings[2];
        this.firstStep.setTag(null);
        this.secondStep = (StepContentView) bindings[3];
        this.secondStep.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, this single bit is the only reason executeBindings ever does
                // work.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag counts, because there are no included bindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flag is cleared under the lock, so a later invalidateAll starts a new pass.
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {

                // The content descriptions are set only when the build SDK level check passes.
                // Titles and subtitles below are set either way.
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                        // The title's description is a format string filled with another string
                        // resource. Each step's description is built the same way, with one or two
                        // arguments.
                        this.titleText.setContentDescription(this.titleText.getResources().getString(2131951658,
                            this.titleText.getResources().getString(2131951964)) );
                    this.firstStep.setContentDescription(
                            this.firstStep.getResources().getString(2131951663,
                                this.firstStep.getResources().getString(2131951982)) );
                    this.secondStep.setContentDescription(
                            this.secondStep.getResources().getString(2131951661,
                                this.secondStep.getResources().getString(2131951984),
                                this.secondStep.getResources().getString(2131951985)) );
                }

                // The first step's title uses the same string that fills its content description.
                // The second step's title and subtitle match the two arguments of its description,
                // so the spoken and visible texts agree.
                this.firstStep.setSubtitle(this.firstStep.getResources().getString(2131951983));
            this.firstStep.setTitle(this.firstStep.getResources().getString(2131951982));
            this.secondStep.setSubtitle(this.secondStep.getResources().getString(2131951985));
            this.secondStep.setTitle(this.secondStep.getResources().getString(2131951984));
        }
    }
}
