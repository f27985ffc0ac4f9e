/*
 * Binds a RoamXRateItem and a click listener to a row with an icon and two text views. setRate
 * marks bit 0x2 and setClickListener marks bit 0x1; each notifies its property id and schedules a
 * rebind. executeBindings reads and clears the bits. On mask 0x6 it puts the rate's value into
 * titleView and its title into subtitleView, and on mask 0x5 it attaches the listener to the icon.
 * invalidateAll sets 0x4, which both masks share, to force a full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.moa.roaming.ratefinder.RoamXRateItem;

public class RateFinderItemBinding extends RateFinderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The single entry maps a view id to slot 4, so that view is found by id rather than by
        // tag. It is passed to the superclass without its tag being cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364323, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public RateFinderItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots: 0 is the root layout, 2 the ImageView, 1 and 3 the TextViews, and 4 the view
        // found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
            sIncludes, sViewsWithIds));
    }

    private RateFinderItemBinding(@NonNull final DataBindingComponent bindingComponent,
                                  @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3],
            (TextView) bindings[1], (View) bindings[4]);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView
            .setTag(null);
        this.subtitleView
            .setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setRate(@Nullable final RoamXRateItem rate) {
        this.mRate = rate;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(790);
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
        final String rateTitle;
        final String rateValue;
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the lock keeps a setter that runs mid-pass
        // from losing its bit; that bit is handled in the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        @Nullable final View.OnClickListener mClickListener = this.mClickListener;
        @Nullable final RoamXRateItem mRate = this.mRate;
        // A null rate yields null for both strings, so both text views are given null.
        if ((dirtyFlags & 0x6L) != 0) {

            // compute arguments WITH null safety
            if (mRate != null) {
                rateTitle = mRate.getTitle();
                rateValue = mRate.getValue();
            } else {
                rateTitle = null;
                rateValue = null;
            }
        } else {
            rateTitle = null;
            rateValue = null;
        }
        // Example: setClickListener alone leaves the flags at 0x1, so only the icon's listener is
        // rebound and the texts stay untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.icon.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, rateValue);
            TextViewBindingAdapter.setText(this.subtitleView, rateTitle);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Ids 790 and 149 match the ids the two setters notify. Any other id returns false with
        // nothing stored.
        if (790 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (149 == variableId) {
            setRate(
                (RoamXRateItem) variable
            );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
