/*
 * Binds two variables onto a card view and the image inside it. A boolean drives the card's
 * visibility, and a string is handed to ImageLoader along with the ic_card_cobrand drawable. Each
 * setter stores its value, sets one bit in dirtyFlags and requests a rebind. executeBindings takes
 * and clears those bits under the lock and touches only the views whose bits are set.
 * invalidateAll sets the 0x4 bit, which every update mask in executeBindings includes, so it
 * forces a full refresh.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import au.com.velnelor.express.views.layouts.ActivityCardView;
import images.ImageLoader;

public class ActivityCardBinding17 extends ActivityCardBinding16 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Pending-change bits are 0x1 for flagged, 0x2 for cardTitle and 0x4 for a full refresh; they
     * are read and written only while holding this object's lock.
     */
    private long dirtyFlags = -1L;
    private final ImageView cardImage;

    public ActivityCardBinding17(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityCardBinding17(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ActivityCardView) bindings[0]);
        this.card.setTag(null);
        this.cardImage = (ImageView) bindings[1];
        this.cardImage.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass pushes the initial values to both
        // views.
        invalidateAll();
    }

    public void setCardStatus(String cardTitle) {
        this.cardTitle = cardTitle;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(309);
        super.requestRebind();
    }

    public void setCardEnabled(boolean flagged) {
        this.flagged = flagged;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(680);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing inside one lock means a setter that runs during this pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean flagged = this.flagged;
        String cardTitle = this.cardTitle;

        // No setter sets 0x4, so the status is applied only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.card.setStatus(ActivityCardView.CardStatus.SUCCESS);
        }
        // 0x5 is the flagged bit plus the refresh bit. After only setCardEnabled the snapshot is
        // 0x1, so this branch runs while the 0x6 image branch is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapters.setVisible(this.card, flagged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ImageLoader.loadImage(this.cardImage, cardTitle, R.drawable.ic_card_cobrand, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches on variable id, and an unknown id returns false without touching state. A
        // null Boolean throws NullPointerException when unboxed.
        if (680 == variableId) {
            setCardEnabled((Boolean) variable);
        } else if (309 == variableId) {
            setCardStatus((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
