/*
 * Binds a card holding a donut chart and two labels from four inputs: a category, two ints and a
 * click listener. Bits are 1 for the category, 2 for the percentage, 4 for maxValue, 8 for
 * progressState and 16 for a full bind. Each setter writes its field, sets its bit and requests a
 * rebind; executeBindings clears the flags and updates each view under a mask of the bits it
 * depends on plus 16.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.R;
import au.com.velnelor.express.general.ui.DebouncedClickListener;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.entertainment.wifisecure.model.InsightsCategory;
import au.com.velnelor.express.views.chart.DonutChart;

public class InsightsDonutBinding extends DonutChartBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView mboundView3;
    private final LinearLayout mboundView1;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The chart container has no binding expression, so it is placed at slot 5 by id.
        sViewsWithIds.put(R.id.chart_container, 5);
    }

    public InsightsDonutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private InsightsDonutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root card sits at slot 0; 0 observed local fields, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, ((TextView) bindings[4]), ((FrameLayout) bindings[5]), ((CardView) bindings[0]), ((DonutChart) bindings[2]));
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.chartCard.setTag(null);
        this.donutChart.setTag(null);
        this.mboundView1 = ((LinearLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView3 = ((TextView) bindings[3]);
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask in executeBindings, so a full bind refreshes every view.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unmatched ids return false; a null Integer fails unboxing in the int setters.
        if (15 == variableId) {
            setCategory((InsightsCategory) variable);
        } else if (116 == variableId) {
            setPercentage((Integer) variable);
        } else if (565 == variableId) {
            setMaxValue((Integer) variable);
        } else {
            if (436 != variableId) {
                return false;
            }
            setProgressState((DebouncedClickListener) variable);
        }
        return true;
    }

    @Override
    public void setCategory(InsightsCategory category) {
        this.mCategory = category;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setPercentage(int percentage) {
        this.mPercentage = percentage;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setProgressState(DebouncedClickListener progressState) {
        this.mProgressState = progressState;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(436);
        super.requestRebind();
    }

    @Override
    public void setMaxValue(int maxValue) {
        this.mMaxValue = maxValue;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(565);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String percentText = null;
        String categoryName = null;
        String contentDescription = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InsightsCategory category = this.mCategory;
        int percentage = this.mPercentage;
        int maxValue = this.mMaxValue;
        DebouncedClickListener progressState = this.mProgressState;
        // Mask 21 covers the category (1) and maxValue (4), because the description uses both;
        // with no category, categoryName stays null and is passed as null into the format.
        if ((dirtyFlags & 21) != 0) {
            if (category != null) {
                categoryName = category.getName();
            }
            contentDescription = this.mboundView1.getResources().getString(2131958866, categoryName, maxValue);
            // percentText depends on maxValue only, so a category-only change (bit 1) recomputes
            // the description but leaves percentText null and the label untouched, since its write
            // uses the same mask 20.
            if ((dirtyFlags & 20) != 0) {
                percentText = AppUtils.getStringRes(2131958868, maxValue);
            }
        }
        if ((dirtyFlags & 17) != 0) {
            // Mask 17: titleText shows the category name, or null when no category is set.
            TextViewBindingAdapter.setText(this.titleText, categoryName);
        }
        if ((dirtyFlags & 24) != 0) {
            // Mask 24: the listener is attached to the whole card.
            this.chartCard.setOnClickListener(progressState);
        }
        if ((dirtyFlags & 18) != 0) {
            // Mask 18: mPercentage is passed to setRemainderColor.
            this.donutChart.setRemainderColor(percentage);
        }
        if ((dirtyFlags & 20) != 0) {
            // Mask 20: mMaxValue feeds both setUsedPercent and the formatted label.
            this.donutChart.setUsedPercent(maxValue);
            TextViewBindingAdapter.setText(this.mboundView3, percentText);
        }
        // Guards platform levels below 4 before writing the description.
        if ((dirtyFlags & 21) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.mboundView1.setContentDescription(contentDescription);
        }
    }
}
