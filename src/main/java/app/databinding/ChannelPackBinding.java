/*
 * Shows a FetchChannelPackDetails as a row: the pack name and status go to two text views, and the
 * logo is tinted with two colour resources. setPackDetails, or setVariable with id 238, sets dirty
 * bit 1, and invalidateAll sets bit 2. executeBindings reads both strings when either bit is set,
 * applies the tint only on bit 2, and then writes the texts. The constructor's invalidateAll means
 * the first pass tints the logo and clears both texts while no details are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.portal.express.mobileapi.model.profile.FetchChannelPackDetails;
import app.binding.ImageViewBindings;

public class ChannelPackBinding extends ChannelPackDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView channelNameView;
    @NonNull
    private final ImageView logoView;
    @NonNull
    private final TextView statusView;
    private long dirtyFlags = -1;

    public ChannelPackBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The array has four slots: the root, the logo, the name and the status. viewsWithIds is
        // null because every bound view is found through its binding tag.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, viewsWithIds));
    }

    private ChannelPackBinding(@Nullable DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        super(component, root, 0);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        logoView = (ImageView) bindings[1];
        logoView.setTag(null);
        channelNameView = (TextView) bindings[2];
        channelNameView.setTag(null);
        statusView = (TextView) bindings[3];
        statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPackDetails(FetchChannelPackDetails packDetails) {
        this.packDetails = packDetails;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    /**
     * The flags are snapshotted and cleared under the lock, so a setPackDetails call that arrives
     * during a pass marks another pass.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String statusText = null;
        String channelNameText = null;
        FetchChannelPackDetails details = this.packDetails;
        // Null details leave both strings null, so the name and status texts are cleared rather
        // than kept.
        if ((3 & dirtyFlags) != 0) {
            if (details != null) {
                statusText = details.getStatus();
                channelNameText = details.getChannelPackName() ;
            }
        }
        // The tint colours do not depend on the details, so they are applied only on a full
        // invalidation and not on each setPackDetails call.
        if ((dirtyFlags & 2) != 0) {
            ImageViewBindings.applyTint(this.logoView, ViewDataBinding.getColorFromResource(this.logoView, 2131100031), ViewDataBinding.getColorFromResource(this.logoView, 2131100600) );
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.channelNameView, channelNameText);
            TextViewBindingAdapter.setText(this.statusView, statusText);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 1. The text work still runs because it tests mask 3.
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = false;
        // Any id other than 238 returns false. A non-FetchChannelPackDetails value throws
        // ClassCastException.
        if (238 == variableId) {
            setPackDetails((FetchChannelPackDetails) variable);
            handled = true;
        }
        return handled;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
}
