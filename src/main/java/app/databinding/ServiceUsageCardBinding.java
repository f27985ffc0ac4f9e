/*
 * Binds a usage card. Setting the donut data, card status, dimmed, expanded or loading value sets
 * a dirty bit, and executeBindings turns the snapshot of bits into chart colours, texts,
 * visibilities and the expanded state of an included child binding. The constructor maps seventeen
 * slots: the root at 0, tagged views at 1–13, the include at 14 and two views found by ID at
 * 15–16. It then registers the child and invalidates everything. Each bit-setting setter stores
 * its value, sets a bit, notifies its property id and requests a rebind. Some branches also read
 * the static Service helpers for the service category and the restriction flag.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.moa.usage.model.DonutData;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.chart.DonutChart;
import au.com.velnelor.express.views.layouts.ActivityCardView;
import au.com.velnelor.express.views.layouts.ButtonLayout;
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory;

import app.databinding.BindingAdapters.ViewVisibilityUtils;

public class ServiceUsageCardBinding extends DonutUsageCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // Only slot 14 is an include, and it hangs off the root in slot 0.
        includes = new ViewDataBinding.IncludedLayouts(17);
        includes.setIncludes(0,
                new String[] {"section_donate_data"},
                new int[] {14},
                new int[] {R.layout.section_donate_data});
        viewIds = new SparseIntArray();
        viewIds.put(2131362810, 15);
        viewIds.put(2131362377, 16);
    }

    private final ActivityCardView cardView;
    private final LinearLayout remainingContainer;
    private final View divider;
    private final View footerDivider;

    /**
     * Low bits: 0x1 included child, 0x2 expanded, 0x4 donut data, 0x8 card status, 0x20 dimmed,
     * 0x40 loading, 0x80 full invalidation. Bits from 0x100 up are set only on the local copy in
     * executeBindings, to record which branch each value took.
     */
    private long dirtyFlags = -1L;

    public ServiceUsageCardBinding(final DataBindingComponent bindingComponent,
                                   final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewIds));
    }

    private ServiceUsageCardBinding(final DataBindingComponent bindingComponent,
                                    final View root,
                                    final Object[] bindings) {
        // A localFieldCount of 1 means the included child, watched as local field 0, is the only
        // observed field.
        super(bindingComponent, root, 1, (Button) bindings[13], (Button) bindings[16], (ButtonLayout) bindings[12], (LinearLayout) bindings[0], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[10], (OptionRowBinding) bindings[14], (ConstraintLayout) bindings[2], (DonutChart) bindings[4], (DonutChart) bindings[3], (TextView) bindings[6], (TextView) bindings[15]);
        this.cancelButton.setTag(null);
        this.buttonLayout.setTag(null);
        this.cardView = (ActivityCardView) bindings[1];
        this.cardView.setTag(null);
        this.chartContainer.setTag(null);
        this.detailsContainer.setTag(null);
        this.divider = (View) bindings[11];
        this.divider.setTag(null);
        this.primaryChart.setTag(null);
        this.remainingContainer = (LinearLayout) bindings[5];
        this.remainingContainer.setTag(null);
        // The child is registered rather than having its tag cleared, so its rebind requests go
        // through this binding.
        setContainedBinding(this.legend);
        this.secondaryChart.setTag(null);
        this.footerDivider = (View) bindings[9];
        this.footerDivider.setTag(null);
        this.leftLabel.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0, the "all properties" id, marks the child dirty.
     */
    private boolean onDonateSectionChanged(final OptionRowBinding donateExpressBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Sets bit 0x40, which is read by the 0xC0 guard on the button layout's fill width.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setDonutData(DonutData donutData) {
        this.donutData = donutData;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    /**
     * The listener is only stored. Setting it sets no bit and requests no rebind, and
     * executeBindings never reads it.
     */
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setCardStatus(ActivityCardView.CardStatus cardStatus) {
        this.cardStatus = cardStatus;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(587);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Works in phases: it snapshots and clears the bits, derives the donut, card-status and
        // dimmed values, and then applies each view group under its own mask.
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        boolean expanded = this.expanded;
        DonutData donutData = this.donutData;
        ActivityCardView.CardStatus cardStatus = this.cardStatus;
        boolean dimmed = this.dimmed;
        boolean loading = this.loading;
        // 0x84 is the donut-data bit plus full invalidation, and every donut-derived value is
        // computed only when one of them is set. For example, after setCardStatus alone the
        // snapshot is 0x8, so this is 0 and the else branch zeroes the donut values. The donut
        // views stay untouched because their update uses the same guard.
        long donutDataDirty = dirtyFlagsLocal & 0x84L;
        boolean legendExpandedDefault = false;
        boolean hideData;
        String donutDataTitle;
        String donutDataTitleConcat;
        boolean hasTitle;
        int colorPrimary;
        int colorSecondary;
        boolean hasRemaining;
        boolean showRemainingContainer;
        String donutDataRemaining;
        String donutDataRemainingArcConcat;
        int secondaryChartVisibility;

        if (donutDataDirty != 0L) {
            int remainingArc;
            boolean hideDataForContainer;
            boolean donutDataPostpaid;
            // A null DonutData gives defaults: data shown, arc 0, not postpaid and null texts.
            if (donutData != null) {
                hideData = donutData.isHideData();
                remainingArc = donutData.getRemainingArc();
                donutDataTitle = donutData.getTitle();
                hideDataForContainer = donutData.isHideData();
                donutDataRemaining = donutData.getRemaining();
                donutDataPostpaid = donutData.isPostpaid();
            } else {
                hideData = false;
                remainingArc = 0;
                hideDataForContainer = false;
                donutDataPostpaid = false;
                donutDataTitle = null;
                donutDataRemaining = null;
            }
            // Marks the branch taken: 0x8000 and 0x80000 for hidden data, 0x4000 and 0x40000 for
            // shown data. 0x4000 later gates reading the heading.
            if (donutDataDirty != 0L) {
                if (hideData) {
                    dirtyFlagsLocal |= 0x8000L;
                    dirtyFlagsLocal |= 0x80000L;
                }
                else {
                    dirtyFlagsLocal |= 0x4000L;
                    dirtyFlagsLocal |= 0x40000L;
                }
            }
            if ((dirtyFlagsLocal & 0x84L) != 0L) {
                if (donutDataPostpaid) {
                    dirtyFlagsLocal |= 0x200L;
                    dirtyFlagsLocal |= 0x20000L;
                }
                else {
                    dirtyFlagsLocal |= 0x100L;
                    dirtyFlagsLocal |= 0x10000L;
                }
            }
            // Hidden data makes the secondary chart INVISIBLE, so it keeps its space in the layout
            // instead of collapsing as GONE would.
            if (hideData) {
                secondaryChartVisibility = View.INVISIBLE;
            }
            else {
                secondaryChartVisibility = View.VISIBLE;
            }
            // Both labels come from format strings: the remaining arc fills the first as an
            // integer argument and the title fills the second.
            donutDataRemainingArcConcat = this.leftLabel.getResources().getString(2131958623, remainingArc);
            donutDataTitleConcat = this.valueText.getResources().getString(2131957969, donutDataTitle);
            hasTitle = donutDataTitle != null;
            showRemainingContainer = !hideDataForContainer;
            hasRemaining = donutDataRemaining != null;
            // Postpaid and prepaid use different colour pairs, and both pairs are resolved through
            // the primary chart's context.
            if (donutDataPostpaid) {
                colorPrimary = ViewDataBinding.getColorFromResource(this.primaryChart, 2131100616);
                colorSecondary = ViewDataBinding.getColorFromResource(this.primaryChart, 2131100615);
            }
            else {
                colorPrimary = ViewDataBinding.getColorFromResource(this.primaryChart, 2131100618);
                colorSecondary = ViewDataBinding.getColorFromResource(this.primaryChart, 2131100617);
            }
            // 0x2000 marks a non-null title. Together with hideData, it later decides whether the
            // title row shows.
            if ((dirtyFlagsLocal & 0x84L) != 0L) {
                if (hasTitle) {
                    dirtyFlagsLocal |= 0x2000L;
                }
                else {
                    dirtyFlagsLocal |= 0x1000L;
                }
            }
        } else {
            // Defaults used when donut data isn't dirty. None of them reach a view, because the
            // donut updates share the 0x84 guard.
            colorPrimary = 0;
            colorSecondary = 0;
            secondaryChartVisibility = 0;
            hasTitle = false;
            hasRemaining = false;
            hideData = false;
            showRemainingContainer = false;
            donutDataRemainingArcConcat = null;
            donutDataTitleConcat = null;
            donutDataRemaining = null;
            donutDataTitle = null;
        }

        // 0x88 is the card-status bit plus full invalidation.
        long cardStatusDirty = dirtyFlagsLocal & 0x88L;
        boolean showButtons;
        boolean cardStatusSuccess;
        if (cardStatusDirty != 0L) {
            cardStatusSuccess = cardStatus == ActivityCardView.CardStatus.SUCCESS;
            if (cardStatusDirty != 0L) {
                if (cardStatusSuccess) {
                    dirtyFlagsLocal |= 0x200000L;
                }
                else {
                    dirtyFlagsLocal |= 0x100000L;
                }
            }
            // Buttons show only for a successful card on a mobile service that isn't restricted.
            // For example, SUCCESS on MOBILE_SERVICE with isRestricted() false gives true. Any
            // other status gives false before the service category is even read.
            boolean successfulMobileService = cardStatusSuccess && Service.getServiceCategory() == ServiceCategory.MOBILE_SERVICE;
            if ((dirtyFlagsLocal & 0x88L) != 0L) {
                dirtyFlagsLocal |= successfulMobileService ? 0x800L : 0x400L;
            }
            showButtons = successfulMobileService && !Service.isRestricted();
        } else {
            showButtons = false;
            cardStatusSuccess = false;
        }

        // 0xA8 covers dimmed, card status and full invalidation. The dimmed flag picks marker
        // 0x800000 or 0x400000.
        long donateDirty = dirtyFlagsLocal & 0xA8L;
        if (donateDirty != 0L) {
            if (donateDirty != 0L) {
                if (dimmed) {
                    dirtyFlagsLocal |= 0x800000L;
                }
                else {
                    dirtyFlagsLocal |= 0x400000L;
                }
            }
        }

        // Guarded reads: loading is read only when 0x40 or 0x80 is set, and hideData only when the
        // title marker 0x2000 is set. Otherwise the value is false.
        boolean notLoading = (dirtyFlagsLocal & 0xC0L) != 0L ? !loading : false;
        boolean dataShown = (dirtyFlagsLocal & 0x2000L) != 0L ? !hideData : false;

        // The donate section needs the card status even when only the dimmed flag changed
        if ((dirtyFlagsLocal & 0x800000L) != 0L) {
            // cardStatusSuccess is still false from the else branch when 0x88 was clear. For
            // example, after setDimmed(true) alone the snapshot is 0x20, so the card-status block
            // was skipped and this line supplies the real value.
            cardStatusSuccess = cardStatus == ActivityCardView.CardStatus.SUCCESS;
            if ((dirtyFlagsLocal & 0x88L) != 0L) {
                if (cardStatusSuccess) {
                    dirtyFlagsLocal |= 0x200000L;
                }
                else {
                    dirtyFlagsLocal |= 0x100000L;
                }
            }
        }

        // The heading is read only when data is shown (marker 0x4000); otherwise it stays null.
        String donutDataHeading = (dirtyFlagsLocal & 0x4000L) != 0L && donutData != null ? donutData.getHeading() : null;
        boolean showTitleRow;
        String subtitle;
        if (donutDataDirty != 0L) {
            // The title row shows only for a non-null title with data shown. The subtitle is the
            // heading when data is shown and the title when it is hidden. For example, hideData
            // true gives subtitle = title and showTitleRow false.
            showTitleRow = !hasTitle ? false : dataShown;
            subtitle = !hideData ? donutDataHeading : donutDataTitle;
        } else {
            showTitleRow = false;
            subtitle = null;
        }
        // The legend expands only when dimmed and the card succeeded. For example, dimmed true
        // with SUCCESS gives true, while dimmed false gives the false default.
        boolean legendExpanded = donateDirty != 0L && dimmed ? cardStatusSuccess : legendExpandedDefault;

        // 0x82 is the expanded bit plus full invalidation.
        if ((dirtyFlagsLocal & 0x82L) != 0L) {
            ViewBindingAdapters.setVisible(this.cancelButton, expanded);
        }

        // Fill width follows !loading. For example, setLoading(true) yields 0x40, so
        // setFillWidth(false) is called.
        if ((dirtyFlagsLocal & 0xC0L) != 0L) {
            this.buttonLayout.setFillWidth(notLoading);
        }

        if ((dirtyFlagsLocal & 0x88L) != 0L) {
            ViewBindingAdapters.setVisible(this.buttonLayout, showButtons);
            ViewBindingAdapters.setVisible(this.chartContainer, cardStatusSuccess);
            this.cardView.setStatus(cardStatus);
            ViewBindingAdapters.setVisible(this.divider, showButtons);
        }

        if (donutDataDirty != 0L) {
            // The title text carries the remaining value and is hidden when that value is null.
            ViewBindingAdapters.setVisible(this.titleText, hasRemaining);
            TextAttributeAdapter.setTextValue(this.titleText, donutDataRemaining, null);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.valueText, donutDataTitleConcat);
            ViewBindingAdapters.setVisible(this.valueText, showTitleRow);
            this.primaryChart.setRemainderColor(colorPrimary);
            this.primaryChart.setTrackColor(colorSecondary);
            this.secondaryChart.setVisibility(secondaryChartVisibility);
            TextViewBindingAdapter.setText(this.leftLabel, donutDataRemainingArcConcat);
            ViewBindingAdapters.setVisible(this.remainingContainer, showRemainingContainer);
            ViewBindingAdapters.setVisible(this.footerDivider, showTitleRow);
        }

        if (donateDirty != 0L) {
            this.legend.setExpanded(legendExpanded);
        }
        // The child's bindings run on every pass, whatever this binding's bits are.
        ViewDataBinding.executeBindingsOn(this.legend);
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(673);
        super.requestRebind();
    }

    @Override
    public void setDimmed(boolean dimmed) {
        this.dimmed = dimmed;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(687);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.legend.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, which each of the guard masks 0x82, 0x84, 0x88, 0xA8 and 0xC0 contains,
            // so a full invalidation refreshes every view group.
            dirtyFlags = 128;
        }
        this.legend.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDonateSectionChanged((OptionRowBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.legend.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean isVariableSet = true;
        // These ids match the ones each setter notifies, and 254 routes to setClickListener. Any
        // other id returns false.
        if (20 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (202 == variableId) {
            setDonutData((DonutData) variable);
        }
        else if (254 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (587 == variableId) {
            setCardStatus((ActivityCardView.CardStatus) variable);
        }
        else if (687 == variableId) {
            setDimmed((Boolean) variable);
        }
        else if (673 == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            isVariableSet = false;
        }
        return isVariableSet;
    }
}
