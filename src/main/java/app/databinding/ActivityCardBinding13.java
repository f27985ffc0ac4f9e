/*
 * Binds a two-view card layout made of the card itself and an image-and-text content view inside
 * it. A full invalidation sets the card's status to success and loads its title and description
 * from CMS lookups. The success flag, stored in the inherited flag field, decides whether the card
 * is visible. Setters record a dirty bit under a lock and request a rebind, and executeBindings
 * takes and clears the bits and applies only the blocks whose bits are set.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;


import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.layouts.ActivityCardView;
import au.com.velnelor.express.views.layouts.ImageContentView;

public class ActivityCardBinding13 extends FlagBinding7  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views are found by tag, so mapBindings needs no id table: it fills slot 0 with the
        // card root and slot 1 with the content view.
        sViewsWithIds = null;
    }
    @NonNull
    private final au.com.velnelor.express.views.layouts.ActivityCardView activityCard;
    @NonNull
    private final au.com.velnelor.express.views.layouts.ImageContentView iconContent;
    /**
     * Bit 0x1 marks a change to the success flag and 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1;

    public ActivityCardBinding13(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityCardBinding13(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.activityCard = (au.com.velnelor.express.views.layouts.ActivityCardView) bindings[0];
        this.activityCard.setTag(null);
        this.iconContent = (au.com.velnelor.express.views.layouts.ImageContentView) bindings[1];
        this.iconContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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
        // Id 680 is the only variable handled, and it is stored through setSuccess. Any other id
        // yields false, and a null value for 680 fails on unboxing.
        if (680 == variableId) {
            setSuccess((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSuccess(boolean Success) {
        // The value goes into the superclass's flag field, which executeBindings reads when it
        // sets visibility.
        this.flag = Success;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(680);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final boolean Success = this.flag;
        // Status and CMS text depend on no variable, so they are written only on a full
        // invalidation. A later setSuccess call leaves the flags at 0x1, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.activityCard.setStatus(ActivityCardView.CardStatus.SUCCESS);
            this.iconContent.setTitle(CMS.getValue(CmsKey.NETWORK_ACTIVITY_CARD_TITLE));
            this.iconContent.setDescription(CMS.getValue(CmsKey.NETWORK_ACTIVITY_CARD_BODY));
        }
        // Either cause reapplies visibility: 0x2 & 0x3 = 2 and 0x1 & 0x3 = 1, and both are
        // non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(this.activityCard, Success);
        }
    }
}
