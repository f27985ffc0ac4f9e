/*
 * Shows one UsagePartition in a row: a label, middle text and value in a LabelValueAppearanceView,
 * an expiry text, an icon, and a UsageBar whose fill and colour come from the partition. The row
 * is styled differently when highlighted. An included binding, chartLegend, has its visibility set
 * from the highlighted flag. setHighlighted and setUsage set dirty bits 2 and 4 and request a
 * rebind, while invalidateAll sets bit 8 and also invalidates chartLegend. executeBindings
 * combines the bits into masks, so a highlight-only change restyles the row without re-reading the
 * partition and a partition-only change does the reverse. The bar colour depends on both inputs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.moa.usage.model.UsagePartition;
import au.com.velnelor.express.views.chart.UsageBar;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;

public class UsageBarBinding2 extends UsageBarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout container8;
    @NonNull
    private final LabelValueAppearanceView usageLabel;
    @NonNull
    private final TextView valueText;
    @NonNull
    private final ImageView iconView;
    private long mDirtyFlags = -1L;

    static {
        // Seven slots: the view at index 1 includes layout_suspended_flag, whose binding sits at
        // index 6 and is handed to the superclass. No views are located by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"layout_suspended_flag"},
                new int[]{6},
                new int[]{R.layout.layout_suspended_flag});
        sViewsWithIds = null;
    }

    public UsageBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UsageBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[0],
                (TitleValueBinding) bindings[6],
                (UsageBar) bindings[3]);
        this.container8 = (LinearLayout) bindings[1];
        this.container8.setTag(null);
        this.usageLabel = (LabelValueAppearanceView) bindings[2];
        this.usageLabel.setTag(null);
        this.valueText = (TextView) bindings[4];
        this.valueText.setTag(null);
        this.iconView = (ImageView) bindings[5];
        this.iconView.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.chartLegend);
        this.usageBar.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in all three masks executeBindings uses (14, 10 and 12), so the next pass
            // refreshes every bound view.
            mDirtyFlags = 8L;
        }
        chartLegend.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (chartLegend.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The highlighted value arrives as a Boolean and is unboxed for setHighlighted, so a null
        // value throws a NullPointerException.
        if (417 == variableId) {
            setHighlighted((Boolean) variable);
        } else if (542 == variableId) {
            setUsage((au.com.velnelor.express.moa.usage.model.UsagePartition) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        chartLegend.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(417);
        super.requestRebind();
    }

    @Override
    public void setUsage(@Nullable au.com.velnelor.express.moa.usage.model.UsagePartition usage) {
        this.usage = usage;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(542);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSuspendedFlagChanged((TitleValueBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Any change in the included binding sets bit 1, which no mask in executeBindings includes.
     * Such a pass only runs chartLegend's own bindings.
     */
    private boolean onSuspendedFlagChanged(TitleValueBinding ChartLegend, int dataBindingId) {
        switch (dataBindingId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int statusColor = 0;
        int labelValueAppearance = 0;
        java.lang.String volumeUsage = null;
        float ratio = 0;
        boolean isExpiry = false;
        int textColor = 0;
        java.lang.String centerText = null;
        boolean isColorZero = false;
        boolean isClickable = false;
        java.lang.String expiry = null;
        java.lang.String beledPath = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isHighlighted = this.highlighted;
        UsagePartition usagePartition = this.usage;
        // Mask 14 is bits 2, 4 and 8, which means anything except a legend change. Bits 16 to 512
        // are added here to record which branch of a conditional applies, and of them only 256
        // (not highlighted) is read later.
        if ((dirtyFlags & 14) != 0) {
            if ((dirtyFlags & 10) != 0) {
                if (isHighlighted) {
                    dirtyFlags |= 32;
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                }
            }

            if ((dirtyFlags & 14) != 0) {
                if (isHighlighted) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }

            if ((dirtyFlags & 10) != 0) {
                // A highlighted row uses the XLLabel appearance and white value text. Otherwise it
                // uses a different appearance id and the secondary dark colour.
                labelValueAppearance = isHighlighted ? R.style.XLLabel : 2130969806;
                textColor = isHighlighted ?
                        getColorFromResource(valueText, R.color.primary_white) : getColorFromResource(valueText, R.color.secondary_dark);
            }
        }
        if ((dirtyFlags & 12) != 0) {

            if (usagePartition != null) {

                volumeUsage = usagePartition.getValue();
                isClickable = usagePartition.getClickable();
                statusColor = usagePartition.getColor();
                centerText = usagePartition.getLabel();
                beledPath = usagePartition.getSubText();
                ratio = usagePartition.getPercentage();
                expiry = usagePartition.getExpiry();

            }
            // With a null partition, expiry stays null and the colour stays 0, so the expiry text
            // and the bar are both hidden.
            isExpiry = expiry != null;
            isColorZero = statusColor != 0;
        } else {
            isExpiry = false;
            isColorZero = false;
        }
        // Bit 256 (not highlighted) re-reads the colour, so a highlight-only change still has the
        // partition colour. For example, setHighlighted(false) alone sets bit 2, which sets 256,
        // and the partition colour becomes the bar colour. setHighlighted(true) alone leaves
        // statusColor at 0, and the next step replaces it with white.
        if ((dirtyFlags & 256) != 0) {
            if (usagePartition != null) {

                statusColor = usagePartition.getColor();
            }
        }
        if ((dirtyFlags & 14) != 0) {
            // read isHighlighted ? getColorFromResource(usageBar, R.color.primary_white) : statusColor
            statusColor = isHighlighted ? getColorFromResource(usageBar, R.color.primary_white) : statusColor;
        }
        // These views are driven by the partition. The value text shows the expiry and is visible
        // only when there is one, the icon follows getClickable(), and the bar shows only for a
        // non-zero colour.
        if ((dirtyFlags & 12) != 0) {
            this.usageLabel.setLabel(centerText);
            this.usageLabel.setMiddleText(beledPath);
            this.usageLabel.setValue(volumeUsage);
            TextViewBindingAdapter.setText(this.valueText, expiry);
            ViewBindingAdapters.setVisible(this.valueText, isExpiry);
            ViewBindingAdapters.setVisible(this.iconView, isClickable);
            this.usageBar.setPercent(ratio);
            ViewBindingAdapters.setVisible(this.usageBar, isColorZero);
        }
        // These styles are driven by the highlight: label appearance, value text colour and the
        // legend's visibility.
        if ((dirtyFlags & 10) != 0) {
            this.usageLabel.setLabelAppearance(labelValueAppearance);
            this.valueText.setTextColor(textColor);
            this.chartLegend.setVisible((isHighlighted));
        }
        if ((dirtyFlags & 14) != 0) {
            this.usageBar.setBarColor(statusColor);
        }
        ViewDataBinding.executeBindingsOn(this.chartLegend);
    }

}
