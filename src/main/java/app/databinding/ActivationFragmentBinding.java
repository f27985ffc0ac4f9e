/*
 * Binds an activation screen. mapBindings collects 31 views, two of which are included layouts,
 * and a single boolean, showTips, drives the step texts, the caption and the info and footer
 * views. mDirtyFlags holds one bit per input: 1 and 2 for changes reported by the included header
 * and tips bindings, 4 for showTips and 8 for a full bind. Setters and invalidateAll set bits
 * under the instance lock and request a rebind; executeBindings takes and clears the bits, applies
 * only the groups they select, then runs the included bindings' own pending work. The lifecycle
 * owner and invalidation are forwarded to both included bindings.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.R;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.InfoContentView;
import au.com.velnelor.express.views.layouts.StepContentView;

public class ActivationFragmentBinding extends BaseActivationBinding {

    /**
     * Records, for each root slot, the included layout placed there and the binding index that
     * layout's binding takes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids of views with no binding expression, each mapped to a slot from 9 to 30 in the bindings
     * array so mapBindings can place them.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView1;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-bind bit
     * 8.
     */
    private long mDirtyFlags = -1L;

    static {
        // The size 31 must equal the count passed to mapBindings. Root slots 0 and 1 each host one
        // included layout, placed at binding indices 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, new String[]{"activation_header_animation_layout"}, new int[]{7}, new int[]{R.layout.activation_header_animation_layout});
        sIncludes.setIncludes(1, new String[]{"include_esim_tips"}, new int[]{8}, new int[]{R.layout.include_esim_tips});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_done, 9);
        sViewsWithIds.put(R.id.first_icon, 10);
        sViewsWithIds.put(R.id.first_num, 11);
        sViewsWithIds.put(R.id.first_line_top, 12);
        sViewsWithIds.put(R.id.first_layout, 13);
        sViewsWithIds.put(R.id.first_line_top_guide, 14);
        sViewsWithIds.put(R.id.first_line_bottom_guide, 15);
        sViewsWithIds.put(R.id.first_line_bottom, 16);
        sViewsWithIds.put(R.id.second_icon, 17);
        sViewsWithIds.put(R.id.second_num, 18);
        sViewsWithIds.put(R.id.second_line_top, 19);
        sViewsWithIds.put(R.id.second_layout, 20);
        sViewsWithIds.put(R.id.second_line_top_guide, 21);
        sViewsWithIds.put(R.id.second_line_bottom_guide, 22);
        sViewsWithIds.put(R.id.second_line_bottom, 23);
        sViewsWithIds.put(R.id.third_icon, 24);
        sViewsWithIds.put(R.id.third_line_top, 25);
        sViewsWithIds.put(R.id.third_text, 26);
        sViewsWithIds.put(R.id.order_text, 27);
        sViewsWithIds.put(R.id.mobile_number_text, 28);
        sViewsWithIds.put(R.id.prepaid_plan_text, 29);
        sViewsWithIds.put(R.id.recharge_amount_text, 30);
    }

    public ActivationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills an array of 31 slots, which the private
        // constructor casts into typed views by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ActivationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the count of observed local fields, matching the two ids 0 and 1 that
        // onFieldChange handles.
        super(bindingComponent, root, 2, ((FixedRatioImageBinding) bindings[7]), ((StepContentView) bindings[24]), ((StepContentView) bindings[4]), ((StepContentView) bindings[3]), ((TextView) bindings[26]), ((TextView) bindings[2]), ((TextView) bindings[9]), ((ImageTextBinding8) bindings[8]), ((InfoContentView) bindings[5]), ((TextView) bindings[14]), ((TextView) bindings[15]), ((TextView) bindings[11]), ((TextView) bindings[12]), ((TextView) bindings[17]), ((TextView) bindings[18]), ((TextView) bindings[6]), ((TextView) bindings[20]), ((TextView) bindings[21]), ((View) bindings[10]), ((View) bindings[13]), ((View) bindings[16]), ((View) bindings[19]), ((View) bindings[22]), ((View) bindings[25]), ((TextView) bindings[23]), ((TextView) bindings[27]), ((TextView) bindings[28]), ((TextView) bindings[29]), ((TextView) bindings[30]));
        this.mDirtyFlags = -1L;
        // Attaches the included header binding to this one, so its rebinds are driven through this
        // binding.
        setContainedBinding(this.headerBinding);
        // mapBindings found these views by their tags; clearing each tag removes that binding
        // marker from the view.
        this.firstStep.setTag(null);
        this.secondStep.setTag(null);
        this.captionView.setTag(null);
        setContainedBinding(this.esimTips);
        this.infoView.setTag(null);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((ConstraintLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.footerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the initial all-ones flags with 8 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the included bindings are asked only if none are set,
        // outside the lock.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        } else if (this.esimTips.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because bit 8 alone is enough: every group in
            // executeBindings also fires on it.
            this.mDirtyFlags = 8;
        }
        // The included bindings keep their own flags, so they must be invalidated separately.
        this.headerBinding.invalidateAll();
        this.esimTips.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included layouts observe lifecycle-aware data with the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.esimTips.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the header binding and 1 the tips binding; any other id is reported as
        // unchanged.
        switch (localFieldId) {
            case 0:
                return onActivationHeaderChanged((FixedRatioImageBinding) object, fieldId);
            case 1:
                return onEsimTipsChanged((ImageTextBinding8) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onActivationHeaderChanged(FixedRatioImageBinding binding, int fieldId) {
        // Only fieldId 0 sets a bit; any other property id returns false, so it requests no rebind
        // from this binding.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onEsimTipsChanged(ImageTextBinding8 binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setShowTips(boolean showTips) {
        this.showTips = showTips;
        synchronized (this) {
            // Bit 4 selects the showTips group in executeBindings; 362 is the id that setVariable
            // matches for this value.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(362);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // A null Boolean here fails unboxing with a NullPointerException; unmatched ids return
        // false.
        if (362 == variableId) {
            setShowTips((Boolean) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String firstStepSubtitleString = null;
        String captionText = null;
        String secondStepTitleString = null;
        boolean showInfo = false;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setter running during the
            // bind leaves its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean showTips = this.showTips;
        // Mask 12 is bit 4 or bit 8, so the texts are recomputed on a showTips change or a full
        // bind.
        if ((dirtyFlags & 12) != 0) {
            if ((dirtyFlags & 12) != 0) {
                if (showTips) {
                    dirtyFlags |= 160;
                } else {
                    dirtyFlags |= 80;
                }
                if (showTips) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // Each of the three texts picks one of two string resources based on showTips; with
            // showTips true, the caption, the second-step title and the first-step subtitle all
            // take the first resource of their pair.
            if (showTips) {
                captionText = this.captionView.getResources().getString(2131951685);
            } else {
                captionText = this.captionView.getResources().getString(2131951754);
            }
            if (showTips) {
                secondStepTitleString = this.secondStep.getResources().getString(2131951720);
            } else {
                secondStepTitleString = this.secondStep.getResources().getString(2131951902);
            }
            if (showTips) {
                firstStepSubtitleString = this.firstStep.getResources().getString(2131951721);
            } else {
                firstStepSubtitleString = this.firstStep.getResources().getString(2131951905);
            }
            // infoView is given the opposite of the value footerView receives below.
            showInfo = !showTips;
        }
        if ((dirtyFlags & 12) != 0) {
            this.firstStep.setSubtitle(firstStepSubtitleString);
            this.secondStep.setTitle(secondStepTitleString);
            TextViewBindingAdapter.setText(this.captionView, captionText);
            ViewBindingAdapters.setVisible(this.infoView, showInfo);
            ViewBindingAdapters.setVisible(this.footerView, showTips);
        }
        // Bit 8 alone: these run on the first bind and after invalidateAll, not on a later
        // showTips change, so the tips include gets false and the footer text is set once per full
        // bind.
        if ((dirtyFlags & 8) != 0) {
            this.esimTips.setVisible(false);
            TextAttributeAdapter.setTextValue(this.footerView, this.footerView.getResources().getString(2131951761), null);
        }
        // Runs the included bindings after this binding's own views are set, within the same pass.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.esimTips);
    }
}
