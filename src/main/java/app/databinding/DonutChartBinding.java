/*
 * Switches a donut chart layout between two looks driven by the animated flag. The flag picks the
 * accent, remainder, track and primary legend-dot colors and the title and subtitle strings. It
 * also sets whether the primary and secondary containers, the secondary legend dot and the details
 * container are visible. setAnimated sets bit 1 and invalidateAll sets bit 4; when either bit is
 * set, executeBindings derives every value in one block and applies them all together.
 * setDonutData only stores its value, and executeBindings never reads it.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import au.com.velnelor.express.R;
import au.com.velnelor.express.moa.usage.model.DonutData;
import au.com.velnelor.express.views.chart.DonutChart;
import au.com.velnelor.express.views.view.AnimatedPath;


public class DonutChartBinding extends DonutChartLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray SPARSE_VIEWS;

    static {
        INCLUDED_LAYOUTS = null;
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(R.id.second_donut_chart, 10);
        SPARSE_VIEWS.put(R.id.labels_container, 11);
        SPARSE_VIEWS.put(R.id.percentage_container, 12);
        SPARSE_VIEWS.put(R.id.second_percentage_container, 13);
        SPARSE_VIEWS.put(R.id.percentage_text, 14);
        SPARSE_VIEWS.put(R.id.accent, 15);
        SPARSE_VIEWS.put(R.id.inner_labels_container, 16);
        SPARSE_VIEWS.put(R.id.inner_label_text_primary, 17);
        SPARSE_VIEWS.put(R.id.inner_label_text_secondary, 18);
        SPARSE_VIEWS.put(R.id.inner_label_text_title, 19);
    }

    private final LinearLayout rootLayout;
    private final View legendDotPrimary;
    private final TextView titleText;
    private final TextView subtitleText;
    private final View legendDotSecondary;
    private long mDirtyFlags = -1L;

    public DonutChartBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty slots: the root at 0, tagged views at 1 to 9, and the id-mapped views at 10 to
        // 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDED_LAYOUTS, SPARSE_VIEWS));
    }

    private DonutChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its superclass parameter by position, so these indices must follow
        // SPARSE_VIEWS and the layout's tag order.
        super(bindingComponent, root, 0, (View) bindings[6], (FrameLayout) bindings[11], (LinearLayout) bindings[12], (RelativeLayout) bindings[16], (DonutChart) bindings[2], (DonutChart) bindings[1], (AnimatedPath) bindings[15], (AnimatedPath) bindings[5], (AnimatedPath) bindings[13], (AnimatedPath) bindings[14], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[8], (TextView) bindings[10]);
        // Tags used by mapBindings to locate views are cleared once the views are held.
        this.accentView.setTag(null);
        this.donutChart.setTag(null);
        this.primaryContainer.setTag(null);
        this.secondaryContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.legendDotPrimary = (View) bindings[7];
        this.legendDotPrimary.setTag(null);
        this.legendDotSecondary = (View) bindings[9];
        this.legendDotSecondary.setTag(null);
        this.detailsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (403 == variableId) {
            setAnimated((Boolean) variable);
        } else if (830 == variableId) {
            setDonutData((DonutData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAnimated(boolean animated) {
        this.animated = animated;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(403);
        super.requestRebind();
    }

    public void setDonutData(DonutData DonutData) {
        this.donutData = DonutData;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean animated = this.animated;

        // 5 = 1|4: a change of animated or a full rebind.
        long dirtyFlagsTemp1 = 5 & dirtyFlags;
        int colorRightLegendDotViewAndroidColorRawAndroidxDatabindingViewDataBindingSafeUnboxAnimatedColorPrimary1 = 0;
        int colorRightPercentageContainerViewAndroidColorRawAndroidxDatabindingViewDataBindingSafeUnboxAnimatedColorPrimary = 0;
        boolean animatedBoolean1 = false;
        String titleTextResourcesAnimatedStringScanAnother0 = null;
        String subtitleTextResourcesAnimatedString1ScansPerYear = null;
        int colorLeftLegendDotViewAndroidColorRawAndroidxDatabindingViewDataBindingSafeUnboxAnimatedColorSecondary = 0;
        int colorAccentViewAndroidColorRawAndroidxDatabindingViewDataBindingSafeUnboxAnimatedColorSecondary = 0;
        if (dirtyFlagsTemp1 != 0) {

            if (dirtyFlagsTemp1 != 0) {
                // These bits go only into the local copy; the later check masks with 5, so they do
                // not change the output.
                if (animated) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                    dirtyFlags |= 1024L;
                    dirtyFlags |= 4096L;
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                    dirtyFlags |= 512L;
                    dirtyFlags |= 2048L;
                    dirtyFlags |= 8192L;
                }
            }

            View legendDotPrimary = this.legendDotPrimary;
            // Each color is picked by animated from a pair of color resources, resolved through a
            // view's context: the legend dot's here, and the donut chart's or accent view's below.
            colorRightLegendDotViewAndroidColorRawAndroidxDatabindingViewDataBindingSafeUnboxAnimatedColorPrimary1 = animated ? getColorFromResource(legendDotPrimary, 2131100618) : getColorFromResource(legendDotPrimary, 2131100616);
            Resources titleText = this.titleText.getResources();
            titleTextResourcesAnimatedStringScanAnother0 = animated ? titleText.getString(2131958679) : titleText.getString(2131958685);
            // Inverted, so the four container views are shown only when not animated; with
            // animated true, setVisible receives false.
            animatedBoolean1 = !animated;
            Resources subtitleText = this.subtitleText.getResources();
            // The resource id is chosen first and then resolved with a single getString call.
            subtitleTextResourcesAnimatedString1ScansPerYear = subtitleText.getString(animated ? 2131958586 : 2131958688);
            View donutChart = this.donutChart;
            // The track color and the accent background use the same resource pair; the remainder
            // color and the primary legend dot use the other pair.
            colorAccentViewAndroidColorRawAndroidxDatabindingViewDataBindingSafeUnboxAnimatedColorSecondary = animated ? getColorFromResource(donutChart, 2131100617) : getColorFromResource(donutChart, 2131100615);
            View accentView = this.accentView;
            colorLeftLegendDotViewAndroidColorRawAndroidxDatabindingViewDataBindingSafeUnboxAnimatedColorSecondary = animated ? getColorFromResource(accentView, 2131100617) : getColorFromResource(accentView, 2131100615);
            colorRightPercentageContainerViewAndroidColorRawAndroidxDatabindingViewDataBindingSafeUnboxAnimatedColorPrimary = animated ? getColorFromResource(donutChart, 2131100618) : getColorFromResource(donutChart, 2131100616);
        }

        // All ten updates run together, because every value comes from the one animated flag.
        if ((dirtyFlags & 5) != 0) {

            // The int color is wrapped as a drawable so it can be set as the view background.
            ViewBindingAdapter.setBackground(this.accentView, Converters.convertColorToDrawable(colorLeftLegendDotViewAndroidColorRawAndroidxDatabindingViewDataBindingSafeUnboxAnimatedColorSecondary));
            this.donutChart.setRemainderColor(colorRightPercentageContainerViewAndroidColorRawAndroidxDatabindingViewDataBindingSafeUnboxAnimatedColorPrimary);
            this.donutChart.setTrackColor(colorAccentViewAndroidColorRawAndroidxDatabindingViewDataBindingSafeUnboxAnimatedColorSecondary);
            ViewBindingAdapters.setVisible(primaryContainer, animatedBoolean1);
            ViewBindingAdapters.setVisible(secondaryContainer, animatedBoolean1);
            TextViewBindingAdapter.setText(this.titleText, titleTextResourcesAnimatedStringScanAnother0);
            TextViewBindingAdapter.setText(subtitleText, subtitleTextResourcesAnimatedString1ScansPerYear);
            ViewBindingAdapter.setBackground(this.legendDotPrimary, Converters.convertColorToDrawable(colorRightLegendDotViewAndroidColorRawAndroidxDatabindingViewDataBindingSafeUnboxAnimatedColorPrimary1));
            ViewBindingAdapters.setVisible(legendDotSecondary, animatedBoolean1);
            ViewBindingAdapters.setVisible(detailsContainer, animatedBoolean1);
        }
    }
}
