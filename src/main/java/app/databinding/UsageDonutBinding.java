/*
 * Binds a data-usage summary card: a container filled from an adapter, a formatted service number,
 * a progress bar, a summary text and a footer title. Four setters each set a dirty bit (summary
 * 0x1, series 0x2, legend 0x4, formatter 0x10) and request a rebind, and invalidateAll sets 0x20,
 * which every mask includes. executeBindings derives the service text, the visibilities and the
 * footer title from the summary. It refills the container from the legend adapter and series
 * listener, and sets the summary text with the formatter as its link listener. The progress bar is
 * shown only while no summary is set.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import app.binding.ViewGroupBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class UsageDonutBinding extends DataUsageDonutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The chart and its label are found by id and placed in slots 6 and 7 of the 8-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.donut_view, 6);
        sViewsWithIds.put(R.id.usage_label, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout summaryLayout;
    @NonNull
    private final android.widget.TextView serviceIdText;
    @NonNull
    private final android.widget.ProgressBar progressBar;

    public UsageDonutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UsageDonutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 6, 7, 5 and 1 go to the superclass in its parameter order. Slots 0, 2 and 3
        // stay in this class.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (au.com.velnelor.express.views.chart.DonutChart) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.summaryView.setTag(null);
        this.summaryLayout = (android.widget.LinearLayout) bindings[0];
        this.summaryLayout.setTag(null);
        this.serviceIdText = (android.widget.TextView) bindings[2];
        this.serviceIdText.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 satisfies every mask in executeBindings, so one full pass rebuilds every
                // bound view.
                mDirtyFlags = 0x20L;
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
        // Unknown ids return false and leave state unchanged.
        if (757 == variableId) {
            setUsageSummary((au.com.velnelor.portal.express.mobileapi.model.bigdata.CategoryDataUsageSummary) variable);
        }
        else if (516 == variableId) {
            setDonutSeries((ViewGroupBindings.ItemClickListener) variable);
        }
        else if (16 == variableId) {
            setDonutLegend((insights.InsightsCategoryAdapter) variable);
        }
        else if (244 == variableId) {
            setServiceLabel((java.lang.String) variable);
        }
        else if (518 == variableId) {
            setDonutFormatter((au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUsageSummary(@Nullable au.com.velnelor.portal.express.mobileapi.model.bigdata.CategoryDataUsageSummary UsageSummary) {
        this.usageSummary = UsageSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(757);
        super.requestRebind();
    }
    @Override
    public void setDonutSeries(@Nullable ViewGroupBindings.ItemClickListener DonutSeries) {
        this.donutSeries = DonutSeries;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(516);
        super.requestRebind();
    }
    @Override
    public void setDonutLegend(@Nullable insights.InsightsCategoryAdapter DonutLegend) {
        this.donutLegend = DonutLegend;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Stores the label only, with no dirty bit and no rebind. executeBindings never reads
     * donutTitle, so the label does not reach any view.
     */
    public void setServiceLabel(@Nullable java.lang.String ServiceLabel) {
        this.donutTitle = ServiceLabel;
    }
    @Override
    public void setDonutFormatter(@Nullable au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener DonutFormatter) {
        this.donutFormatter = DonutFormatter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(518);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the summary object are seen only
        // after setUsageSummary or invalidateAll.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock, so a setter called during this pass is kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.velnelor.portal.express.mobileapi.model.bigdata.CategoryDataUsageSummary usageSummary = this.usageSummary;
        java.lang.String serviceIdTextUsageSummaryServiceId = null;
        ViewGroupBindings.ItemClickListener donutSeries = this.donutSeries;
        insights.InsightsCategoryAdapter donutLegend = this.donutLegend;
        au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener donutFormatter = this.donutFormatter;
        java.util.List<au.com.velnelor.portal.express.mobileapi.model.bigdata.UsageCategory> usageSummaryCategories = null;
        boolean usageSummaryNull = false;
        boolean usageSummaryNullBoolFalse = false;
        java.lang.String titleLabel = null;

        // Summary-derived views refresh on 0x1 or 0x20, and the summary text on 0x10 or 0x20.
        boolean dirtyFlagsUsageSummary = (dirtyFlags & 0x21L) != 0;
        boolean dirtyFlagsDonutFormatter = (dirtyFlags & 0x30L) != 0;
        if (dirtyFlagsUsageSummary) {
                java.lang.String usageSummaryServiceId = null;

                // A null summary leaves both the categories and the service id null.
                if (usageSummary != null) {
                    // read usageSummary.categories
                    usageSummaryCategories = usageSummary.getCategories();
                    // read usageSummary.serviceId
                    usageSummaryServiceId = usageSummary.getServiceId();
                }

                // read usageSummary != null
                usageSummaryNull = (usageSummary) != (null);
                // read usageSummary.categories.isEmpty()
                boolean usageSummaryCategoriesIsEmpty = false;
            // A null category list counts as not empty, so it takes the same path as a list with
            // entries.
            if((usageSummaryCategories)!=(null)){
                usageSummaryCategoriesIsEmpty = usageSummaryCategories.isEmpty();
            }
            if (dirtyFlagsUsageSummary) {
                if(usageSummaryCategoriesIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // The service id is null when no summary is set; the formatted result is shown
                // only when a summary exists.
                serviceIdTextUsageSummaryServiceId = au.com.velnelor.express.general.util.TextFormatter.formatPhoneNumber(usageSummaryServiceId);
                usageSummaryNullBoolFalse = !usageSummaryNull;
                // usageSummaryNull is true when a summary is present. Example: a summary with an
                // empty category list picks the first resource, shows serviceIdText and
                // footerView, and hides progressBar. With no summary, the second resource is
                // picked but footerView is hidden.
                titleLabel = ((usageSummaryCategoriesIsEmpty) ? (this.footerView.getResources().getString(2131954519)) : (this.footerView.getResources().getString(2131954517)));
        }
        // The container is refilled when the legend adapter (0x4) or series listener (0x2)
        // changes, or on a full pass; the summary bit alone does not refill it.
        if ((dirtyFlags & 0x26L) != 0) {
            app.binding.ViewGroupBindings.populateAdapter(container, donutLegend, donutSeries);
        }
        // The content description uses no variable, so it is set only on a full pass. The SDK
        // check gates setContentDescription, available from API level 4.
        if ((dirtyFlags & 0x20L) != 0) {
                if (getBuildSdkInt() >= 4) {
            summaryView.setContentDescription(summaryView.getResources().getString(2131951656, au.com.velnelor.express.general.util.AppUtils.getStringRes(2131954523)));
        }
        }
        // Rebuilt on a formatter change so the new listener is attached to the same formatted
        // string.
        if (dirtyFlagsDonutFormatter) {
            au.com.velnelor.express.views.binding.TextAttributeAdapter.setTextValue(summaryView, summaryView.getResources().getString(2131954522, summaryView.getResources().getString(2131954524)), donutFormatter);
        }
        // serviceIdText and footerView share one visibility: both appear only when a summary is
        // present.
        if (dirtyFlagsUsageSummary) {
            TextViewBindingAdapter.setText(this.serviceIdText, serviceIdTextUsageSummaryServiceId);
            ViewBindingAdapters.setVisible(this.serviceIdText, usageSummaryNull);
            ViewBindingAdapters.setVisible(this.progressBar, usageSummaryNullBoolFalse);
            TextViewBindingAdapter.setText(this.footerView, titleLabel);
            ViewBindingAdapters.setVisible(this.footerView, usageSummaryNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
