/*
 * Binds a postpaid usage panel whose root holds four included sub-layouts plus its own label,
 * value, suffix, unit, list and note views. Each setter stores a value, sets one dirty bit under
 * the object lock, notifies the same id setVariable uses, and requests a rebind. executeBindings
 * takes and clears those bits, then derives visibility, text, colour and background from the data,
 * flags and footer, setting extra high bits to record which branch each decision took so later
 * steps can test them. It pushes values into the included bindings first and runs their bindings
 * last, so they render the new values in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all reach the four included bindings as well.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewBindingAdapters;
import app.binding.ViewGroupBindings;
import app.featureflags.FeatureFlags;

import au.com.velnelor.express.moa.datacontrol.AdtIndicatorHelper;
import au.com.velnelor.express.moa.usage.model.PostpaidData;
import au.com.velnelor.portal.express.mobileapi.model.billing.UsageCharge;
import au.com.velnelor.portal.express.mobileapi.model.usage.TierDataUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.UsageTier;

import java.util.List;

import resources.DrawableResolver;

public class PostpaidUsageBinding4 extends PostpaidUsageBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots in all; the four included layouts sit inside root slot 0 and take slots 9
        // to 12, in the order given in the arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"usage_postpaid_my_plan_donut", "usage_my_plan_alert_container", "usage_postpaid_my_plan_buttons_container", "usage_my_plan_disclaimer"},
            new int[] {9, 10, 11, 12},
            new int[] {R.layout.usage_postpaid_my_plan_donut,
                R.layout.usage_my_plan_alert_container,
                R.layout.usage_postpaid_my_plan_buttons_container,
                R.layout.usage_my_plan_disclaimer});
        // Views found by id rather than by tag take slots 13 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362649, 13);
        sViewsWithIds.put(2131362650, 14);
        sViewsWithIds.put(2131362514, 15);
        sViewsWithIds.put(2131362911, 16);
        sViewsWithIds.put(2131362909, 17);
    }
    // views
    private final LinearLayout container4;
    private final TextView usageLabel;
    private final TextView usageSuffix;
    private final TextView usageValue;

    public PostpaidUsageBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PostpaidUsageBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 covers the four included bindings, which onFieldChange sees as
        // local fields 0 to 3; the remaining arguments are views taken from the slots above.
        super(bindingComponent, root, 4
            , (PostpaidUsageBinding8) bindings[10]
            , (PostpaidUsageBinding5) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (TextBinding) bindings[12]
            , (PostpaidUsageBinding6) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Registers the four included bindings as children so they are treated as part of this
        // binding.
        setContainedBinding(this.header);
        setContainedBinding(this.summary);
        setContainedBinding(this.chart);
        setContainedBinding(this.details);
        this.banner.setTag(null);
        this.panel.setTag(null);
        this.container4 = (android.widget.LinearLayout) bindings[0];
        this.container4.setTag(null);
        this.usageLabel = (android.widget.TextView) bindings[1];
        this.usageLabel.setTag(null);
        this.usageSuffix = (android.widget.TextView) bindings[3];
        this.usageSuffix.setTag(null);
        this.usageValue = (android.widget.TextView) bindings[8];
        this.usageValue.setTag(null);
        this.unit.setTag(null);
        this.list.setTag(null);
        this.note.setTag(null);
        setRootTag(root);
        // Every view and child is wired by now, so the first rebind can reach all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is the full-refresh bit; every mask tested in executeBindings contains
                // it, so this one bit reruns each block.
                mDirtyFlags = 0x2000L;
        }
        // Children are invalidated too, so a full refresh also redraws the included layouts.
        details.invalidateAll();
        header.invalidateAll();
        summary.invalidateAll();
        chart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or any of the four children still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (details.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (summary.hasPendingBindings()) {
            return true;
        }
        if (chart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Maps each variable id to its setter and returns false for an unknown id; a value of the
        // wrong type throws ClassCastException, and a null passed for a boolean id throws on
        // unboxing.
        boolean variableSet = true;
        if (311 == variableId) {
            setShowData((boolean) variable);
        }
        else if (391 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (442 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (28 == variableId) {
            setLoading((boolean) variable);
        }
        else if (16 == variableId) {
            setUsage((au.com.velnelor.express.moa.usage.UsageAdapter) variable);
        }
        else if (441 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (375 == variableId) {
            setShowAlert((boolean) variable);
        }
        else if (584 == variableId) {
            setData((au.com.velnelor.express.moa.usage.model.PostpaidData) variable);
        }
        else if (796 == variableId) {
            setFooter((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUsage(au.com.velnelor.express.moa.usage.UsageAdapter usage) {
        this.mUsage = usage;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setShowData(boolean showData) {
        this.mShowData = showData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(311);
        super.requestRebind();
    }

    @Override
    public void setShowAlert(boolean showAlert) {
        this.mShowAlert = showAlert;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(391);
        super.requestRebind();
    }

    @Override
    public void setTitle(java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(441);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(java.lang.String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(442);
        super.requestRebind();
    }

    @Override
    public void setData(PostpaidData data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(584);
        super.requestRebind();
    }

    @Override
    public void setFooter(java.lang.String footer) {
        this.mFooter = footer;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(796);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to each child so any observers they hold follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        details.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        summary.setLifecycleOwner(lifecycleOwner);
        chart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 3 map to bits 0x1 to 0x8; each handler marks its bit and returns true
        // only for fieldId 0, and false for any other change.
        switch (localFieldId) {
            case 0 :
                return onChangeDonut((PostpaidUsageBinding6) object, fieldId);
            case 1 :
                return onChangeAlert((PostpaidUsageBinding8) object, fieldId);
            case 2 :
                return onChangeButtons((PostpaidUsageBinding5) object, fieldId);
            case 3 :
                return onChangeDisclaimer((TextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDonut(PostpaidUsageBinding6 Donut, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlert(PostpaidUsageBinding8 Alert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtons(PostpaidUsageBinding5 Buttons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisclaimer(TextBinding Disclaimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared atomically, so a setter running during this pass
        // schedules another rebind rather than being absorbed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local so every step of this pass sees the same values.
        boolean showData = mShowData;
        boolean expanded = mExpanded;
        java.lang.String subtitle = mSubtitle;
        boolean loading = mLoading;
        au.com.velnelor.express.moa.usage.UsageAdapter usage = mUsage;
        java.lang.String title = mTitle;
        PostpaidData data = mData;
        java.lang.String footer = mFooter;
        boolean collapsed = false;
        java.lang.String chartText = null;
        boolean adtStatusOff = false;
        boolean usageThrottled = false;
        boolean singleService = false;
        boolean dataThrottled = false;
        boolean notSingleService = false;
        Drawable usageBackground = null;
        int usageColor = 0;
        boolean unlimitedData = false;
        boolean notFinal = false;
        boolean realTimeRatingOn = false;
        java.lang.String subtitleNote = null;
        boolean notThrottled = false;
        boolean showExcluded = false;
        boolean showExceeded = false;
        java.lang.String redlineWarning = null;
        java.lang.String redlineMessage = null;
        boolean hasFooter = false;
        boolean showSuffix = false;
        java.lang.String usageText = null;
        java.lang.String redlineText = null;
        boolean showUnit = false;
        java.lang.String titleRealTime = null;
        java.lang.String noteText = null;

        // Mask 0x2810 is refresh, data or showData. Example: setData alone sets 0x800, which hits
        // the mask; with showData true, 0x80000 and 0x200000 are added, so the excluded and
        // exceeded lists are examined below.
        if ((dirtyFlags & 0x2810L) != 0) {
            if (showData) {
                dirtyFlags |= 0x80000L;
                dirtyFlags |= 0x200000L;
            }
            else {
                dirtyFlags |= 0x40000L;
                dirtyFlags |= 0x100000L;
            }
        }
        // Runs on refresh, title, subtitle or expanded; collapsed picks 0x8000 (title-based note)
        // and expanded picks 0x4000 (subtitle-based note).
        if ((dirtyFlags & 0x2260L) != 0) {
            collapsed = !expanded;
            if (collapsed) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            chartText = getRoot().getResources().getString(2131958583, subtitle);
        }
        // The ADT status picks which red-line string is built: off sets 0x2000000000 for the
        // warning text, on sets 0x1000000000 for the message text.
        if ((dirtyFlags & 0x2800L) != 0) {
            adtStatusOff = AdtIndicatorHelper.isAdtStatusOff();
            if (adtStatusOff) {
                dirtyFlags |= 0x2000000000L;
            }
            else {
                dirtyFlags |= 0x1000000000L;
            }
        }
        // Runs on refresh, data or footer. Null data leaves throttled and singleService false, so
        // the panel is handled as not throttled with more than one service. usageThrottled and
        // dataThrottled come from the same showThrottled call.
        if ((dirtyFlags & 0x3800L) != 0) {
            if (data != null) {
                usageThrottled = data.showThrottled();
                singleService = data.isSingleService();
                dataThrottled = data.showThrottled();
            }
            if (usageThrottled) {
                dirtyFlags |= 0x80000000L;
            }
            else {
                dirtyFlags |= 0x40000000L;
            }
            if ((dirtyFlags & 0x2800L) != 0) {
                if (dataThrottled) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x800000000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (dataThrottled) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if (dataThrottled) {
                dirtyFlags |= 0x8000000000L;
            }
            else {
                dirtyFlags |= 0x4000000000L;
            }
            notSingleService = !singleService;
            // 0x800000 and 0x8000000 mark more than one service; later steps use them to decide
            // notThrottled and the footer and unit logic.
            if (notSingleService) {
                dirtyFlags |= 0x800000L;
                dirtyFlags |= 0x8000000L;
            }
            else {
                dirtyFlags |= 0x400000L;
                dirtyFlags |= 0x4000000L;
            }
            // Throttled data picks one drawable and colour resource pair for the suffix and
            // unthrottled data picks the other.
            if ((dirtyFlags & 0x2800L) != 0) {
                if (dataThrottled) {
                    usageBackground = DrawableResolver.getDrawable(this.usageSuffix.getContext(), 2131231193);
                }
                else {
                    usageBackground = DrawableResolver.getDrawable(this.usageSuffix.getContext(), 2131231202);
                }
                if (dataThrottled) {
                    usageColor = getColorFromResource(this.usageSuffix, 2131099741);
                }
                else {
                    usageColor = getColorFromResource(this.usageSuffix, 2131100583);
                }
                boolean dataFinal = false;
                if (data != null) {
                    unlimitedData = data.unlimitedData();
                    dataFinal = data.isFinal();
                }
                // Null data leaves dataFinal false, so notFinal is true and the red-line value
                // view is shown.
                notFinal = !dataFinal;
            }
        }
        // The real-time rating flag is read only for the collapsed case, where it chooses between
        // the two title-based notes.
        if ((dirtyFlags & 0x8000L) != 0) {
            realTimeRatingOn = FeatureFlags.isRealTimeRatingOn();
            if (realTimeRatingOn) {
                dirtyFlags |= 0x200000000L;
            }
            else {
                dirtyFlags |= 0x100000000L;
            }
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            subtitleNote = this.note.getResources().getString(2131958607, subtitle);
        }
        // Only computed for more than one service; for a single service it stays false.
        if ((dirtyFlags & 0x800000L) != 0) {
            notThrottled = !dataThrottled;
        }
        if ((dirtyFlags & 0x3000280000L) != 0) {
            if ((dirtyFlags & 0x80000L) != 0) {
                List<UsageCharge> excludedList = null;
                if (data != null) {
                    excludedList = data.getExcludedList();
                }
                // Only an empty list yields false here; a non-empty list makes the banner or panel
                // visible below.
                showExcluded = !(excludedList != null ? excludedList.isEmpty() : false);
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                List<UsageCharge> exceededList = null;
                if (data != null) {
                    exceededList = data.getExceededList();
                }
                showExceeded = !(exceededList != null ? exceededList.isEmpty() : false);
            }
            java.lang.String upperQuantityDisplay = null;
            // The tier's upper quantity feeds both red-line strings; missing data or tier leaves
            // it null when formatted.
            if ((dirtyFlags & 0x3000000000L) != 0) {
                TierDataUsage tierDataUsage = null;
                if (data != null) {
                    tierDataUsage = data.getTierDataUsage();
                }
                if (tierDataUsage != null) {
                    upperQuantityDisplay = tierDataUsage.getUpperQuantityDisplay();
                }
                if ((dirtyFlags & 0x2000000000L) != 0) {
                    redlineWarning = au.com.velnelor.express.general.util.AppUtils.getStringRes(2131958505, upperQuantityDisplay);
                }
            }
            if ((dirtyFlags & 0x1000000000L) != 0) {
                UsageTier futureTier = null;
                if (data != null) {
                    futureTier = data.getFutureTier();
                }
                java.lang.String tierAllowanceDisplay = null;
                java.lang.String tierCharge = null;
                if (futureTier != null) {
                    tierAllowanceDisplay = futureTier.getTierAllowanceDisplay();
                    tierCharge = futureTier.getTierCharge();
                }
                redlineMessage = au.com.velnelor.express.general.util.AppUtils.getStringRes(2131958504, upperQuantityDisplay, tierAllowanceDisplay, tierCharge);
            }
        }
        // First footer estimate: true when footer is non-null and the not-throttled bit 0x40000000
        // was set. Example: footer "x" with unthrottled data gives true.
        if ((dirtyFlags & 0x4041000000L) != 0 && (dirtyFlags & 0x41000000L) != 0 && footer != null) {
            hasFooter = true;
        }
        // Whatever the lists say, showData false hides both the banner and the panel, and when
        // none of its inputs changed both stay false.
        if ((dirtyFlags & 0x2810L) != 0) {
            if (!showData) {
                showExcluded = false;
            }
            if (!showData) {
                showExceeded = false;
            }
        }
        else {
            showExcluded = false;
            showExceeded = false;
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // A single service forces notThrottled false, so the label below can show only for
            // more than one service.
            if (!notSingleService) {
                notThrottled = false;
            }
            // Computed before the footer estimate is revised below: the suffix shows when usage is
            // throttled or the first estimate was true.
            showSuffix = usageThrottled ? true : hasFooter;
            if (dataThrottled) {
                usageText = this.usageSuffix.getResources().getString(2131958652);
            }
            else {
                // Throttled data shows a fixed string resource in the suffix; otherwise the footer
                // text, possibly null, is used.
                usageText = footer;
            }
            if (notThrottled) {
                dirtyFlags |= 0x20000000L;
            }
            else {
                dirtyFlags |= 0x10000000L;
            }
        }
        else {
            notThrottled = false;
        }
        // Revised footer estimate: a single service clears it, and more than one service with
        // throttled data forces it true.
        if ((dirtyFlags & 0x8000000L) != 0) {
            if (dataThrottled) {
                hasFooter = true;
            }
        }
        else {
            hasFooter = false;
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // ADT status on shows the message built from the future tier's allowance and charge;
            // off shows the warning built from the upper quantity alone.
            redlineText = !adtStatusOff ? redlineMessage : redlineWarning;
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // Example: two services with throttled data give showUnit true; any single-service
            // plan gives false.
            showUnit = !notSingleService ? false : hasFooter;
        }
        if ((dirtyFlags & 0x300000000L) != 0) {
            if ((dirtyFlags & 0x200000000L) != 0) {
                titleRealTime = this.note.getResources().getString(2131958584, title);
            }
            if ((dirtyFlags & 0x100000000L) != 0) {
                noteText = this.note.getResources().getString(2131958607, title);
            }
        }
        // The label stays true only for more than one service, unthrottled data, a null footer and
        // a dirty data, footer or refresh bit.
        boolean showLabel = true;
        if ((dirtyFlags & 0x20000000L) == 0 || footer != null) {
            showLabel = false;
        }
        if ((dirtyFlags & 0x3800L) == 0 || !notThrottled) {
            showLabel = false;
        }
        // Note choice, traced: collapsed with real-time rating on uses the title in one format,
        // collapsed with it off uses the title in another, and expanded overrides both with the
        // subtitle-based note.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (realTimeRatingOn) {
                noteText = titleRealTime;
            }
        }
        else {
            noteText = null;
        }
        if ((dirtyFlags & 0x2260L) != 0) {
            if (!collapsed) {
                noteText = subtitleNote;
            }
        }
        else {
            noteText = null;
        }
        // Data-driven values go to the children and own views only when data or a full refresh is
        // pending.
        if ((dirtyFlags & 0x2800L) != 0) {
            this.header.setUsage(data);
            this.summary.setSingleService(singleService);
            this.summary.setUsage(data);
            this.chart.setUnlimitedData(unlimitedData);
            this.details.setPostpaidData(data);
            ViewBindingAdapter.setBackground(this.usageSuffix, usageBackground);
            this.usageSuffix.setTextColor(usageColor);
            TextViewBindingAdapter.setText(this.usageValue, redlineText);
            ViewBindingAdapters.setVisible(this.usageValue, notFinal);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            this.header.setLoaded(loading);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            this.chart.setText(chartText);
        }
        if ((dirtyFlags & 0x2810L) != 0) {
            ViewBindingAdapters.setVisible(this.banner, showExceeded);
            ViewBindingAdapters.setVisible(this.panel, showExcluded);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            ViewBindingAdapters.setVisible(this.usageLabel, showLabel);
            TextViewBindingAdapter.setText(this.usageSuffix, usageText);
            ViewBindingAdapters.setVisible(this.usageSuffix, showSuffix);
            ViewBindingAdapters.setVisible(this.unit, showUnit);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            // The usage adapter fills the list on refresh or when a new adapter is set.
            ViewGroupBindings.populateAdapter(this.list, usage, null);
        }
        if ((dirtyFlags & 0x2260L) != 0) {
            TextViewBindingAdapter.setText(this.note, noteText);
        }
        // Children run after receiving their new values above, so this pass renders them.
        executeBindingsOn(details);
        executeBindingsOn(header);
        executeBindingsOn(summary);
        executeBindingsOn(chart);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
