/*
 * Binds a roaming usage item, which switches between two sets of views depending on whether a plan
 * state is present. It shows a date range built from the usage's start and end dates and fills a
 * layout from the state through ViewGroupBindings.populateAdapter. Each of the four setters stores
 * its value, sets its own dirty bit and requests a rebind. executeBindings copies and clears the
 * flags under a lock and writes only views whose input bit, or the full-invalidate bit 0x10, is
 * set. No observable fields are watched, so changes arrive only through the setters.
 */
package app.databinding;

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

import app.binding.ViewBindingAdapters;
import app.binding.ViewGroupBindings;
import UsageModels.PlanDetails;
import au.com.velnelor.express.R;
import au.com.velnelor.express.moa.roaming.RoamingHelper;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.BottomLayout;
import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;
import au.com.velnelor.portal.express.mobileapi.model.usage.RoamingUsageDetails;

public class RoamingUsageItemBinding extends RoamingUsageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The action button is found by id and placed in slot 8; no binding expressions touch it here.
     * mapBindings collects 9 views in all.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.usageActionButton, 8);
    }
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final HeaderContentAppearanceView appearanceView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView amountView;
    @NonNull
    private final BottomLayout bottomLayout;

    public RoamingUsageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private RoamingUsageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 8 button, 5 titleText, 4 valueText, 3 rootLayout. The remaining slots 0, 1, 2, 6
        // and 7 are kept as fields of this class.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            );
        this.titleText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.appearanceView = (HeaderContentAppearanceView) bindings[1];
        this.appearanceView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.amountView = (TextView) bindings[6];
        this.amountView.setTag(null);
        this.bottomLayout = (BottomLayout) bindings[7];
        this.bottomLayout.setTag(null);
        this.valueText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            // Ids map to state 537, active 693, usage 810 and label 509. A null value for active
            // throws NullPointerException when the cast unboxes it.
            if (537 == variableId) {
                setState((PlanDetails) variable);
            }
            else if (693 == variableId) {
                setActive((boolean) variable);
            }
            else if (810 == variableId) {
                setUsage((RoamingUsageDetails) variable);
            }
            else if (509 == variableId) {
                setLabel((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setState(@Nullable PlanDetails state) {
        this.state = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(537);
        super.requestRebind();
    }
    @Override
    public void setActive(boolean Active) {
        this.active = Active;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(693);
        super.requestRebind();
    }
    @Override
    public void setUsage(@Nullable RoamingUsageDetails usage) {
        this.usage = usage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(810);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(509);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlanDetails state = this.state;
        boolean active = this.active;
        RoamingUsageDetails usage = this.usage;
        String label = this.label;
        boolean stateNull = false;
        boolean stateNotNull = false;
        String usageStartDate = null;
        String usageEndDate = null;
        String dateRange = null;

        // 0x11 covers state and a full invalidate.
        if ((dirtyFlags & 0x11L) != 0) {
            stateNull = state == null;
            stateNotNull = state != null;
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // With no usage, both dates stay null and are still passed to formatDateRange.
                if (usage != null) {
                    usageEndDate = usage.getEndDate();
                    usageStartDate = usage.getStartDate();
                }
                dateRange = RoamingHelper.formatDateRange(usageStartDate, usageEndDate);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // titleText is shown only while active is true.
            ViewBindingAdapters.setVisible(this.titleText, active);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            appearanceView.setPrimaryText(dateRange);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // A present state shows appearanceView, titleView, valueText and rootLayout and hides
            // amountView and bottomLayout. A null state does the reverse, so only amountView and
            // bottomLayout of this group stay visible.
            ViewBindingAdapters.setVisible(this.appearanceView, stateNotNull);
            ViewBindingAdapters.setVisible(this.titleView, stateNotNull);
            ViewBindingAdapters.setVisible(this.amountView, stateNull);
            ViewBindingAdapters.setVisible(this.bottomLayout, stateNull);
            ViewBindingAdapters.setVisible(this.valueText, stateNotNull);
            ViewBindingAdapters.setVisible(this.rootLayout, stateNotNull);
            // populateAdapter receives the state, null included, on each state change or full
            // invalidate.
            ViewGroupBindings.populateAdapter(this.rootLayout, state, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // 0x18 covers label changes and the first bind.
            TextViewBindingAdapter.setText(this.titleView, label);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full invalidate: the amount text is a fixed resource string, so
            // setter changes never rewrite it.
            TextAttributeAdapter.setTextValue(this.amountView, this.amountView.getResources().getString(2131957360), null);
        }
    }
    // dirty flag: 0x1 state, 0x2 active, 0x4 usage, 0x8 label, 0x10 constant bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
