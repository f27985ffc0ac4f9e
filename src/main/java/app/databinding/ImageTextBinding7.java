/*
 * Binds a title and a subtitle string to a container, an image and a label. The title becomes the
 * label text and is also formatted into the container's content description. The subtitle string
 * is handed to ImageLoader as the source for the image view. setTitle marks bit 0x1, setSubtitle
 * 0x2 and invalidateAll 0x4. Each update runs only when its own input or the refresh bit is set.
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

import images.ImageLoader;

public class ImageTextBinding7 extends TitleSubtitleBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ImageView image;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView label;
    /**
     * Bits: 0x1 title, 0x2 subtitle, 0x4 full refresh.
     */
    private long mDirtyFlags = -1;

    public ImageTextBinding7(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three slots: 0 container, 1 image, 2 label; no view is looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, ImageTextBinding7.sIncludes, ImageTextBinding7.sViewsWithIds));
    }

    private ImageTextBinding7(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Unknown ids return false; a non-String value fails the cast.
        if (783 == variableId) {
            this.setTitle((String) variable);
        } else if (307 == variableId) {
            this.setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable final String title) {
        // Stores into the superclass field, then marks the title bit.
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(783);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable final String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(307);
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
            // Taking and clearing the bits under the lock keeps a concurrent setter's bit for the
            // next pass.
            this.mDirtyFlags = 0L;
        }
        String title = this.mTitle;
        String subtitle = this.mSubtitle;
        String contentLabel = null;
        // 0x5 is title or refresh.
        final long dirtyContentLabel = dirtyFlags & 0x5L;
        if (dirtyContentLabel != 0L) {
            // Uses the same format resource as the container description in HyperionCardBinding,
            // with the title as its argument.
            contentLabel = this.container.getResources().getString(2131951656, title);
        }
        // 0x6 is subtitle or refresh. Example: flags 0x2 after setSubtitle give 0x2 & 0x5 = 0, so
        // only the image load runs.
        final long dirtyImageUrl = dirtyFlags & 0x6L;
        if (dirtyContentLabel != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.container.setContentDescription(contentLabel);
            }
            TextViewBindingAdapter.setText(this.label, title);
        }
        if (dirtyImageUrl != 0L) {
            // The subtitle is the image source here, and null goes as the last argument where
            // HyperionCardBinding passes its icon.
            ImageLoader.loadImage(this.image, subtitle, 0, null);
        }
    }
}
