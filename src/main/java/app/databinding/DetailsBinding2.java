/*
 * Binds a click listener and a profile object to a layout with a title and a content container.
 * setAccount marks bit 0x1, setProfile marks 0x2, and invalidateAll sets 0x4 for a full refresh.
 * When any of the three bits is set, executeBindings passes the container, the profile and the
 * listener together to ViewGroupBindings.populateAdapter. It fills the title's content description
 * only on a full refresh.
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

import app.binding.ViewGroupBindings;
import app.setupguide.troubleshooting.TroubleshootTypeAdapter;

public class DetailsBinding2 extends AccountProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final LinearLayout content;
    @NonNull
    private final TextView title;
    private long mDirtyFlags = -1;

    public DetailsBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, DetailsBinding2.sIncludes, DetailsBinding2.sViewsWithIds));
    }

    private DetailsBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes no views to the superclass; this class keeps its own references to the three
        // views.
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.content = (LinearLayout) bindings[2];
        this.content.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone triggers both the title description and the content population on the next
            // pass.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (450 == variableId) {
            this.setAccount((ViewGroupBindings.ItemClickListener) variable);
        } else if (16 == variableId) {
            this.setProfile((TroubleshootTypeAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfile(@Nullable final TroubleshootTypeAdapter profile) {
        // Stores into the superclass field mProfile, which executeBindings reads back after taking
        // the flags.
        this.mProfile = profile;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setAccount(@Nullable final ViewGroupBindings.ItemClickListener account) {
        this.mAccount = account;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(450);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copies and clears the bits under the lock, so a change made during this pass is kept
            // for the next pass.
            this.mDirtyFlags = 0L;
        }
        ViewGroupBindings.ItemClickListener mAccount = this.mAccount;
        TroubleshootTypeAdapter mProfile = this.mProfile;
        // 0x7 covers account, profile and refresh, so a change to either input repopulates the
        // container with both current values.
        final long dirtyAccountProfile = dirtyFlags & 0x7L;
        // The content description is only set once, on the initial full bind.
        if ((dirtyFlags & 0x4L) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            // Nests one string resource as the format argument of another.
            this.title.setContentDescription(this.title.getResources().getString(2131951658, this.title.getResources().getString(2131954256)));
        }
        if (dirtyAccountProfile != 0L) {
            // Always receives both values together, so the listener is passed again even when only
            // the profile changed; either value may be null.
            app.binding.ViewGroupBindings.populateAdapter(this.content, mProfile, mAccount);
        }
    }
}
