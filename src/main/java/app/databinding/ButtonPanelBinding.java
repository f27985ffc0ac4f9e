/*
 * Binds a panel layout that includes seven sub-layouts plus two buttons found by resource id. Each
 * setter stores its variable, ORs one bit into dirtyFlags, notifies the matching property id and
 * requests a rebind. executeBindings then snapshots and clears the flags under the lock and
 * updates only the views whose bit, or the full-rebind bit 4096, is set. The seven included
 * bindings are registered as contained bindings. Every binding pass, invalidation, pending check
 * and lifecycle-owner change is forwarded to all seven.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.views.layouts.ButtonLayout;
import UsageModels.PlanDetails;

public class ButtonPanelBinding extends OptionFooterBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray viewIds;

    private final TextBinding2 discountBadge;
    private final LinearLayout layout;
    private final TextView amountView;
    private final TextView titleView;

    private boolean visible;

    /**
     * One bit per input: 1, 2, 4, 8, 16 and 32 for the six observed child bindings, 64 message,
     * 128 visible, 256 enabled, 512 click listener, 1024 title, 2048 option, and 4096 for a full
     * rebind. It starts with every bit set until the constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;

    static {
        // The root at index 0 includes seven layouts, which land in binding slots 5 through 11 in
        // the same order as the layout names; mapBindings fills those slots with the child
        // bindings.
        includedLayouts.setIncludes(0, new String[]{"usage_include_roaming_warning", "usage_include_donut", "usage_include_tier_bar", "usage_include_my_credit_partition", "usage_include_low_credit_warning", "recharge_discount_badge", "usage_include_disclaimer"}, new int[]{5, 6, 7, 8, 9, 10, 11}, new int[]{R.layout.usage_include_roaming_warning, R.layout.usage_include_donut, R.layout.usage_include_tier_bar, R.layout.usage_include_my_credit_partition, R.layout.usage_include_low_credit_warning, R.layout.recharge_discount_badge, R.layout.usage_include_disclaimer});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // These two views are located by resource id rather than by binding tag, into slots 12 and
        // 13, which the constructor hands to the superclass as the two Buttons.
        sparseIntArray.put(2131362400, 12);
        viewIds.put(2131362401, 13);
    }

    public ButtonPanelBinding(DataBindingComponent bindingComponent, View view) {
        // Reserves 14 binding slots: 0 to 4 for tagged views, 5 to 11 for included bindings, and
        // 12 to 13 for the id-mapped buttons.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, includedLayouts, viewIds));
    }

    private ButtonPanelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes 6 as the observed-field count, matching local field ids 0 to 5 in onFieldChange;
        // the argument order fixes which slot becomes which superclass field.
        super(bindingComponent, view, 6, (Button) bindings[12], (Button) bindings[13], (ButtonLayout) bindings[2], (TextFieldBinding) bindings[11], (DonutCardBinding2) bindings[6], (InfoBoxBinding6) bindings[9], (TextPairBinding6) bindings[8], (LinearLayout) bindings[3], (InfoBoxBinding8) bindings[5], (TierBarBinding) bindings[7]);
        buttonLayout.setTag((Object) null);
        // Each included binding registered here is also handled in invalidateAll,
        // hasPendingBindings, setLifecycleOwner and the executeBindingsOn calls, so adding an
        // include means updating all of these together.
        setContainedBinding(this.firstActionView);
        setContainedBinding(this.secondActionView);
        setContainedBinding(this.helpView);
        layout = (LinearLayout) bindings[0];
        layout.setTag((Object) null);
        discountBadge = (TextBinding2) bindings[10];
        setContainedBinding(discountBadge);
        titleView = (TextView) bindings[1];
        titleView.setTag((Object) null);
        amountView = (TextView) bindings[4];
        amountView.setTag((Object) null);
        setContainedBinding(this.statusView);
        this.footer.setTag((Object) null);
        setContainedBinding(this.summaryView);
        setContainedBinding(this.detailView);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * The six child-change handlers share one shape. Field id 0 sets that child's bit under the
     * lock and returns true, so the base class schedules a rebind. Any other field id returns
     * false and leaves the flags untouched.
     */
    private boolean onRoamingChanged(InfoBoxBinding8 infoBoxBinding8, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onLowCreditChanged(InfoBoxBinding6 infoBoxBinding6, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onCreditPartitionChanged(TextPairBinding6 textPairBinding6, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onTierBarChanged(TierBarBinding tierBarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onDonutChanged(DonutCardBinding2 donutCardBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onDisclaimerChanged(TextFieldBinding textFieldBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void setOption(@Nullable PlanDetails planDetails) {
        // Bit 2048 makes optionChanged non-zero on the next pass, so the footer is repopulated
        // from the new plan details.
        option = planDetails;
        synchronized (this) {
            dirtyFlags |= 2048;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean visible) {
        // Stored in visible under bit 128; executeBindings passes its negation for the button
        // layout.
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String message) {
        // Stored in the message field under bit 64; executeBindings hands it to the discount badge
        // binding.
        this.message = message;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable String title) {
        // Stored in the title field under bit 1024; executeBindings puts it on amountView and
        // passes true for that view's visibility only when it is non-null.
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 1024;
        }
        notifyPropertyChanged(574);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The snapshot and clear share the setters' lock, so a setter that runs during this
            // pass sets bits for the next pass instead of having them wiped.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        String message = this.message;
        boolean visible = this.visible;
        boolean enabled = this.enabled;
        View.OnClickListener clickListener = this.clickListener;
        String title = this.title;
        PlanDetails option = this.option;
        // Each mask is one variable's bit ORed with the full-rebind bit 4096, for example 4160 =
        // 4096 | 64 and 6144 = 4096 | 2048, so invalidateAll refreshes every view.
        long messageChanged = 4160 & flags;
        long visibleChanged = flags & 4224;
        boolean hasTitle = false;
        // This is only computed when bit 128 or 4096 is set; otherwise it stays false and the
        // visibility call that reads it is skipped.
        boolean hidden = visibleChanged != 0 ? !visible : false;
        long enabledChanged = flags & 4352;
        long listenerChanged = flags & 4608;
        long titleChanged = flags & 5120;
        if (titleChanged != 0) {
            // Example: setMessage(null) sets bit 1024, so titleChanged is 1024 and hasTitle
            // becomes false; amountView gets null text and is passed false for visibility.
            hasTitle = title != null;
        }
        long optionChanged = flags & 6144;
        if (visibleChanged != 0) {
            ViewBindingAdapters.setVisible(this.buttonLayout, hidden);
        }
        if (enabledChanged != 0) {
            // The field written by setLoading (bit 256) drives both the second action binding's
            // hide data and the title view's visibility.
            this.secondActionView.setHideData(enabled);
            ViewBindingAdapters.setVisible(this.titleView, enabled);
        }
        if (messageChanged != 0) {
            this.discountBadge.setText(message);
        }
        if (titleChanged != 0) {
            TextViewBindingAdapter.setText(this.amountView, title);
            ViewBindingAdapters.setVisible(this.amountView, hasTitle);
        }
        if (optionChanged != 0) {
            app.binding.ViewGroupBindings.populateAdapter(this.footer, option, null);
        }
        if (listenerChanged != 0) {
            // The listener is forwarded into the summary child binding rather than set on a view
            // of this layout.
            this.summaryView.setClickListener(clickListener);
        }
        // The child bindings run on every pass whatever the flags, after this layout has pushed
        // its values into them.
        ViewDataBinding.executeBindingsOn(this.summaryView);
        ViewDataBinding.executeBindingsOn(this.secondActionView);
        ViewDataBinding.executeBindingsOn(this.detailView);
        ViewDataBinding.executeBindingsOn(this.statusView);
        ViewDataBinding.executeBindingsOn(this.helpView);
        ViewDataBinding.executeBindingsOn(this.discountBadge);
        ViewDataBinding.executeBindingsOn(this.firstActionView);
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        clickListener = onClickListener;
        synchronized (this) {
            dirtyFlags |= 512;
        }
        notifyPropertyChanged(633);
        super.requestRebind();
    }

    public void setLoading(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(852);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to the observed children in order: 0 low credit, 1 roaming, 2
        // disclaimer, 3 credit partition, 4 tier bar, 5 donut. Any other id returns false.
        if (localFieldId == 0) {
            return onLowCreditChanged((InfoBoxBinding6) object, fieldId);
        }
        if (localFieldId == 1) {
            return onRoamingChanged((InfoBoxBinding8) object, fieldId);
        }
        if (localFieldId == 2) {
            return onDisclaimerChanged((TextFieldBinding) object, fieldId);
        }
        if (localFieldId == 3) {
            return onCreditPartitionChanged((TextPairBinding6) object, fieldId);
        }
        if (localFieldId == 4) {
            return onTierBarChanged((TierBarBinding) object, fieldId);
        }
        if (localFieldId != 5) {
            return false;
        }
        return onDonutChanged((DonutCardBinding2) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.summaryView.setLifecycleOwner(lifecycleOwner);
        this.secondActionView.setLifecycleOwner(lifecycleOwner);
        this.detailView.setLifecycleOwner(lifecycleOwner);
        this.statusView.setLifecycleOwner(lifecycleOwner);
        this.helpView.setLifecycleOwner(lifecycleOwner);
        this.discountBadge.setLifecycleOwner(lifecycleOwner);
        this.firstActionView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // This layout's own dirty bits are checked first; failing that, it counts as pending if
        // any of the seven child bindings is.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.summaryView.hasPendingBindings() || this.secondActionView.hasPendingBindings() || this.detailView.hasPendingBindings() || this.statusView.hasPendingBindings() || this.helpView.hasPendingBindings() || this.discountBadge.hasPendingBindings() || this.firstActionView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter passes to notifyPropertyChanged. A null value for
        // 151 or 852 throws NullPointerException when unboxed, and an unknown id returns false.
        if (189 == variableId) {
            setTitle((String) variable);
        } else if (151 == variableId) {
            setEnabled(((Boolean) variable).booleanValue());
        } else if (852 == variableId) {
            setLoading(((Boolean) variable).booleanValue());
        } else if (633 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (574 == variableId) {
            setMessage((String) variable);
        } else if (16 != variableId) {
            return false;
        } else {
            setOption((PlanDetails) variable);
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 4096 alone, which every mask in executeBindings includes,
            // then invalidates each child before requesting a single rebind.
            dirtyFlags = 4096;
        }
        this.summaryView.invalidateAll();
        this.secondActionView.invalidateAll();
        this.detailView.invalidateAll();
        this.statusView.invalidateAll();
        this.helpView.invalidateAll();
        this.discountBadge.invalidateAll();
        this.firstActionView.invalidateAll();
        requestRebind();
    }
}
