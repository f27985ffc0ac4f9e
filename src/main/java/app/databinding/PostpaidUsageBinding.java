/*
 * Binds a usage screen made of a root linear layout that holds three included alert layouts,
 * driven by four booleans and a postpaid usage object. Each setter stores its value in an
 * inherited field, sets one bit in dirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose masks match. The first alert's checked
 * state follows refreshing, the second follows hasData and the third follows hasError, while the
 * second and third titles come from the usage's billing end date, days remaining and tier charge.
 * The root layout's visibility follows loaded.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.moa.usage.model.PostpaidData;
import au.com.velnelor.portal.express.mobileapi.model.usage.TierDataUsage;


public class PostpaidUsageBinding extends PostpaidUsageBinding8  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // The table has four binding slots. setIncludes(0, ...) says the view in slot 0 contains
        // three inclusions of the same alert layout, and their bindings go to slots 1, 2 and 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, 
            new String[] {"layout_alert", "layout_alert", "layout_alert"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_alert, R.layout.layout_alert, R.layout.layout_alert});
        // With no id map, every bound view must be found through its tag by mapBindings.
        viewIdMap = null;
    }
    // views
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final AlertLayoutBinding primaryAlert;
    @NonNull
    private final AlertLayoutBinding secondaryAlert;
    @NonNull
    private final AlertLayoutBinding tertiaryAlert;
    // values
    private long dirtyFlags = -1;

    public PostpaidUsageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a four-element array: slot 0 is the
        // root layout and slots 1 to 3 are the child alert bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private PostpaidUsageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.primaryAlert = (AlertLayoutBinding) bindings[1];
        // Registers each included binding as contained in this one, so it is tied to this binding
        // as its container.
        setContainedBinding(this.primaryAlert);
        this.contentLayout = (LinearLayout) bindings[0];
        // The tag only marked the view for mapBindings, so it is cleared once the view has been
        // found.
        this.contentLayout.setTag(null);
        this.secondaryAlert = (AlertLayoutBinding) bindings[2];
        setContainedBinding(this.secondaryAlert);
        this.tertiaryAlert = (AlertLayoutBinding) bindings[3];
        setContainedBinding(this.tertiaryAlert);
        // Stores this binding on the root view so that a lookup from the view can find it again.
        setRootTag(root);
        // Forces the first executeBindings pass to write every view, not only those whose
        // variables were set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value instead of OR-ing it, because every mask in executeBindings
                // includes 0x20, so this bit alone re-runs every block.
                dirtyFlags = 0x20L;
        }
        // The included bindings keep their own dirty flags, so each is invalidated separately to
        // redraw all of its views too.
        primaryAlert.invalidateAll();
        secondaryAlert.invalidateAll();
        tertiaryAlert.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit or if any of the three
            // included bindings still has pending bindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (primaryAlert.hasPendingBindings()) {
            return true;
        }
        if (secondaryAlert.hasPendingBindings()) {
            return true;
        }
        if (tertiaryAlert.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed up is 0), so no field
        // change ever causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each variable id matches the id the matching setter passes to notifyPropertyChanged. An
        // unknown id returns false. The boolean cases unbox the argument, so a null there throws
        // NullPointerException.
        if (240 == variableId) {
            setHasData((boolean) variable);
        }
        else if (821 == variableId) {
            setRefreshing((boolean) variable);
        }
        else if (239 == variableId) {
            setHasError((boolean) variable);
        }
        else if (838 == variableId) {
            setLoaded((boolean) variable);
        }
        else if (584 == variableId) {
            setUsage((PostpaidData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner LifecycleOwner) {
        super.setLifecycleOwner(LifecycleOwner);
        primaryAlert.setLifecycleOwner(LifecycleOwner);
        secondaryAlert.setLifecycleOwner(LifecycleOwner);
        tertiaryAlert.setLifecycleOwner(LifecycleOwner);
    }
    /**
     * Same steps in every setter: store the inherited field, set its bit under the lock, notify
     * listeners with its variable id, then schedule a rebind.
     */
    @Override
    public void setHasError(boolean hasError) {
        this.hasError = hasError;
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }
    @Override
    public void setHasData(boolean hasData) {
        this.hasData = hasData;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }
    @Override
    public void setUsage(@Nullable PostpaidData usage) {
        this.usage = usage;
        synchronized(this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(584);
        super.requestRebind();
    }
    @Override
    public void setRefreshing(boolean refreshing) {
        this.isRefreshing = refreshing;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(821);
        super.requestRebind();
    }
    @Override
    public void setLoaded(boolean loaded) {
        this.isLoaded = loaded;
        synchronized(this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // then sets fresh bits, which the next pass handles.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean hasData = this.hasData;
        boolean isRefreshing = this.isRefreshing;
        boolean hasError = this.hasError;
        boolean isLoaded = this.isLoaded;
        PostpaidData usage = this.usage;
        java.lang.String tertiaryAlertTitle = null;
        java.lang.String secondaryAlertTitle = null;

        // Runs when usage changed (0x10) or on a full refresh (0x20). Both alert titles are
        // rebuilt from the same three usage values.
        if ((dirtyFlags & 0x30L) != 0) {
                long usageDaysRemaining;
                java.lang.String usageBillingPeriodEnd;
                TierDataUsage usageTierDataUsage;
                if (usage != null) {
                        // read usage.daysRemaining
                        usageDaysRemaining = usage.getDaysRemaining();
                        // read usage.billEndDate
                        usageBillingPeriodEnd = usage.getBillEndDate();
                        // read usage.tierDataUsage
                        usageTierDataUsage = usage.getTierDataUsage();
                }
                else {
                        // A null usage gives 0 days remaining and null end date and tier, and
                        // formatDateString then receives null.
                        usageDaysRemaining = 0;
                        usageTierDataUsage = null;
                        usageBillingPeriodEnd = null;
                }
                java.lang.String usageBillingPeriod = au.com.velnelor.express.moa.usage.UsageUtils.formatDateString(usageBillingPeriodEnd);
                // A null tier gives a null charge, which the tertiary title still receives as an
                // argument.
                java.lang.String usageTotalAdditionalCharge = usageTierDataUsage != null ? usageTierDataUsage.getTotalAdditionalCharge() : null;

            secondaryAlertTitle = au.com.velnelor.express.general.util.AppUtils.getStringRes(2131958511, null, usageBillingPeriod, usageDaysRemaining);
                tertiaryAlertTitle = au.com.velnelor.express.general.util.AppUtils.getStringRes(2131958562, usageBillingPeriod, usageDaysRemaining, usageTotalAdditionalCharge,
                        au.com.velnelor.express.general.util.AppUtils.getStringRes(2131958557));
        }

        // Only on a full refresh: these titles and subtitles come straight from string resources
        // and depend on no variable.
        if ((dirtyFlags & 0x20L) != 0) {
                this.primaryAlert.setTitle(getRoot().getResources().getString(2131958695));
            this.primaryAlert.setSubtitle(getRoot().getResources().getString(2131958694));
            this.secondaryAlert.setSubtitle(getRoot().getResources().getString(2131958590));
            this.tertiaryAlert.setSubtitle(getRoot().getResources().getString(2131958590));
        }
        // Example: setRefreshing(true) sets only bit 0x2. 0x2 & 0x22 is non-zero, while 0x2 masked
        // with 0x28, 0x30, 0x21 and 0x24 gives zero, so only the first alert's checked state is
        // rewritten.
        if ((dirtyFlags & 0x22L) != 0) {
            this.primaryAlert.setChecked(isRefreshing);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                ViewBindingAdapters.setVisible(this.contentLayout, isLoaded);
        }
        // Uses the same 0x30 mask as the block that computes the titles, so these locals are
        // applied only after they have been computed.
        if ((dirtyFlags & 0x30L) != 0) {
                this.secondaryAlert.setTitle(secondaryAlertTitle);
                this.tertiaryAlert.setTitle(tertiaryAlertTitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {
                this.secondaryAlert.setChecked(hasData);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                this.tertiaryAlert.setChecked(hasError);
        }
        // Runs the included bindings right after their setters above, so their changes show up in
        // this same pass.
        ViewDataBinding.executeBindingsOn(primaryAlert);
        ViewDataBinding.executeBindingsOn(secondaryAlert);
        ViewDataBinding.executeBindingsOn(tertiaryAlert);
    }
}
