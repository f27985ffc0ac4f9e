/*
 * Binds a daily data usage summary, an unlimited flag, a list adapter and a link listener to a
 * usage card with a title, a subtitle link, scale labels, a progress bar and a list container.
 * Each setter stores its value, marks one dirty bit (summary 0x1, unlimited 0x2, details 0x4,
 * listener 0x8), notifies its property id and schedules a rebind. executeBindings snapshots and
 * clears the flags and updates each group of views only when its mask overlaps them. Bit 0x10
 * comes only from invalidateAll, so the title, phone-number text and subtitle description, which
 * read Service rather than a variable, are refreshed only on a full rebind.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.portal.express.mobileapi.model.bigdata.DailyDataUsageSummary;
import app.binding.ViewGroupBindings;
import insights.DailyUsageAdapter;

public class UsageSummaryBinding extends DailyUsageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout usageContainer;
    @NonNull
    private final LinearLayout graphContainer;
    @NonNull
    private final TextView usageText;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final TextView zeroScaleLabel;
    @NonNull
    private final TextView middleScaleLabel;
    @NonNull
    private final TextView fullScaleLabel;

    /**
     * The -1 start is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public UsageSummaryBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Ten slots: 0 to 6 are this class's own views. Slot 7 is the container, and slots 8 and 9
        // are the two text views passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
            sIncludes, sViewsWithIds));
    }

    private UsageSummaryBinding(@NonNull final DataBindingComponent bindingComponent,
                                @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
        );
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.usageContainer = (LinearLayout) bindings[0];
        this.usageContainer.setTag(null);
        this.graphContainer = (LinearLayout) bindings[1];
        this.graphContainer.setTag(null);
        this.usageText = (TextView) bindings[2];
        this.usageText.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.zeroScaleLabel = (TextView) bindings[4];
        this.zeroScaleLabel.setTag(null);
        this.middleScaleLabel = (TextView) bindings[5];
        this.middleScaleLabel.setTag(null);
        this.fullScaleLabel = (TextView) bindings[6];
        this.fullScaleLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This setter's bit, 0x4, makes the next pass repopulate the container (mask 0x14) and nothing
     * else.
     */
    @Override
    public void setUsageDetails(@Nullable final DailyUsageAdapter usageDetails) {
        this.mUsageDetails = usageDetails;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setUnlimited(final boolean unlimited) {
        this.mUnlimited = unlimited;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(502);
        super.requestRebind();
    }

    @Override
    public void setUsageListener(@Nullable final TextAttributeAdapter.OnLinkClickListener usageListener) {
        this.mUsageListener = usageListener;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(518);
        super.requestRebind();
    }

    @Override
    public void setSummary(@Nullable final DailyDataUsageSummary summary) {
        this.mSummary = summary;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(757);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // localize variables for thread safety
        final String summaryFullScaleAmount;
        final String summaryZeroScaleAmount;
        final String summaryMiddleScaleAmount;
        long dirtyFlags = 0;
        // Zeroing the field under the lock before the variables are read means a setter that runs
        // during this pass leaves a bit for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        @Nullable final DailyDataUsageSummary mSummary = this.mSummary;
        final boolean mUnlimited = this.mUnlimited;
        @Nullable final DailyUsageAdapter mUsageDetails = this.mUsageDetails;
        @Nullable final TextAttributeAdapter.OnLinkClickListener mUsageListener = this.mUsageListener;
        String serviceIdFormatted = null;
        // Runs only on a full rebind. The phone number is formatted here from Service.getServiceId
        // and shown in usageText below.
        if ((dirtyFlags & 0x10L) != 0) {
            final String serviceId = Service.getServiceId();
            // records which title branch is taken
            if (Service.isFiveG()) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            serviceIdFormatted = TextFormatter.formatPhoneNumber(serviceId);
        }
        boolean isSummaryNull = false;
        // Mask 0x11 means a summary change or a full rebind. A null summary gives null scale
        // labels and makes isSummaryNull true, so the progress bar is passed true; a non-null
        // summary passes false.
        if ((dirtyFlags & 0x11L) != 0) {

            // compute arguments WITH null safety
            if (mSummary != null) {
                summaryFullScaleAmount = mSummary.getFullScaleAmount();
                summaryZeroScaleAmount = mSummary.getZeroScaleAmount();
                summaryMiddleScaleAmount = mSummary.getMiddleScaleAmount();
            } else {
                summaryFullScaleAmount = null;
                summaryZeroScaleAmount = null;
                summaryMiddleScaleAmount = null;
            }
            isSummaryNull = mSummary == null;
        } else {
            summaryFullScaleAmount = null;
            summaryZeroScaleAmount = null;
            summaryMiddleScaleAmount = null;
        }
        // Mask 0x14: the container is repopulated from the adapter when the details change or on a
        // full rebind, with null as the third argument.
        if ((dirtyFlags & 0x14L) != 0) {
            app.binding.ViewGroupBindings.populateAdapter(this.container, mUsageDetails, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            final String title;
            // Service.isFiveG is checked again here to pick between two title strings.
            if (Service.isFiveG()) {
                title = this.titleView.getResources().getString(2131954520);
            } else {
                title = this.titleView.getResources().getString(2131954521);
            }
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.usageText, serviceIdFormatted);
            // The subtitle's content description is set only when getBuildSdkInt reports 4 or
            // higher, and only on a full rebind.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.subtitleView.setContentDescription(this.subtitleView.getResources()
                    .getString(2131951656, AppUtils.getStringRes(2131954523)));
            }
        }
        // Mask 0x18: the link text is rebuilt from resources and paired with the current listener,
        // so changing only the listener still resets the text.
        if ((dirtyFlags & 0x18L) != 0) {
            TextAttributeAdapter.setTextValue(this.subtitleView,
                this.subtitleView.getResources().getString(2131954522,
                    this.subtitleView.getResources().getString(2131954524)),
                mUsageListener);
        }
        // Mask 0x12: the graph container's visibility follows the unlimited flag.
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapters.setVisible(this.graphContainer, mUnlimited);
        }
        // Example: setSummary alone leaves the flags at 0x1, so only the progress bar and the
        // three scale labels change, while the list, title and subtitle are untouched.
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapters.setVisible(this.progressBar, isSummaryNull);
            TextViewBindingAdapter.setText(this.zeroScaleLabel, summaryZeroScaleAmount);
            TextViewBindingAdapter.setText(this.middleScaleLabel, summaryMiddleScaleAmount);
            TextViewBindingAdapter.setText(this.fullScaleLabel, summaryFullScaleAmount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, yet every mask below includes it, so a full rebind updates all
            // views.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (757 == variableId) {
            setSummary(
                (DailyDataUsageSummary) variable
            );
        } else if (502 == variableId) {
            // A null Boolean here throws a NullPointerException when it is unboxed for
            // setUnlimited.
            setUnlimited((Boolean) variable);
        } else if (16 == variableId) {
            setUsageDetails(
                (DailyUsageAdapter) variable
            );
        } else if (518 == variableId) {
            setUsageListener(
                (TextAttributeAdapter.OnLinkClickListener) variable
            );
        } else {
            // Unrecognised ids return false and no field changes.
            variableSet = false;
        }
        return variableSet;
    }

}
