/*
 * Shows a labelled usage bar for an Events value. The bar and the text color follow the
 * malicious-sites count, the text shows the label, and the container gets a content description
 * built from both. Setters mark bit 0x1 (events) or 0x2 (label) and request a rebind.
 * invalidateAll sets 0x4 for a full refresh, which the constructor triggers. The views live in the
 * superclass as container, usageBar and usageText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.entertainment.wifisecure.model.Events;
import au.com.velnelor.express.views.chart.UsageBar;

public class UsageEventsBinding extends UsageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;

    public UsageEventsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // All three views are found by binding tag; there are no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UsageEventsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root container, [1] the text and [2] the bar, and the superclass
        // takes them in container, bar, text order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (UsageBar) bindings[2]
                , (TextView) bindings[1]
        );
        this.container.setTag(null);
        this.usageBar.setTag(null);
        this.usageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 45 and 160 reach the setters, and any other id returns false with nothing changed.
        boolean variableSet = true;
            if (45 == variableId) {
                setEvents((au.com.velnelor.express.moa.entertainment.wifisecure.model.Events) variable);
            }
            else if (160 == variableId) {
                setLabel((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setEvents(@Nullable au.com.velnelor.express.moa.entertainment.wifisecure.model.Events Events) {
        this.events = Events;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Events events = this.events;
        java.lang.String label = this.label;
        int maliciousSitesCount = 0;
        java.lang.String contentDescription = null;
        int usageTextAndroidColorColorPrimaryColorSecondary = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                    // A null events value leaves the count at 0, so the bar is set to 0 and the
                    // zero-count color is used.
                    if (events != null) {
                        maliciousSitesCount = events.getMaliciousSitesCount();
                    }

                // Mask 0x5 means events changed or a full refresh is due. With count 0 the text
                // takes the first color resource; with any other count it takes the second.
                if ((dirtyFlags & 0x5L) != 0) {
                    boolean eventsMaliciousSitesCount0 = maliciousSitesCount == 0;
                    if (eventsMaliciousSitesCount0) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                    usageTextAndroidColorColorPrimaryColorSecondary = getColorFromResource(usageText, eventsMaliciousSitesCount0 ? 2131100584 : 2131099802);
                }

                    // The description needs both the label and the count, so it is rebuilt when
                    // either changes. With label "Blocked" and 3 sites it is the resource string
                    // formatted with "Blocked" and 3.
                    contentDescription = AppUtils.getStringRes(2131958889, label, maliciousSitesCount);
        }
        // Only applied when the build SDK level reported by the binding is 4 or higher.
        if ((dirtyFlags & 0x7L) != 0 && getBuildSdkInt() >= 4) {
            this.container.setContentDescription(contentDescription);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The count is handed to setPercent unchanged, so 3 sites set the bar to 3.
            this.usageBar.setPercent(maliciousSitesCount);
            this.usageText.setTextColor(usageTextAndroidColorColorPrimaryColorSecondary);
        }
        // Mask 0x6: the visible text changes only with the label or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.usageText, label);
        }
    }
}
