/*
 * Binds a UsageSummary2 to a tier usage bar layout: three tier name labels, an amount-spent label,
 * a daily limit note, the bar's color and percentage, and the visibility of the container and the
 * bar. setCurrentTier and invalidateAll each set a dirty bit and request a rebind. executeBindings
 * then reads every value from the summary at once and writes all the views, so any change redraws
 * the whole layout. A null summary clears the texts and sets color and percentage to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.moa.usage.model.UsageSummary2;
import au.com.velnelor.express.views.chart.UsageBar;

import java.util.List;

public class UsageBarBindingImpl extends TierBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tier_bar is found by id and takes slot 7 of the eight-slot bindings array; tagged views
        // fill slots 0 to 6, with the root container at slot 0.
        sViewsWithIds.put(R.id.tier_bar, 7);
    }

    /**
     * Bits: 0x1 means the summary was set and 0x2 means a full invalidation; both lie in the
     * single 0x3 mask, so either one refreshes everything.
     */
    private long mDirtyFlags = -1L;

    public UsageBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UsageBarBindingImpl(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Local field count 0 means the summary is not observed, so changes inside it appear only
        // after setCurrentTier or invalidateAll.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (UsageBar) bindings[6]
                , (ImageView) bindings[7]
        );
        this.limitInfo.setTag(null);
        this.tierOverage.setTag(null);
        this.tierOne.setTag(null);
        this.tierTwo.setTag(null);
        this.tierThree.setTag(null);
        this.container.setTag(null);
        this.tierBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCurrentTier(UsageSummary2 currentTier) {
        this.currentTier = currentTier;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 774, the id that setVariable routes to this setter.
        notifyPropertyChanged(774);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.velnelor.express.moa.usage.model.UsageSummary2 currentTier = this.currentTier;
        boolean currentTierNotNull = false;
        java.lang.String currentTierDailyLimitNote = null;
        java.lang.String currentTierAmountSpent = null;
        int currentTierColor = 0;
        boolean currentTierColorNotZero = false;
        java.lang.String currentTierTierOne = null;
        java.lang.String currentTierTierTwo = null;
        java.lang.String currentTierTierThree = null;
        float currentTierPercentage = 0.0F;

        if ((dirtyFlags & 0x3L) != 0) {
            List<String> currentTierTierNamesList = null;
            // With a null summary every getter is skipped and the defaults remain: null texts,
            // color 0 and percentage 0.0.
            if (currentTier != null) {
                currentTierAmountSpent = currentTier.getAmountSpent();
                currentTierColor = currentTier.getColor();
                currentTierPercentage = currentTier.getPercentage();
                currentTierDailyLimitNote = currentTier.getDailyLimitNote();
                currentTierTierNamesList = currentTier.getTierNamesList();
            }
            // read currentTier != null
            currentTierNotNull = currentTier != null;
            // read currentTier.color != 0
            currentTierColorNotZero = currentTierColor != 0;
            // getFromList returns null for an index outside the list, so a list of two names
            // leaves the third label with null text, and a null list leaves all three null.
            if (currentTierTierNamesList != null) {
                currentTierTierOne = ViewDataBinding.getFromList(currentTierTierNamesList, 0);
                currentTierTierTwo = ViewDataBinding.getFromList(currentTierTierNamesList, 1);
                currentTierTierThree = ViewDataBinding.getFromList(currentTierTierNamesList, 2);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.limitInfo, currentTierDailyLimitNote);
            TextViewBindingAdapter.setText(this.tierOverage, currentTierAmountSpent);
            TextViewBindingAdapter.setText(this.tierOne, currentTierTierOne);
            TextViewBindingAdapter.setText(this.tierTwo, currentTierTierTwo);
            TextViewBindingAdapter.setText(this.tierThree, currentTierTierThree);
            // Container visibility depends only on whether a summary exists, not on its values.
            BindingAdapters.ViewVisibilityUtils.setVisibility(this.container, currentTierNotNull);
            // Color and percentage are pushed even when color is 0; only the visibility call below
            // depends on that value.
            this.tierBar.setBarColor(currentTierColor);
            this.tierBar.setPercent(currentTierPercentage);
            BindingAdapters.ViewVisibilityUtils.setVisibility(this.tierBar, currentTierColorNotZero);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since 0x2 alone satisfies the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 774 belongs to this layout; a value of the wrong type throws ClassCastException
        // at the cast.
        if (774 == variableId) {
            setCurrentTier((au.com.velnelor.express.moa.usage.model.UsageSummary2) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
