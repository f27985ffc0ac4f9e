/*
 * Binds a tab screen's two text views. primaryText gets a title chosen by whether the legacy
 * recharge flow is active, plus a visibility taken from a boolean resource, and secondaryText
 * shows the title string with a content description built from it. setTitle stores the text, sets
 * dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. The primary text is
 * recomputed only on a full refresh, so a change in the legacy flow result shows up only after
 * invalidateAll runs.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.R;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.flex.plan.FlexPlanHelper;
import au.com.velnelor.express.views.widgets.SingleTabGroup;

public class ScrollTabBinding extends TabGroupBinding {

    private String text;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The tab group is found by id and placed in slot 3, which goes to the superclass.
        sViewsWithIds.put(R.id.single_tab, 3);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.ScrollView scrollView;

    public ScrollTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScrollTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (au.com.velnelor.express.views.widgets.SingleTabGroup) bindings[3]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag((Object)null);
        this.primaryText.setTag((Object)null);
        this.secondaryText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is in both masks used by executeBindings, so one refresh rebinds both text
            // views.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 248 is recognised, and its value is cast to String.
        boolean handled = true;
        switch(variableId) {
            case 248:
                this.setTitle((String)variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    /**
     * Bit 1 updates only secondaryText and its content description.
     */
    @Override
    public void setTitle(@Nullable String title) {
        this.text = title;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(248);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String text = this.text;
        String dataBinding0Buildinplan= null;
        long dirtyTextState= dirtyFlags & 3L;

        String dataBinding0AppgeneralutilApputilsGetstringresRcurveEmptyFormatText3awhs= null;
        if (dirtyTextState!= 0L) {
            // Spaces are removed from the text before formatting, and a null text is passed on as
            // null. Example: "A B C" becomes "ABC" in the content description, while the visible
            // text stays "A B C".
            dataBinding0AppgeneralutilApputilsGetstringresRcurveEmptyFormatText3awhs= AppUtils.getStringRes(R.string.curve_empty_format, text != null ? text.replace(" ", ""): null);
        }

        long dirtyFlexplanhelperIslegacyrechargeflowState= dirtyFlags & 2L;
        if (dirtyFlexplanhelperIslegacyrechargeflowState!= 0L) {
            if (FlexPlanHelper.isLegacyRechargeFlow()) {
                dirtyFlags |= 8L;
            } else {
                dirtyFlags |= 4L;
            }
        }

        if ((dirtyFlags & 2L) != 0L) {
            // Both branches read string resources through primaryText's own resources.
            dataBinding0Buildinplan= FlexPlanHelper.isLegacyRechargeFlow()? this.primaryText.getResources().getString(R.string.pp_recharge_this_notice_title): this.primaryText.getResources().getString(R.string.sitc_topup_title);
            TextViewBindingAdapter.setText(this.primaryText, dataBinding0Buildinplan);
            ViewBindingAdapters.setVisible(this.primaryText, this.primaryText.getResources().getBoolean(2131034169));
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The content description is set only when the build SDK level is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt()>= 4) {
                this.secondaryText.setContentDescription(dataBinding0AppgeneralutilApputilsGetstringresRcurveEmptyFormatText3awhs);
            }
            TextViewBindingAdapter.setText(this.secondaryText, text);
        }

    }
}
