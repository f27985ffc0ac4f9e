/*
 * Binds a Hyperion model, an icon drawable and a click listener to a card layout with an image, a
 * label and a container. setHyperion marks bit 0x1, setIcon 0x2 and setContentState 0x4, and
 * invalidateAll marks 0x8. executeBindings reads the model's name and image URL. It formats the
 * name into the container's content description and also sets it as the label text. It attaches
 * the listener to the card and hands the URL and the drawable to ImageLoader for the image view.
 * Each update runs only when one of its own inputs, or the refresh bit, is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import images.ImageLoader;
import au.com.velnelor.express.general.ui.DebouncedClickListener;
import au.com.velnelor.express.moa.model.Hyperion;

public class HyperionCardBinding extends HyperionBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView card;
    @NonNull
    private final ImageView icon4;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView label;
    /**
     * Bits: 0x1 model, 0x2 icon, 0x4 listener, 0x8 full refresh.
     */
    private long mDirtyFlags = -1;

    public HyperionCardBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots: 0 container, 1 card, 2 image, 3 label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, HyperionCardBinding.sIncludes, HyperionCardBinding.sViewsWithIds));
    }

    private HyperionCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.card = (CardView) bindings[1];
        this.card.setTag(null);
        this.icon4 = (ImageView) bindings[2];
        this.icon4.setTag(null);
        this.label = (TextView) bindings[3];
        this.label.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask below, so this one value reruns every update.
            this.mDirtyFlags = 8L;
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
        if (434 == variableId) {
            this.setHyperion((Hyperion) variable);
        } else if (169 == variableId) {
            this.setIcon((Drawable) variable);
        } else if (777 == variableId) {
            this.setContentState((DebouncedClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIcon(@Nullable final Drawable icon) {
        this.mIcon = icon;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    public void setHyperion(@Nullable final Hyperion hyperion) {
        this.mHyperion = hyperion;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(434);
        super.requestRebind();
    }

    @Override
    public void setContentState(@Nullable final DebouncedClickListener contentState) {
        this.mContentState = contentState;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(777);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String imageUrl = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Hyperion mHyperion = this.mHyperion;
        Drawable mIcon = this.mIcon;
        DebouncedClickListener mContentState = this.mContentState;
        String contentLabel = null;
        String labelText = null;
        // 0xB is model, icon and refresh. The image load depends on both the URL from the model
        // and the icon, so a change to either one reruns it.
        final long dirtyHyperion = dirtyFlags & 0xBL;
        if (dirtyHyperion != 0L) {
            // A null model leaves imageUrl and labelText null, and those nulls are still passed on
            // to the views.
            if (mHyperion != null) {
                imageUrl = mHyperion.getImageUrl();
            }
            // The name and description need only the model, so they use the narrower mask 0x9.
            // Example: flags 0x2 after setIcon give 0x2 & 0xB = 0x2 but 0x2 & 0x9 = 0, so the
            // label is left alone.
            if ((dirtyFlags & 0x9L) != 0x0L) {
                if (mHyperion != null) {
                    labelText = mHyperion.getName();
                }
                // Formatted even when labelText is null.
                contentLabel = this.container.getResources().getString(2131951656, labelText);
            }
        }
        // 0xC is listener or refresh.
        final long dirtyEventListener = dirtyFlags & 0xCL;
        if ((dirtyFlags & 0x9L) != 0x0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.container.setContentDescription(contentLabel);
            }
            TextViewBindingAdapter.setText(this.label, labelText);
        }
        if (dirtyEventListener != 0L) {
            // The listener goes on the card, not on the container; passing null clears any
            // listener set before.
            this.card.setOnClickListener(mContentState);
        }
        if (dirtyHyperion != 0L) {
            // Gets the icon drawable together with the URL, which is why an icon change alone
            // reruns this call.
            ImageLoader.loadImage(this.icon4, imageUrl, 0, mIcon);
        }
    }
}
