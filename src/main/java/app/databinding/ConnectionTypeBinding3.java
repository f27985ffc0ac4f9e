/*
 * Binds one ConnectionTypeTech value onto a layout made of a container, a text label and an icon
 * view, and tracks what changed in a bit mask of dirty flags. Setting the connection type sets bit
 * 0x1 and requests a rebind. invalidateAll sets bit 0x2, so the next pass redraws everything. When
 * executeBindings runs, it reads and clears the mask under the object lock, then writes the label
 * text, the container's content description and the icon from the current connection type.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.R;
import au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeBindingsKt;
import au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeTech;

public class ConnectionTypeBinding3 extends ConnectionTypeBinding2 {

    /**
     * No layouts are included into this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.connectionTypeBadge, 3);
    }

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * 0x2 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ConnectionTypeBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the container, 1 the icon, 2 the label and 3 the badge, matching the
        // casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }
    private ConnectionTypeBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 is the count of observed local fields, so nothing is ever routed to onFieldChange.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
        );
        this.container.setTag(null);
        this.label.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // Runs last, after the views are wired, so the first pass binds every view even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is part of mask 0x3 in executeBindings, so a full invalidation rewrites
                // all three views without any variable having changed.
                mDirtyFlags = 0x2L;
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
        // 123 is the same id that setConnectionType passes to notifyPropertyChanged; any other id
        // returns false to tell the caller it was not handled here.
        if (123 == variableId) {
            setConnectionType((ConnectionTypeTech) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConnectionType(@Nullable ConnectionTypeTech ConnectionType) {
        this.connectionType = ConnectionType;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the mask, so the
            // change cannot be lost between the read and the clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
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
            // The snapshot and the reset happen together, so a setter that runs after this point
            // sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConnectionTypeTech connectionType = this.connectionType;
        String connectionTypeAnalyticsLabel = null;
        String connectionTypeLabel = null;
        String contentDesc = null;

        // Mask 0x3 covers the connection-type bit 0x1 and the full-invalidate bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
                if (connectionType != null) {
                    connectionTypeAnalyticsLabel = connectionType.getAnalyticsLabel();
                    connectionTypeLabel = connectionType.getLabel();
                }

                // Uses the analytics label, not the display label, as the format argument; with a
                // null connection type both labels stay null and null is passed.
                contentDesc = container.getResources().getString(2131951656, connectionTypeAnalyticsLabel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.container.setContentDescription(contentDesc);
            }
            TextViewBindingAdapter.setText(this.label, connectionTypeLabel);
            // Gets the raw connection type, which may be null, and draws the icon from it.
            ConnectionTypeBindingsKt.bindConnectionType(this.iconView, connectionType);
        }
    }
}
