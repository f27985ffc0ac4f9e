/*
 * Binds a RelativeLayout that holds an icon ImageView and a label TextView to one int variable,
 * the badge count. The label text and the icon's content description both come from the CMS value
 * for the manage-preferences button key. Those are applied only on a full refresh (bit 2, set by
 * invalidateAll). setBadgeCount sets bit 1, after which executeBindings passes the count to
 * TextAttributeAdapter.setTextAppearance for the label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class OptOutPreferencesBinding extends ImageRelativeBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS = null;

    private long mDirtyFlags = -1L;

    public OptOutPreferencesBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, VIEWS));
    }

    private OptOutPreferencesBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 becomes iconView, slot 0 (the root) becomes badgeContainer and slot 1 becomes
        // badgeLabel. All three are tagged, so VIEWS is null.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[1]);
        this.iconView.setTag(null);
        this.badgeContainer.setTag(null);
        this.badgeLabel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setBadgeCount(int badgeCount) {
        this.mBadgeCount = badgeCount;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int badgeCount = this.mBadgeCount;
        // Mask 3 is badge count (1) or full refresh (2). After setBadgeCount alone the flags are
        // 1: 1&3 runs the appearance call, while 1&2 is zero, so CMS is not queried again.
        long badgeCountChanged = dirtyFlags & 3L;
        if ((dirtyFlags & 2L) != 0L) {
            // The API-level check guards setContentDescription on the icon.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(CMS.getValue(CmsKey.MARKETING_OPT_OUT_MANAGE_PREFERENCES_BUTTON));
            }
            // The same CMS key supplies both the visible label text and the icon's description.
            TextViewBindingAdapter.setText(this.badgeLabel, CMS.getValue(CmsKey.MARKETING_OPT_OUT_MANAGE_PREFERENCES_BUTTON));
        }
        if (badgeCountChanged != 0L) {
            TextAttributeAdapter.setTextAppearance(this.badgeLabel, badgeCount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 527 is accepted. The value is unboxed from Integer, so it must be non-null or a
        // NullPointerException is thrown.
        if (527 != variableId) {
            return false;
        }
        setBadgeCount((Integer) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
