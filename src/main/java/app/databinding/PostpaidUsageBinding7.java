/*
 * Drives a postpaid usage layout from a single PostpaidData: two donut charts, used and total
 * text, and an unlimited-data icon and label. setPostpaidData stores the value, sets bit 0x1,
 * notifies id 584 and requests a rebind. executeBindings snapshots and clears the flags under the
 * lock, then updates only what the set bits cover. Bit 0x2 is the full-refresh bit from
 * invalidateAll, and it alone re-reads the chart direction from Pref, so supplying new
 * PostpaidData never changes the direction.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.util.Pref;

public class PostpaidUsageBinding7 extends PostpaidUsageBinding6 {
    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7, 8 and 9 are found by view id; the lower slots come from layout tags.
        sViewsWithIds.put(R.id.chart_layout, 7);
        sViewsWithIds.put(R.id.remaining_container, 8);
        sViewsWithIds.put(R.id.remaining_text, 9);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView iconView;
    private final android.widget.TextView labelView;

    public PostpaidUsageBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 10 slots: slot 0 is the root, slots 1 to 6 are the tagged views
        // cleared below, and slots 7 to 9 are the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PostpaidUsageBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots passed to the base class become its fields, including the usedChart,
        // remainingChart, totalText and usedText referenced below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (au.com.velnelor.express.views.chart.DonutChart) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (au.com.velnelor.express.views.chart.DonutChart) bindings[1]
            );
        this.iconView = (android.widget.ImageView) bindings[3];
        this.iconView.setTag(null);
        this.labelView = (android.widget.TextView) bindings[4];
        this.labelView.setTag(null);
        this.remainingChart.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalText.setTag(null);
        this.usedChart.setTag(null);
        this.usedText.setTag(null);
        setRootTag(root);
        // invalidateAll narrows the all-ones initial flags to 0x2 for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone still satisfies the 0x3 masks, so a full refresh re-evaluates the
                // data-driven views as well as the chart direction.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, and an object of the wrong type throws ClassCastException
        // at the cast.
        if (584 == variableId) {
            setPostpaidData((au.com.velnelor.express.moa.usage.model.PostpaidData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPostpaidData(@Nullable au.com.velnelor.express.moa.usage.model.PostpaidData PostpaidData) {
        this.mPostpaidData = PostpaidData;
        synchronized(this) {
            // Bit 0x1 re-runs the data-driven block but not the 0x2 chart-direction block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(584);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable fields are registered; only setPostpaidData
        // and invalidateAll schedule work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a setPostpaidData call during
        // this pass sets its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int usedChartColor = 0;
        au.com.velnelor.express.moa.usage.model.PostpaidData postpaidData = mPostpaidData;
        // With null PostpaidData both flags stay false. The used chart then gets the non-throttled
        // color, the used and total text show, and the unlimited icon and label hide.
        boolean postDataUnlimited = false;
        boolean postpaidDataLimited = false;
        boolean postDataShowThrottled = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (postpaidData != null) {
                    // read postpaidData.showThrottled
                    postDataShowThrottled = postpaidData.showThrottled();
                    // read postpaidData.unlimitedData
                    postDataUnlimited = postpaidData.unlimitedData();
                }
            // Records in the local snapshot which color branch applies, as bit 0x8 or 0x4,
            // following the flag mapping below.
            if((dirtyFlags & 0x3L) != 0) {
                if(postDataShowThrottled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // the track color depends on whether the data is throttled
            usedChartColor = ViewDataBinding.getColorFromResource(this.usedChart, postDataShowThrottled ? 2131100593 : 2131099673);
            // Limited is the negation of unlimited, so exactly one pair shows at a time: either
            // the used and total text, or the icon and label.
            postpaidDataLimited = !(postDataUnlimited);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(this.totalText, postpaidDataLimited);
            ViewBindingAdapters.setVisible(this.usedText, postpaidDataLimited);
            this.usedChart.setTrackColor(usedChartColor);
            ViewBindingAdapters.setVisible(this.iconView, postDataUnlimited);
            ViewBindingAdapters.setVisible(this.labelView, postDataUnlimited);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // For example, after invalidateAll the flags are 0x2, so this block runs and both
            // charts become counterclockwise when the preference is true. After setPostpaidData
            // alone the flags are 0x1, and the direction is left unchanged.
            Pref.Key key = Pref.Key.USAGE_POSTPAID_MY_PLAN_CUSTOMISE_DATA_USED;
            this.usedChart.setClockwise(!au.com.velnelor.express.general.util.Pref.getBoolean(key));
            this.remainingChart.setClockwise(!au.com.velnelor.express.general.util.Pref.getBoolean(key));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): postpaidData
        flag 1 (0x2L): null
        flag 2 (0x4L): !postpaidData.showThrottled
        flag 3 (0x8L): postpaidData.showThrottled
    flag mapping end*/
}
