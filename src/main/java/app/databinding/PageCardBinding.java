/*
 * Keeps a content page for a card layout whose only captured view is a fixed-ratio image, with a
 * two-bit dirty mask (page 0x1, full rebind 0x2). setPage stores the page, sets its bit, posts a
 * property-change notice under the page id and requests a rebind. executeBindings only clears the
 * mask, so the image is not filled from the page here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.com.velnelor.express.views.widgets.FixedRatioImageView;
import au.com.velnelor.portal.express.mobileapi.model.content.Page;

/**
 * Binding of layout for_you_item: the root is slot 0, the views of PhotoPageBinding in slots 1 to
 * 1. Each variable is kept for the screen and marks its own dirty bit; 0x2 is a full rebind.
 */
public class PageCardBinding extends PhotoPageBinding {

    /**
     * -1 keeps the binding pending until its first execution.
     */
    private long mDirtyFlags = -1L;

    public PageCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private PageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FixedRatioImageView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id is refused with false.
        if (538 == variableId) {
            setPage((Page) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPage(@Nullable Page page) {
        this.page = page;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(538);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask makes hasPendingBindings return false again; no view changes.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
