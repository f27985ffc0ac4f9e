/*
 * Binds seven variables to a usage chart layout with a button, captions, a chart container and a
 * footer. Setter names and the fields they write differ: setLabel writes mTertiaryText, setLoading
 * writes mShowChart, setShowChart writes mLoading, setSecondaryText writes mLabel and
 * setTertiaryText writes mSecondaryText, and executeBindings reads the fields. Each setter sets
 * one bit (tertiary 1, show chart 2, progress 4, label 8, primary 16, loading 32, secondary 64),
 * and 128 marks a full refresh included in every mask.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.R;
import au.com.velnelor.express.views.chart.DonutChart;

import com.airbnb.lottie.LottieAnimationView;


public class DonutChartBinding3 extends UsageChartBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIndices;


    static {
        sparseIndices = new SparseIntArray();
        // Slots 9 to 16 are filled by id and cast in the constructor; slots 0 to 8 are filled from
        // the layout's bound views.
        sparseIndices.put(R.id.chart_3, 9);
        sparseIndices.put(R.id.offpeak_chart, 10);
        sparseIndices.put(R.id.offpeak_container, 11);
        sparseIndices.put(R.id.offpeak_usage_chart, 12);
        sparseIndices.put(R.id.peak_chart, 13);
        sparseIndices.put(R.id.peak_usage_chart, 14);
        sparseIndices.put(R.id.progress_bar, 15);
        sparseIndices.put(R.id.checkbox1, 16);
    }

    private final LinearLayout rootLayout;
    private final TextView captionText2;
    private long dirtyFlags;

    public DonutChartBinding3(DataBindingComponent dataBindingComponent, View view) {
        // Seventeen slots, 0 to 16, matching the highest index cast in the constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 17, includes, sparseIndices));
    }

    private DonutChartBinding3(DataBindingComponent dataBindingComponent,
                               View view,
                               Object[] bindings) {
        super(dataBindingComponent, view, 0,
                (Button) bindings[8],
                (RelativeLayout) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (RelativeLayout) bindings[4],
                (AppCompatSeekBar) bindings[16],
                (ImageView) bindings[9],
                (DonutChart) bindings[12],
                (DonutChart) bindings[11],
                (FrameLayout) bindings[10],
                (DonutChart) bindings[14],
                (DonutChart) bindings[13],
                (LottieAnimationView) bindings[15]);
        // All bits set until invalidateAll at the end of the constructor replaces this with 128.
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        this.chartContainer.setTag(null);
        this.valueText.setTag(null);
        this.captionText.setTag(null);
        this.unitText.setTag(null);
        this.noteText.setTag(null);
        this.footerContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captionText2 = (TextView) bindings[6];
        this.captionText2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A Boolean or Integer value is unboxed into the primitive setter parameter, so null
        // throws NullPointerException; an unknown id returns false.
        if (214 == variableId) {
            setTertiaryText((String) variable);
        } else if (682 == variableId) {
            setShowChart((Boolean) variable);
        } else if (196 == variableId) {
            setProgress((Integer) variable);
        } else if (215 == variableId) {
            setLabel((String) variable);
        } else if (155 == variableId) {
            setPrimaryText((String) variable);
        } else if (697 == variableId) {
            setLoading((Boolean) variable);
        } else if (201 != variableId) {
            return false;
        } else {
            setSecondaryText((String) variable);
        }
        return true;
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.mTertiaryText = label;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        // The value lands in mShowChart, which executeBindings uses for the caption's visibility
        // under bit 32.
        this.mShowChart = Loading;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(697);
        super.requestRebind();
    }

    @Override
    public void setPrimaryText(@Nullable String PrimaryText) {
        this.mPrimaryText = PrimaryText;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setProgress(int progress) {
        this.mProgress = progress;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(@Nullable String Units) {
        this.mLabel = Units;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setShowChart(boolean loading) {
        // The value lands in mLoading, which drives the chart container and footer visibility
        // under bit 2.
        this.mLoading = loading;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(682);
        super.requestRebind();
    }

    @Override
    public void setTertiaryText(@Nullable String note) {
        this.mSecondaryText = note;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String progressText;
        boolean notLoading;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String secondaryText = this.mSecondaryText;
        boolean loading = this.mLoading;
        int progress = this.mProgress;
        String tertiaryText = this.mTertiaryText;
        String primaryText = this.mPrimaryText;
        boolean showChart = this.mShowChart;
        String label = this.mLabel;
        // Starts as null because it is only assigned when bit 64 or 128 is set, and it is only
        // read under that same mask.
        String buttonText = null;
        // Example: setShowChart(true) sets bit 2, so notLoading is false; the chart container is
        // shown and the footer hidden.
        if ((dirtyFlags & 130) != 0) {
            notLoading = !loading;
        } else {
            notLoading = false;
        }
        if ((dirtyFlags & 132) != 0) {
            // Formats the progress number into a string resource for the caption, using the
            // caption's own resources.
            progressText = this.captionText.getResources().getString(2131952925, new Object[]{Integer.valueOf(progress)});
        } else {
            progressText = null;
        }
        if ((dirtyFlags & 192) != 0) {
            // The button text embeds the same value that valueText shows directly, so both update
            // under mask 192, which is 128 or 64.
            buttonText = this.button.getResources().getString(2131952916, new Object[]{label});
        }
        if ((dirtyFlags & 192) != 0) {
            TextViewBindingAdapter.setText(this.button, buttonText);
            TextViewBindingAdapter.setText(this.valueText, label);
        }
        if ((130 & dirtyFlags) != 0) {
            // The chart container and footer are driven by opposite values, so exactly one of them
            // is visible after a refresh under this mask.
            ViewBindingAdapters.setVisible(this.chartContainer, loading);
            ViewBindingAdapters.setVisible(this.footerContainer, notLoading);
        }
        if ((132 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.captionText, progressText);
        }
        // 160 is 128 or 32, the full-refresh bit plus the bit set by setLoading.
        if ((160 & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisible(this.captionText, showChart);
        }
        if ((129 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.unitText, secondaryText);
        }
        if ((136 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.noteText, tertiaryText);
        }
        if ((dirtyFlags & 144) != 0) {
            TextViewBindingAdapter.setText(this.captionText2, primaryText);
        }
    }
}
