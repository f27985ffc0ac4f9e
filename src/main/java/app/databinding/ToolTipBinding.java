/*
 * Shows a DonateToolTipInfoAdapter.ToolTipData as a title and a subtitle: the label goes to the
 * title view and the content to the subtitle view. setToolTipData, or setVariable with id 787,
 * sets dirty bit 1, and invalidateAll sets bit 2. Either bit makes executeBindings re-read both
 * strings. Null data leaves both strings null, so both texts are cleared.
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

import au.com.velnelor.express.moa.donate.DonateToolTipInfoAdapter;

public class ToolTipBinding extends DonateToolTipBinding3 {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds ;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    private long dirtyFlags = -1;

    public ToolTipBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The array has three slots: the root, the title and the subtitle. All three are found
        // through binding tags, so no id map is needed.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includedLayouts, viewsWithIds));
    }

    private ToolTipBinding(@Nullable DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        super(component, root, 0);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[2];
        subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setToolTipData(DonateToolTipInfoAdapter.ToolTipData toolTipData) {
        this.toolTipData = toolTipData;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(787);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setToolTipData call during a
            // pass schedules another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String toolTipTitle = null;
        String toolTipSubTitle = null;
        DonateToolTipInfoAdapter.ToolTipData data = this.toolTipData;
        // Mask 3 covers both the data bit and the full-invalidation bit. With null data, both
        // strings stay null.
        if ((dirtyFlags & 3L) != 0) {
            if (data != null) {
                toolTipSubTitle = data.getContent();
                toolTipTitle = data.getLabel();
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, toolTipTitle);
            TextViewBindingAdapter.setText(this.subtitleView, toolTipSubTitle);
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns the flags rather than ORing them. Bit 2 alone still passes the mask-3
            // checks, so both texts are rewritten from the current data.
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = false;
        // Only id 787 is handled. A value that is not ToolTipData throws ClassCastException.
        if (787 == variableId) {
            handled = true;
            setToolTipData((DonateToolTipInfoAdapter.ToolTipData)variable);
        }

        return handled;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Both maps are null because every view is found through its binding tag and there are no
        // included layouts.
        includedLayouts = null;
        viewsWithIds = null;
    }
}
