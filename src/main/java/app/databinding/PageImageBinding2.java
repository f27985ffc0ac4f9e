/*
 * Binds a Page and a visibility flag to a framed image with a title and an overlay. setPage and
 * setVisible store the value, mark a dirty bit (0x2 and 0x1), notify the property id and schedule
 * a rebind. executeBindings then snapshots and clears the bits and refreshes only the views whose
 * mask overlaps them. invalidateAll sets 0x4, which both masks include, so the first pass after
 * construction updates every view.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.views.widgets.FixedRatioImageView;
import au.com.velnelor.portal.express.mobileapi.model.content.Page;
import images.ImageLoader;

public class PageImageBinding2 extends PageImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout imageContainer;

    @NonNull
    private final TextView imageTitle;

    /**
     * Bit 0x1 is visible, 0x2 is page and 0x4 is a full rebind. The constructor replaces the -1
     * start with 0x4.
     */
    private long dirtyFlags = -1;

    public PageImageBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills a four-slot array: slot 0 is the container, 1 the image, 2 the title
        // and 3 the overlay.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
            sIncludes, sViewsWithIds));
    }

    private PageImageBinding2(@NonNull final DataBindingComponent bindingComponent,
                              @NonNull final View root,
                              @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0
            , (FixedRatioImageView) bindings[1]
            , (ImageView) bindings[3]
        );
        // Clears the tag each view was found by during mapping.
        this.image.setTag(null);
        this.imageContainer = (FrameLayout) bindings[0];
        this.imageContainer.setTag(null);
        this.imageTitle = (TextView) bindings[2];
        this.imageTitle.setTag(null);
        this.imageOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPage(@Nullable final Page page) {
        this.mPage = page;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(538);
        super.requestRebind();
    }

    @Override
    public void setVisible(final boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(704);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // localize variables for thread safety
        final String pageImageText;
        final String pageImageDescription;
        final String pageImageUrl;
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setter running during this pass marks a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final boolean visible = this.mVisible;
        @Nullable final Page page = this.mPage;
        // Mask 0x6 covers a page change or a full rebind. A null page leaves the text, description
        // and URL null, and those nulls are then passed to the views.
        if ((dirtyFlags & 0x6L) != 0) {

            // compute arguments WITH null safety
            if (page != null) {
                pageImageText = page.getImageText();
                pageImageDescription = page.getImageDescription();
                pageImageUrl = page.getImageUrl();
            } else {
                pageImageText = null;
                pageImageDescription = null;
                pageImageUrl = null;
            }
        } else {
            pageImageText = null;
            pageImageDescription = null;
            pageImageUrl = null;
        }
        // Example: setPage alone makes the flags 0x2, so this block runs and the overlay block
        // below (mask 0x5) is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // The content description is set only when getBuildSdkInt reports 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.image.setContentDescription(pageImageDescription);
            }
            ImageLoader.loadImage(this.image, pageImageUrl, 0, null);
            TextViewBindingAdapter.setText(this.imageTitle, pageImageText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.setVisible(this.imageOverlay, visible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (704 == variableId) {
            // A null variable fails with a NullPointerException when it is unboxed to boolean.
            setVisible((Boolean) variable);
        } else if (538 == variableId) {
            setPage(
                (Page) variable
            );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
