/*
 * Binds a postpaid usage screen from nine bindable values and five included layout bindings. Each
 * setter stores its value in the superclass, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits and computes derived values such as insights opt-in,
 * service count and list emptiness. It records each chosen branch as an extra bit on its local
 * copy, touches only the views whose inputs changed, and then runs the included bindings' pending
 * work in the same pass. hasPendingBindings, invalidateAll and setLifecycleOwner also reach those
 * five children.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.moa.usage.UsageUtils;
import au.com.velnelor.express.moa.usage.model.PostpaidData;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.portal.express.mobileapi.model.billing.UsageCharge;
import app.binding.ViewGroupBindings;
import insights.BillCycleUtils;
import UsageModels.PlanDetails;

import java.util.List;

public class UsageFragmentBinding extends PostpaidUsageBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1, 2, 4, 8 and 16 mark changes in the five included bindings. Bits 32 to 8192 mark the
     * setters in this order: visible, showBanner, clickListener, title, planDetails, enabled,
     * showDetails, expanded, postpaidData. Bit 16384 is a full refresh. Higher bits never reach
     * this field, because executeBindings sets them only on its local copy. The -1 start is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final View mboundView7;

    /**
     * Every setter follows this shape. It stores the value in the superclass field and ORs in its
     * bit under the lock that executeBindings uses when swapping, so the bit cannot be lost. It
     * then notifies with the id setVariable uses and schedules a rebind.
     */
    @Override
    public void setPlanDetails(@Nullable PlanDetails planDetails) {
        super.planDetails = planDetails;
        synchronized(this) {
            this.mDirtyFlags |= 512L;
        }

        super.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Take the pending dirty flags and reset them
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean visible = super.visible;
        boolean showBanner = super.showBanner;
        View.OnClickListener clickListener = super.clickListener;
        String title = super.title;
        PlanDetails planDetails = super.planDetails;
        boolean enabled = super.enabled;
        boolean showDetails = super.showDetails;
        boolean expanded = super.expanded;
        PostpaidData postpaidData = super.postpaidData;
        // Mask 24608 is visible, postpaid data or a full refresh. When the screen is visible, bits
        // 524288 and 33554432 let the excluded and exceeded lists be inspected further down.
        long visibleDirty = dirtyFlags & 24608L;
        boolean buttonVisibleDefault = false;
        boolean hidden;
        if (visibleDirty != 0L) {
            hidden = !visible;
            if (visibleDirty != 0L) {
                if (hidden) {
                    dirtyFlags = dirtyFlags | 1048576L | 67108864L;
                } else {
                    dirtyFlags = dirtyFlags | 524288L | 33554432L;
                }
            }
        } else {
            hidden = false;
        }

        // Mask 16640 is title or a full refresh; the account name is the format argument of a
        // string resource.
        String bannerString = (dirtyFlags & 16640L) != 0L ? this.titleView.getResources().getString(2131958607, title) : null;

        // Mask 21504 is expanded, enabled or a full refresh. The insights opt-in state is read
        // fresh whenever this mask is dirty, and bit 65536 (opted in) or 32768 (not opted in)
        // records the answer.
        long featureDirty = dirtyFlags & 21504L;
        boolean featureEnabled;
        if (featureDirty != 0L) {
            featureEnabled = BillCycleUtils.isInsightsOptedIn();
            if (featureDirty != 0L) {
                if (featureEnabled) {
                    dirtyFlags |= 65536L;
                } else {
                    dirtyFlags |= 32768L;
                }
            }
        } else {
            featureEnabled = false;
        }

        // Mask 18432 is showDetails or a full refresh; showDetails picks one of two string
        // resources for the details label.
        long detailsDirty = dirtyFlags & 18432L;
        String detailsString;
        if (detailsDirty != 0L) {
            if (detailsDirty != 0L) {
                dirtyFlags |= showDetails ? 262144L : 131072L;
            }

            detailsString = this.mboundView6.getResources().getString(showDetails ? 2131958547 : 2131958548);
        } else {
            detailsString = null;
        }

        // Mask 24576 is postpaid data or a full refresh. A null PostpaidData yields null totals,
        // zero days and singleService false. It therefore counts as multiple services, and the
        // details button shows unless Service.isRestricted() returns true.
        long dataDirty = dirtyFlags & 24576L;
        String excludedTotal;
        boolean secondaryButtonVisible;
        String exceededTotal;
        String billPeriodString;
        if (dataDirty != 0L) {
            boolean singleService;
            String billEndDate;
            long daysRemaining;
            if (postpaidData != null) {
                excludedTotal = postpaidData.getExcludedTotal();
                exceededTotal = postpaidData.getExceededTotal();
                singleService = postpaidData.isSingleService();
                billEndDate = postpaidData.getBillEndDate();
                daysRemaining = postpaidData.getDaysRemaining();
            } else {
                singleService = false;
                excludedTotal = null;
                exceededTotal = null;
                billEndDate = null;
                daysRemaining = 0L;
            }

            boolean multipleServices = !singleService;
            String formattedEndDate = UsageUtils.formatDateString(billEndDate);
            if (dataDirty != 0L) {
                dirtyFlags |= multipleServices ? 16777216L : 8388608L;
            }

            secondaryButtonVisible = multipleServices && !Service.isRestricted();
            // Formats the end date and the remaining days, boxed as a Long, into one string
            // resource.
            billPeriodString = this.mboundView1.getResources().getString(2131958627, formattedEndDate, Long.valueOf(daysRemaining));
        } else {
            secondaryButtonVisible = false;
            billPeriodString = null;
            exceededTotal = null;
            excludedTotal = null;
        }

        boolean showButton;
        // expanded decides the pay button only when insights are opted in; otherwise showButton is
        // cleared again further down.
        if ((dirtyFlags & 65536L) != 0L) {
            showButton = !expanded;
        } else {
            showButton = false;
        }

        boolean exceededEmpty;
        boolean excludedEmpty;
        // Mask 34078720 is either of the two visible bits. A list counts as empty only when it
        // exists and has no items, so a null PostpaidData or a null list counts as not empty.
        if ((dirtyFlags & 34078720L) != 0L) {
            if ((dirtyFlags & 524288L) != 0L) {
                List<UsageCharge> excludedList;
                if (postpaidData != null) {
                    excludedList = postpaidData.getExcludedList();
                } else {
                    excludedList = null;
                }

                if (excludedList != null) {
                    excludedEmpty = excludedList.isEmpty();
                } else {
                    excludedEmpty = false;
                }
            } else {
                excludedEmpty = false;
            }

            if ((dirtyFlags & 33554432L) != 0L) {
                List<UsageCharge> exceededList;
                if (postpaidData != null) {
                    exceededList = postpaidData.getExceededList();
                } else {
                    exceededList = null;
                }

                if (exceededList != null) {
                    exceededEmpty = exceededList.isEmpty();
                } else {
                    exceededEmpty = false;
                }
            } else {
                exceededEmpty = false;
            }
        } else {
            exceededEmpty = false;
            excludedEmpty = false;
        }

        // Same mask as the opt-in check. Not being opted in forces showButton to false, and bit
        // 4194304 or 2097152 records the outcome for the button expression below.
        long showButtonDirty = dirtyFlags & 21504L;
        if (showButtonDirty != 0L) {
            if (!featureEnabled) {
                showButton = false;
            }

            if (showButtonDirty != 0L) {
                if (showButton) {
                    dirtyFlags |= 4194304L;
                } else {
                    dirtyFlags |= 2097152L;
                }
            }
        } else {
            showButton = false;
        }

        // Reuses the visibility mask, so the hidden override is applied after the list checks and
        // wins over them.
        long emptyDirty = dirtyFlags & 24608L;
        if (emptyDirty != 0L) {
            // Hidden lists are treated as empty
            if (hidden) {
                excludedEmpty = true;
            }

            if (hidden) {
                exceededEmpty = true;
            }
        } else {
            excludedEmpty = false;
            exceededEmpty = false;
        }

        long buttonDirty = dirtyFlags & 21504L;
        // Example: opted in, expanded false and enabled false gives showButton true and bit
        // 4194304, so the pay button shows. Setting enabled or expanded to true, or not being
        // opted in, hides it. When the mask is clean the value is not used.
        boolean buttonVisible = buttonDirty != 0L && showButton ? (dirtyFlags & 4194304L) != 0L ? !enabled : false : buttonVisibleDefault;
        if (buttonDirty != 0L) {
            ViewBindingAdapters.setVisible(this.payButton, buttonVisible);
        }

        // The details button, both totals and the bill period text change only with the data or a
        // full refresh.
        if ((dirtyFlags & 24576L) != 0L) {
            ViewBindingAdapters.setVisible(this.detailsButton, secondaryButtonVisible);
            super.exceeded.setTotal(exceededTotal);
            super.excluded.setTotal(excludedTotal);
            TextAttributeAdapter.setTextValue(this.mboundView1, billPeriodString, null);
        }

        // Mask 20480 is expanded or a full refresh; the bill period line is visible only while the
        // meter is expanded.
        if ((dirtyFlags & 20480L) != 0L) {
            super.dataMeter.setExpanded(expanded);
            ViewBindingAdapters.setVisible(this.mboundView1, expanded);
        }

        // The titles of the two included lists are fixed string resources, set once per full
        // refresh.
        if ((dirtyFlags & 16384L) != 0L) {
            super.exceeded.setTitle(this.getRoot().getResources().getString(2131958550));
            super.excluded.setTitle(this.getRoot().getResources().getString(2131958553));
        }

        if (emptyDirty != 0L) {
            super.exceeded.setEmpty(exceededEmpty);
            super.excluded.setEmpty(excludedEmpty);
        }

        if ((dirtyFlags & 18432L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, detailsString);
        }

        // Views 6 and 7 take visible directly, while the lists see its negation through the empty
        // flags.
        if ((dirtyFlags & 16416L) != 0L) {
            ViewBindingAdapters.setVisible(this.mboundView6, visible);
            ViewBindingAdapters.setVisible(this.mboundView7, visible);
        }

        // Banner text and banner visibility are tracked apart: 16640 covers the title and 16448
        // covers showBanner.
        if ((dirtyFlags & 16640L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, bannerString);
        }

        if ((dirtyFlags & 16448L) != 0L) {
            ViewBindingAdapters.setVisible(this.titleView, showBanner);
        }

        if ((dirtyFlags & 16512L) != 0L) {
            super.progressView.setClickListener(clickListener);
        }

        // Mask 16896 is plan details or a full refresh; the container is repopulated from
        // planDetails with a null third argument.
        if ((dirtyFlags & 16896L) != 0L) {
            app.binding.ViewGroupBindings.populateAdapter(this.container, planDetails, null);
        }

        // Runs each included binding's pending work after this binding has pushed its values into
        // them, so the children update in the same pass.
        executeBindingsOn(super.progressView);
        executeBindingsOn(super.dataMeter);
        executeBindingsOn(super.excluded);
        executeBindingsOn(super.exceeded);
        executeBindingsOn(super.usageChart);
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.expanded = expanded;
        synchronized(this) {
            this.mDirtyFlags |= 4096L;
        }

        super.notifyPropertyChanged(288);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.enabled = enabled;
        synchronized(this) {
            this.mDirtyFlags |= 1024L;
        }

        super.notifyPropertyChanged(291);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (super.progressView.hasPendingBindings()) {
            return true;
        } else if (super.dataMeter.hasPendingBindings()) {
            return true;
        } else if (super.excluded.hasPendingBindings()) {
            return true;
        } else if (super.exceeded.hasPendingBindings()) {
            return true;
        } else {
            return super.usageChart.hasPendingBindings();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        super.visible = visible;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }

        super.notifyPropertyChanged(311);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Replaces all pending bits with the full-refresh bit, which each input mask in
        // executeBindings contains. It also invalidates the five included bindings so they redo
        // their own views.
        synchronized(this) {
            this.mDirtyFlags = 16384L;
        }

        super.progressView.invalidateAll();
        super.dataMeter.invalidateAll();
        super.excluded.invalidateAll();
        super.exceeded.invalidateAll();
        super.usageChart.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setShowDetails(boolean showDetails) {
        super.showDetails = showDetails;
        synchronized(this) {
            this.mDirtyFlags |= 2048L;
        }

        super.notifyPropertyChanged(375);
        super.requestRebind();
    }

    @Override
    public void setPostpaidData(@Nullable PostpaidData postpaidData) {
        super.postpaidData = postpaidData;
        synchronized(this) {
            this.mDirtyFlags |= 8192L;
        }

        super.notifyPropertyChanged(584);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        super.clickListener = clickListener;
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }

        super.notifyPropertyChanged(633);
        super.requestRebind();
    }

    /**
     * Each of these handlers reacts only to field id 0, the id the library uses for a change of
     * all properties. It marks its own low bit and returns true so the change counts; other field
     * ids return false.
     */
    private boolean onDisclaimerChanged(TextFieldBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }

        return false;
    }

    private boolean onDonutChanged(DonutCardBinding2 binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }

        return false;
    }

    private boolean onExceededChanged(TitleSubtitleBinding4 binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }

        return false;
    }

    private boolean onExcludedChanged(TitleSubtitleBinding4 binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }

        return false;
    }

    private boolean onRoamingChanged(InfoBoxBinding8 binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }

        return false;
    }

    /**
     * Local field ids 0 to 4 are the five included bindings, in the order excluded, roaming,
     * donut, exceeded, disclaimer, matching the count of 5 given to the superclass; any other id
     * is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch(localFieldId) {
            case 0:
                result = this.onExcludedChanged((TitleSubtitleBinding4)object, fieldId);
                break;
            case 1:
                result = this.onRoamingChanged((InfoBoxBinding8)object, fieldId);
                break;
            case 2:
                result = this.onDonutChanged((DonutCardBinding2)object, fieldId);
                break;
            case 3:
                result = this.onExceededChanged((TitleSubtitleBinding4)object, fieldId);
                break;
            case 4:
                result = this.onDisclaimerChanged((TextFieldBinding)object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    public void setShowBanner(boolean showBanner) {
        super.showBanner = showBanner;
        synchronized(this) {
            this.mDirtyFlags |= 64L;
        }

        super.notifyPropertyChanged(391);
        super.requestRebind();
    }

    /**
     * Hands the owner to each of the five included bindings as well as to this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        super.progressView.setLifecycleOwner(lifecycleOwner);
        super.dataMeter.setLifecycleOwner(lifecycleOwner);
        super.excluded.setLifecycleOwner(lifecycleOwner);
        super.exceeded.setLifecycleOwner(lifecycleOwner);
        super.usageChart.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids 311, 391, 291, 375 and 288 are unboxed into boolean setters, so a null value throws
     * NullPointerException. Id 440 routes to setAccountName, which writes the title field.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (311 == variableId) {
            this.setVisible((Boolean)variable);
        } else if (391 == variableId) {
            this.setShowBanner((Boolean)variable);
        } else if (633 == variableId) {
            this.setClickListener((View.OnClickListener)variable);
        } else if (440 == variableId) {
            this.setAccountName((String)variable);
        } else if (16 == variableId) {
            this.setPlanDetails((PlanDetails)variable);
        } else if (291 == variableId) {
            this.setEnabled((Boolean)variable);
        } else if (375 == variableId) {
            this.setShowDetails((Boolean)variable);
        } else if (288 == variableId) {
            this.setExpanded((Boolean)variable);
        } else if (584 == variableId) {
            this.setPostpaidData((PostpaidData)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Stored in the superclass title field; bit 256 makes executeBindings rebuild the banner text.
     */
    public void setAccountName(@Nullable String title) {
        super.title = title;
        synchronized(this) {
            this.mDirtyFlags |= 256L;
        }

        super.notifyPropertyChanged(440);
        super.requestRebind();
    }

    public UsageFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 13 entries: the views plus the five included bindings at slots 8 to
        // 12 declared in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private UsageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the two buttons, the five included bindings, the banner text
        // view and the container. Each plain view's tag is cleared once captured, the included
        // bindings are linked to this one as their container, and invalidateAll schedules the
        // first full bind.
        super(bindingComponent, root, 5, (Button)bindings[3], (Button)bindings[4], (TextFieldBinding)bindings[12], (DonutCardBinding2)bindings[9], (TitleSubtitleBinding4)bindings[11], (TitleSubtitleBinding4)bindings[10], (TextView)bindings[2], (InfoBoxBinding8)bindings[8], (LinearLayout)bindings[5]);
        this.payButton.setTag((Object)null);
        this.detailsButton.setTag((Object)null);
        this.setContainedBinding(this.usageChart);
        this.setContainedBinding(this.dataMeter);
        this.setContainedBinding(this.exceeded);
        this.setContainedBinding(this.excluded);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView6 = (TextView)bindings[6];
        this.mboundView6.setTag((Object)null);
        this.mboundView7 = (View)bindings[7];
        this.mboundView7.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.setContainedBinding(this.progressView);
        this.container.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // The root at slot 0 includes five layouts at slots 8 to 12, and the excess-list layout is
        // used twice, at slots 10 and 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"usage_include_roaming_warning", "usage_include_donut", "usage_include_excess_list", "usage_include_excess_list", "usage_include_disclaimer"}, new int[]{8, 9, 10, 11, 12}, new int[]{R.layout.usage_include_roaming_warning, R.layout.usage_include_donut, R.layout.usage_include_excess_list, R.layout.usage_include_excess_list, R.layout.usage_include_disclaimer});
        sViewsWithIds = null;
    }
}
