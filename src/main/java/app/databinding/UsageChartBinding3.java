/*
 * Abstract binding base for a usage chart panel. It keeps fifteen final view references, among
 * them four DonutChart instances, a seek bar, a Lottie animation view and four text views. It
 * declares seven bindable values: three text strings, a label, an int progress, and showChart and
 * loading flags. Subclasses implement every setter, and each value has a getter returning the
 * field as the subclass last stored it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.chart.DonutChart;

import com.airbnb.lottie.LottieAnimationView;

public abstract class UsageChartBinding3 extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final RelativeLayout chartContainer;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final RelativeLayout footerContainer;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final DonutChart primaryChart;
    @NonNull
    public final DonutChart secondaryChart;
    @NonNull
    public final FrameLayout chartFrame;
    @NonNull
    public final DonutChart tertiaryChart;
    @NonNull
    public final DonutChart quaternaryChart;
    @NonNull
    public final LottieAnimationView animationView;
    /**
     * The three text values and the label have no defaults here, so each getter returns null until
     * a subclass stores a value.
     */
    @Bindable
    protected String mPrimaryText;
    /**
     * No range is checked here: getProgress returns whatever int a subclass stores, and the field
     * reads 0 before that.
     */
    @Bindable
    protected int mProgress;
    @Bindable
    protected String mSecondaryText;
    @Bindable
    protected String mTertiaryText;
    /**
     * Both flags are primitive booleans that start false, so getShowChart and getLoading report
     * false until a subclass setter changes them.
     */
    @Bindable
    protected boolean mShowChart;
    @Bindable
    protected boolean mLoading;
    @Bindable
    protected String mLabel;

    /**
     * The subclass must pass views in this order. The four DonutChart, four TextView and two
     * RelativeLayout parameters share types, so a swap among them still compiles but binds the
     * wrong view.
     */
    protected UsageChartBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            Button button, RelativeLayout chartContainer, TextView valueText, TextView captionText,
            TextView unitText, TextView noteText, RelativeLayout footerContainer,
            AppCompatSeekBar seekBar, ImageView icon, DonutChart primaryChart,
            DonutChart secondaryChart, FrameLayout chartFrame, DonutChart tertiaryChart,
            DonutChart quaternaryChart, LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.chartContainer = chartContainer;
        this.valueText = valueText;
        this.captionText = captionText;
        this.unitText = unitText;
        this.noteText = noteText;
        this.footerContainer = footerContainer;
        this.seekBar = seekBar;
        this.icon = icon;
        this.primaryChart = primaryChart;
        this.secondaryChart = secondaryChart;
        this.chartFrame = chartFrame;
        this.tertiaryChart = tertiaryChart;
        this.quaternaryChart = quaternaryChart;
        this.animationView = animationView;
    }

    public abstract void setPrimaryText(@Nullable String primaryText);

    public abstract void setProgress(int progress);

    public int getProgress() {
        return mProgress;
    }

    public abstract void setSecondaryText(@Nullable String secondaryText);

    public abstract void setTertiaryText(@Nullable String tertiaryText);

    public abstract void setLabel(@Nullable String label);

    @Nullable
    public String getLabel() {
        return mLabel;
    }

    public abstract void setShowChart(boolean showChart);

    public abstract void setLoading(boolean loading);

    @Nullable
    public String getPrimaryText() {
        return mPrimaryText;
    }

    @Nullable
    public String getSecondaryText() {
        return mSecondaryText;
    }

    @Nullable
    public String getTertiaryText() {
        return mTertiaryText;
    }

    public boolean getShowChart() {
        return mShowChart;
    }

    public boolean getLoading() {
        return mLoading;
    }
}
