/*
 * Binds a payments section: a header text, two recycler lists, and a title shown in two text
 * views. Four setters each store a value and set one dirty bit (0x1, 0x2, 0x4, 0x8), and
 * invalidateAll sets 0x10 for a full rebind. executeBindings applies only the updates whose masks
 * intersect its snapshot of the flags. The list separators take no variable input and are
 * configured only on full rebinds.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SeparatorBindings;
import swipe.BaseRecyclerAdapter;
import au.com.velnelor.express.moa.subscription.payments.NextEstimatedAdapter;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.util.ShowSeparator;

public class SubscriptionPaymentsBinding extends PaymentsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mboundView0;

    private final ConstraintLayout mboundView5;

    private long mDirtyFlags;

    private final RecyclerView recyclerView2;

    private final TextView titleText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only titleImage is found by id, into slot 7 of the 8-slot array that mapBindings fills.
        sViewsWithIds.put(au.com.velnelor.express.R.id.titleImage, 7);
    }

    public SubscriptionPaymentsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, SubscriptionPaymentsBinding.sIncludes, SubscriptionPaymentsBinding.sViewsWithIds));
    }

    private SubscriptionPaymentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2, 3 and 7 go to the base class, and slots 0, 4, 5 and 6 are kept as private
        // fields here.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[7], (RecyclerView) bindings[3], (TextView) bindings[1]);
        // invalidateAll at the end of the constructor replaces this with 0x10 alone.
        this.mDirtyFlags = -1L;
        this.headerText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView2 = (RecyclerView) bindings[4];
        this.recyclerView2.setTag(null);
        this.mboundView5 = (ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x10 alone is enough, because every mask in executeBindings includes it.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return !(this.mDirtyFlags == 0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so setters called during binding are
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String mSubtitle = this.mSubtitle;
        BaseRecyclerAdapter secondaryMethod = this.mSecondaryMethod;
        String mTitle = this.mTitle;
        NextEstimatedAdapter primaryMethod = this.mPrimaryMethod;
        // Each mask pairs one variable bit with the full-rebind bit 0x10; for example, 0x11 covers
        // mSubtitle.
        long subtitleFlags = 0x11L & dirtyFlags;
        String headerText2 = subtitleFlags != 0L ? this.headerText.getResources().getString(2131956521, mSubtitle) : null;
        long secondaryFlags = 0x12L & dirtyFlags;
        // A null adapter counts as zero items, so false goes to setVisible. An adapter with 2
        // items passes true.
        boolean secondaryMethodCountGreaterThan0 = secondaryFlags != 0L
                && (secondaryMethod != null ? secondaryMethod.getItemCount() : 0) > 0;
        long titleFlags = 0x14L & dirtyFlags;
        // The content description formats a fixed string together with mTitle.
        String contentDescription = titleFlags != 0L
                ? this.mboundView5.getResources().getString(2131956431, this.mboundView5.getResources().getString(2131956561), mTitle)
                : null;
        long primaryFlags = 0x18L & dirtyFlags;
        if (subtitleFlags != 0L) {
            TextAttributeAdapter.setTextValue(this.headerText, headerText2, null);
        }
        if (secondaryFlags != 0L) {
            this.recyclerView2.setAdapter(secondaryMethod);
            ViewBindingAdapters.setVisible(this.recyclerView2, secondaryMethodCountGreaterThan0);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // Both lists share one separator configuration, applied only on full rebinds.
            Boolean showSeparator = Boolean.TRUE;
            ShowSeparator separator = ShowSeparator.ONLY_MIDDLE;
            SeparatorBindings.bindSeparator(this.recyclerView2, showSeparator, separator, null);
            SeparatorBindings.bindSeparator(this.recyclerView, showSeparator, separator, null);
        }
        if (titleFlags != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mboundView5.setContentDescription(contentDescription);
            }
            // titleText and footerText both show mTitle, the value that setSubtitle stores.
            TextViewBindingAdapter.setText(this.titleText, mTitle);
            TextViewBindingAdapter.setText(this.footerText, mTitle);
        }
        if (primaryFlags != 0L) {
            this.recyclerView.setAdapter(primaryMethod);
        }
    }

    @Override
    public void setTitle(String Title) {
        // Stores the value into mSubtitle and sets bit 0x1, which drives the formatted header
        // text.
        this.mSubtitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(625);
        super.requestRebind();
    }

    @Override
    public void setSecondaryMethod(NextEstimatedAdapter SecondaryMethod) {
        // Sets bit 0x2. The adapter goes to recyclerView2, and its item count sets that list's
        // visibility.
        this.mSecondaryMethod = SecondaryMethod;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(751);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        // Stores the value into mTitle and sets bit 0x4, which drives both titles and the content
        // description.
        this.mTitle = Subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(795);
        super.requestRebind();
    }

    @Override
    public void setPrimaryMethod(NextEstimatedAdapter PrimaryMethod) {
        // Sets bit 0x8. The adapter is bound to recyclerView on the next pass.
        this.mPrimaryMethod = PrimaryMethod;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match the setters' notifyPropertyChanged calls; an unknown id returns false.
        if (625 == variableId) {
            setTitle((String) variable);
        } else if (751 == variableId) {
            setSecondaryMethod((NextEstimatedAdapter) variable);
        } else if (795 == variableId) {
            setSubtitle((String) variable);
        } else if (16 != variableId) {
            return false;
        } else {
            setPrimaryMethod((NextEstimatedAdapter) variable);
        }
        return true;
    }
}
