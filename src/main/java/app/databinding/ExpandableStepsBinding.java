/*
 * Binds one boolean, expanded, to a steps layout. It drives the header label, the first step
 * title, the second step title and subtitle, and whether contentTop and contentBottom are shown.
 * setExpanded, or setVariable with id 362, sets dirty bit 1, and invalidateAll sets bit 2. Either
 * bit makes executeBindings pick one of two string resources per view based on the flag. The two
 * content views show only when collapsed. Most of the 29 mapped views are only passed to the
 * superclass and get no bound values here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.ViewBindingAdapters;

import au.com.velnelor.express.views.layouts.HeaderContentView;
import au.com.velnelor.express.views.layouts.InfoContentView;
import au.com.velnelor.express.views.layouts.StepContentView;
import au.com.velnelor.express.views.widgets.FixedRatioImageView;
import app.databinding.BindingAdapters.ViewVisibilityUtils;

public class ExpandableStepsBinding extends ExpandableStepsBindingBase {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 marks a change to expanded and bit 2 a full invalidation. The constructor's
     * invalidateAll replaces the starting -1 with 2.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ExpandableStepsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: views 0-5 come from layout tags and views 6-28 from ids through viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root,  29, includedLayouts, viewsWithIds));
    }

    private ExpandableStepsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The slot numbers cast here must match the indices that viewsWithIds assigns below, for
        // example id 2131362080 to slot 6, which is the FixedRatioImageView.
        super(bindingComponent, root, 0, (FixedRatioImageView) bindings[6], (TextView) bindings[23], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[8], (TextView) bindings[9], (HeaderContentView) bindings[1], (TextView) bindings[2], (InfoContentView) bindings[5], (StepContentView) bindings[3], (StepContentView) bindings[21], (StepContentView) bindings[4], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[17], (TextView) bindings[18], (View) bindings[7], (View) bindings[10], (View) bindings[13], (View) bindings[16], (View) bindings[19], (View) bindings[22], (TextView) bindings[20], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27], (android.widget.Button) bindings[28]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.header.setTag((Object) null);
        this.contentTop.setTag((Object) null);
        this.contentBottom.setTag((Object) null);
        this.firstStep.setTag((Object) null);
        this.secondStep.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(362);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String secondStepTitle = null;
        String headerLabel = null;
        boolean isStepsVisible = false;
        String firstStepTitle = null;
        String secondStepSubtitle = null;
        // The field is read once, after the flags are cleared, so one pass uses a single value
        // throughout even if setExpanded runs again meanwhile.
        boolean isExpanded = this.expanded;
        if ((dirtyFlags & 3L) != 0) {
            if ((dirtyFlags & 3) != 0) {
                if (isExpanded) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 4;
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                }
                if ((dirtyFlags & 3) != 0) {
                    if (isExpanded) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
            }
            // Each of the four strings uses the same pattern. For example, expanded true gives
            // resource 2131953140 for the second step title, and false gives 2131956904.
            secondStepTitle = this.secondStep.getResources().getString(isExpanded ? 2131953140 : 2131956904);
            firstStepTitle = this.firstStep.getResources().getString(isExpanded ? 2131953138 : 2131956900);
            headerLabel = this.header.getResources().getString(isExpanded ? 2131953137 : 2131956897);
            secondStepSubtitle = this.secondStep.getResources().getString(isExpanded ? 2131953139 : 2131956903);

            // The content views are shown only while collapsed, so expanding hides both of them.
            isStepsVisible = !isExpanded;
        }

        // All six setters run under the same mask, so the labels and the visibility always come
        // from the same expanded value.
        if ((dirtyFlags & 3) != 0) {
            this.header.setLabel(headerLabel);
            ViewBindingAdapters.setVisible(this.contentTop, isStepsVisible);
            ViewBindingAdapters.setVisible(this.contentBottom, isStepsVisible);
            this.firstStep.setTitle(firstStepTitle);
            this.secondStep.setSubtitle(secondStepSubtitle);
            this.secondStep.setTitle(secondStepTitle);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Overwrites any pending bit 1. The expanded-based work still runs because it tests mask 3.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (362 == variableId) {
            // A null variable fails when it is unboxed to boolean, and throws
            // NullPointerException.
            setExpanded((Boolean)variable);
            return true;
        } else {
            return false;

        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    static {
        // Maps view ids to slots 6 to 28. Each index must match the cast and the argument position
        // in the private constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362080, 6);
        viewsWithIds.put(2131364405, 7);
        viewsWithIds.put(2131364030, 8);
        viewsWithIds.put(2131364033, 9);
        viewsWithIds.put(2131364408, 10);
        viewsWithIds.put(2131363854, 11);
        viewsWithIds.put(2131363855, 12);
        viewsWithIds.put(2131364409, 13);
        viewsWithIds.put(2131364180, 14);
        viewsWithIds.put(2131364181, 15);
        viewsWithIds.put(2131364410, 16);
        viewsWithIds.put(2131364246, 17);
        viewsWithIds.put(2131364247, 18);
        viewsWithIds.put(2131364411, 19);
        viewsWithIds.put(2131364867, 20);
        viewsWithIds.put(2131364163, 21);
        viewsWithIds.put(2131364412, 22);
        viewsWithIds.put(2131362534, 23);
        viewsWithIds.put(au.com.velnelor.express.R.id.order_text, 24);
        viewsWithIds.put(au.com.velnelor.express.R.id.mobile_number_text, 25);
        viewsWithIds.put(au.com.velnelor.express.R.id.prepaid_plan_text, 26);
        viewsWithIds.put(au.com.velnelor.express.R.id.recharge_amount_text, 27);
        viewsWithIds.put(au.com.velnelor.express.R.id.done_button, 28);
    }

}
