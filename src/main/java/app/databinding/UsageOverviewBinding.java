/*
 * Binds a usage overview layout (header rows, separators, a note and an included usage-warning
 * layout) to a click listener, a loading flag and four strings. Setters store a value, set one
 * dirty bit from 1 to 32 and request a rebind. invalidateAll sets bit 64, which every mask in
 * executeBindings includes. Each string fills a text view and shows or hides its header and
 * separator depending on whether it is null. The included warning binding is registered as a
 * child, and invalidation, lifecycle owner, pending-work checks and binding passes are forwarded
 * to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.layouts.HeaderContentView;

public class UsageOverviewBinding extends HeaderBinding4 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Child binding of the included warning layout; every full invalidation and lifecycle change
     * must reach it too.
     */
    private final FlagBinding fragmentUsageWarningBinding;
    /**
     * Bits 1 to 32 mark one variable each and 64 means everything.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    private final View separatorBottom;
    private final View separatorLower;
    private final View separatorMiddle;
    private final View separatorTop;
    private final TextView detailText;
    private final LinearLayout usageWarningContainer;
    private final TextView noteText;
    private final HeaderContentView titleHeader;

    static {
        // The root at index 0 includes one layout whose binding lands in slot 15, within the 16
        // slots mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"fragment_usage_warning"}, new int[]{15}, new int[]{
                R.layout.fragment_usage_warning});
        sViewsWithIds = null;
    }


    public UsageOverviewBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 16 slots; slot 15 holds the included binding rather than a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private UsageOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (HeaderContentView) bindings[5],
                (TextView) bindings[6],
                (HeaderContentView) bindings[2],
                (TextView) bindings[3],
                (android.widget.TextView) bindings[12],
                (HeaderContentView) bindings[8]);
        // Overwritten with 64 by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fragmentUsageWarningBinding = (FlagBinding) bindings[15];
        // Registers the child so its rebind requests are routed through this binding.
        setContainedBinding(this.fragmentUsageWarningBinding);
        this.usageWarningContainer = (LinearLayout) bindings[1];
        this.usageWarningContainer.setTag(null);
        this.separatorTop = (View) bindings[10];
        this.separatorTop.setTag(null);
        this.titleHeader = (HeaderContentView) bindings[11];
        this.titleHeader.setTag(null);
        this.separatorMiddle = (View) bindings[13];
        this.separatorMiddle.setTag(null);
        this.noteText = (TextView) bindings[14];
        this.noteText.setTag(null);
        this.separatorBottom = (View) bindings[4];
        this.separatorBottom.setTag(null);
        this.separatorLower = (View) bindings[7];
        this.separatorLower.setTag(null);
        this.detailText = (android.widget.TextView) bindings[9];
        this.detailText.setTag(null);
        this.headerOne.setTag(null);
        this.labelOne.setTag(null);
        this.headerTwo.setTag(null);
        this.labelTwo.setTag(null);
        this.footerText.setTag(null);
        this.headerThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLoading(boolean loading) {
        // Bit 2 affects only the warning container and the child's active state.
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(429);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean shouldLabelOneVisible;
        boolean shouldDetailVisible;
        boolean shouldTitleVisible;
        boolean shouldSubtitleVisible;
        boolean shouldWarningContainerVisible;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        boolean loading = this.loading;
        String footer = this.footer;
        String title = this.title;
        String description = this.description;
        String subtitle = this.subtitle;
        // Each mask is one variable bit plus 64; for example, 66 is loading plus full
        // invalidation.
        long listenerFlags = dirtyFlags & 65;
        long loadingFlags = dirtyFlags & 66;
        if (loadingFlags != 0) {
            // Example: setLoading(true) alone gives dirtyFlags 2, 2 & 66 is nonzero, so the
            // container is hidden and the child is set inactive.
            shouldWarningContainerVisible = !loading;
        } else {
            shouldWarningContainerVisible = false;
        }
        long footerFlags = dirtyFlags & 68;
        if (footerFlags != 0) {
            // footer holds the value given to setSubtitle.
            shouldSubtitleVisible = footer != null;
        } else {
            shouldSubtitleVisible = false;
        }
        long titleFlags = dirtyFlags & 72;
        if (titleFlags != 0) {
            shouldTitleVisible = title != null;
        } else {
            shouldTitleVisible = false;
        }
        long descriptionFlags = dirtyFlags & 80;
        if (descriptionFlags != 0) {
            // description holds the value given to setFooter.
            shouldDetailVisible = description != null;
        } else {
            shouldDetailVisible = false;
        }
        long subtitleFlags = dirtyFlags & 96;
        if (subtitleFlags != 0) {
            // subtitle holds the value given to setDescription.
            shouldLabelOneVisible = subtitle != null;
        } else {
            shouldLabelOneVisible = false;
        }
        if (loadingFlags != 0) {
            this.fragmentUsageWarningBinding.setActive(shouldWarningContainerVisible);
            ViewBindingAdapters.setVisible(this.usageWarningContainer, shouldWarningContainerVisible);
        }
        if (descriptionFlags != 0) {
            ViewBindingAdapters.setVisible(this.separatorTop, shouldDetailVisible);
            TextViewBindingAdapter.setText(this.detailText, description);
            ViewBindingAdapters.setVisible(this.headerThree, shouldDetailVisible);
        }
        if (footerFlags != 0) {
            ViewBindingAdapters.setVisible(this.titleHeader, shouldSubtitleVisible);
            ViewBindingAdapters.setVisible(this.separatorMiddle, shouldSubtitleVisible);
            TextViewBindingAdapter.setText(this.footerText, footer);
        }
        if ((dirtyFlags & 64) != 0) {
            // The note is read from CMS on full invalidation only, so no setter refreshes it.
            TextViewBindingAdapter.setText(this.noteText,
                    CMS.getValue(CmsKey.ROAMX_PASS_ESTIMATED_SPEND_OVERVIEW_NOTE));
        }
        if (titleFlags != 0) {
            ViewBindingAdapters.setVisible(this.separatorBottom, shouldTitleVisible);
            ViewBindingAdapters.setVisible(this.headerTwo, shouldTitleVisible);
            TextViewBindingAdapter.setText(this.labelTwo, title);
        }
        if (subtitleFlags != 0) {
            ViewBindingAdapters.setVisible(this.separatorLower, shouldLabelOneVisible);
            ViewBindingAdapters.setVisible(this.headerOne, shouldLabelOneVisible);
            TextViewBindingAdapter.setText(this.labelOne, subtitle);
        }
        if (listenerFlags != 0) {
            // One listener serves all three header rows; null clears it on each.
            this.headerOne.setOnClickListener(clickListener);
            this.headerTwo.setOnClickListener(clickListener);
            this.headerThree.setOnClickListener(clickListener);
        }
        // Runs the child's pending bindings in the same pass, after this binding's views are set.
        executeBindingsOn(this.fragmentUsageWarningBinding);
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(547);
        super.requestRebind();
    }

    @Override
    public void setDescription(String description) {
        // Stores into subtitle; bit 32 drives labelOne, headerOne and separatorLower.
        this.subtitle = description;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(553);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if either this mask or the child has any.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.fragmentUsageWarningBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSubtitle(String subtitle) {
        // Stores into footer; bit 4 drives footerText, titleHeader and separatorMiddle.
        this.footer = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(795);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Bit 64 forces every binding to be re-evaluated on the next pass.
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        // The child's views are not covered by this mask, so it is invalidated separately.
        this.fragmentUsageWarningBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setFooter(String footer) {
        // Stores into description; bit 16 drives detailText, headerThree and separatorTop.
        this.description = footer;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(809);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(836);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so the child follows the same lifecycle.
        this.fragmentUsageWarningBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; id 429 is cast to Boolean and then unboxed for setLoading.
        boolean variableSet = true;
        if (836 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (429 == variableId) {
            setLoading((Boolean) variable);
        } else if (795 == variableId) {
            setSubtitle((String) variable);
        } else if (547 == variableId) {
            setTitle((String) variable);
        } else if (809 == variableId) {
            setFooter((String) variable);
        } else if (553 == variableId) {
            setDescription((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
