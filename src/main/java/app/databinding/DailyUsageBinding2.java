/*
 * Binds a day's usage record and a percentage onto a LinearLayout holding a text view and a usage
 * bar. Each setter stores its value, sets a bit in mDirtyFlags under the object lock and requests
 * a rebind. executeBindings later takes and clears those bits and pushes only the affected values
 * to the views. Bit 0x1 marks the usage record, 0x2 the percentage and 0x4 a full refresh, and 0x4
 * falls inside both update masks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.bigdata.DailyUsage;

public class DailyUsageBinding2 extends UsageChartBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout root;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -0x1L;

    public DailyUsageBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views into the array, which the private constructor casts as
        // root at index 0, text view at 1 and usage bar at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DailyUsageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 /* 0 pending bindings... */, (android.widget.TextView) bindings[1], (au.com.velnelor.express.views.chart.UsageBar) bindings[2])
;
        this.usageText.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.usageBar.setTag(null);
        setRootTag(root);
        // Forces the first bind, so the views get values even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell this layout has no such variable. A
        // value of the wrong type throws ClassCastException at the cast, and a null percentage
        // fails when it is unboxed to int.
        if (148 == variableId) {
            setDailyUsage((DailyUsage) variable);
        }
        else if (116 == variableId) {
            setPercentage((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDailyUsage(DailyUsage DailyUsage) {
        this.mDailyUsage = DailyUsage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public void setPercentage(int Percentage) {
        this.mPercentage = Percentage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this bind
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DailyUsage dailyUsage = mDailyUsage;
        int percentage = mPercentage;
        java.lang.String dailyUsageUsageText = null;
        java.util.Date dailyUsageDate = null;
        float dailyUsagePercentage = 0f;

        if ((dirtyFlags & 0x5L) != 0) {
                    // With a null record the date stays null and the bar percent stays 0f, but
                    // formatInsights is still called with the null date.
                    if (dailyUsage != null) {
                        // read dailyUsage.date
                        dailyUsageDate = dailyUsage.getDate();
                        // read dailyUsage.percentage
                        dailyUsagePercentage = dailyUsage.getPercentage();
                    }


                    // read DateUtil.formatInsights(dailyUsage.date)
                    dailyUsageUsageText = au.com.velnelor.express.general.util.DateUtil.formatInsights(dailyUsageDate);
        }
        // Mask 0x5 means the record changed or a full refresh is pending. For example, after only
        // setPercentage the flags are 0x2, so the text and bar percent are skipped and only the
        // colour under 0x6 is reapplied.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usageText, dailyUsageUsageText);
            this.usageBar.setPercent(dailyUsagePercentage);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.usageBar.setBarColor(percentage);
        }
    }
}
