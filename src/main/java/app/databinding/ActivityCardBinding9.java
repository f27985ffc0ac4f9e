/*
 * Binds a click listener and a card status onto a single ActivityCardView, which is also the root
 * view. Each setter stores its value in an inherited field, sets a dirty bit (listener 0x1, status
 * 0x2), notifies the property and requests a rebind. executeBindings later takes a snapshot of the
 * bits, clears them and pushes only the changed values to the card. The constructor calls
 * invalidateAll, so the first pass applies both values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.general.ui.DebouncedClickListener;
import au.com.velnelor.express.views.layouts.ActivityCardView;

public class ActivityCardBinding9 extends ActivityCardBinding8 {

    public ActivityCardBinding9(DataBindingComponent bindingComponent, View root) {
        // mapBindings with a count of 1 collects only the root into bindings[0]. Both lookup
        // tables are null, so it resolves no included layouts and no id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityCardBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                    , ((ActivityCardView) bindings[0]));
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // one bit per variable, 0x4 requests a full rebind
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops any per-variable bits, because 0x4 already
                // falls inside every mask that executeBindings tests.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 456 and 457 are accepted, and any other id returns false. A value of the wrong
        // type fails the cast with a ClassCastException.
        if (456 == variableId) {
            setListener((DebouncedClickListener) variable);
        }
        else if (457 == variableId) {
            setCardStatus((ActivityCardView.CardStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable DebouncedClickListener Listener) {
        this.clickListener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(456);
        super.requestRebind();
    }

    public void setCardStatus(@Nullable ActivityCardView.CardStatus cardStatus) {
        this.cardStatus = cardStatus;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(457);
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
            // Reading and clearing under the same lock means a setter that runs during binding
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DebouncedClickListener listener = this.clickListener;
        ActivityCardView.CardStatus cardStatus = this.cardStatus;

        // 0x5 is the listener bit plus the full-rebind bit. For example, after only setCardStatus
        // the flags are 0x2, and 0x2 & 0x5 is 0, so the listener is left alone. Meanwhile 0x2 &
        // 0x6 is non-zero, so the status is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            this.cardView.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.cardView.setStatus(cardStatus);
        }
    }
}
