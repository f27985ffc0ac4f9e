/*
 * Binds a card layout (a container, a title, a value text and a button) to five variables: active
 * state, status, card type, title and value text. Each setter stores its value, sets one bit in
 * dirtyFlags, notifies the property id and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and updates only the views whose inputs changed. The container
 * shows only when the card is active and its status is SUCCESS, the value text only when it is
 * non-empty, and the button only for PREPAID cards.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.moa.cards.CardType;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.ActivityCardView;

public class ActivityCardBinding21 extends ActivityCardBinding20 {


    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout container;
    private final TextView titleView;
    private final TextView valueView;
    /**
     * Bit 1 is the value text, 2 active, 4 status, 8 title, 16 card type and 32 a full rebind. It
     * starts with every bit set until invalidateAll in the constructor replaces it with 32.
     */
    private long dirtyFlags = -1L;

    
    public ActivityCardBinding21(DataBindingComponent component, View root) {
        // mapBindings returns four views indexed by binding tag: 0 container, 1 title, 2 value
        // text and 3 the button, which is handed to the parent.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, viewsWithIds));
    }

    
    private ActivityCardBinding21(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Button) bindings[3]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.valueView = (TextView) bindings[2];
        this.valueView.setTag(null);
        // Each tag is cleared once the view has been looked up. The button field was set by the
        // parent constructor from bindings[3].
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setActive(boolean active) {
        this.mActive = active;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(571);
        super.requestRebind();
    }

    @Override
    public void setStatus(ActivityCardView.CardStatus status) {
        this.mStatus = status;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(654);
        super.requestRebind();
    }

    @Override
    public void setCardType(CardType cardType) {
        this.mCardType = cardType;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(655);
        super.requestRebind();
    }

    
    public void setValueText(String text) {
        this.mSubtitle = text;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(476);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        boolean subtitleVisibility;
        boolean behindVisibility;
        boolean visibility;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            // Copying and zeroing the flags under the lock means a setter that runs during binding
            // sets fresh bits for the next pass.
            this.dirtyFlags = 0L;
        }
        String mSubtitle = this.mSubtitle;
        boolean isActive = this.mActive;
        ActivityCardView.CardStatus status2 = this.mStatus;
        String title = this.mTitle;
        CardType cardType2 = this.mCardType;

        // Mask 33 is value text or full rebind. An empty or null value hides the value view.
        if ((dirtyFlags2 & 33) != 0) {
            subtitleVisibility = !TextUtils.isEmpty(mSubtitle);
        } else {
            subtitleVisibility = false;
        }
        // Mask 38 covers active, status and full rebind. Bit 128 then records an active card and
        // bit 64 an inactive one, so the status check below only counts for an active card.
        long j = dirtyFlags2 & 38;
        if (j != 0 && j != 0) {
            if (isActive) {
                dirtyFlags2 |= 128;
            } else {
                dirtyFlags2 |= 64;
            }
        }
        long j2 = dirtyFlags2 & 40;
        long j3 = dirtyFlags2 & 48;

        if (j3 != 0) {
            behindVisibility = cardType2 == CardType.PREPAID;
        } else {
            behindVisibility = false;
        }
        if ((dirtyFlags2 & 128) != 0) {
            visibility = status2 == ActivityCardView.CardStatus.SUCCESS;
        } else {
            visibility = false;
        }
        // Example: setActive(true) with status SUCCESS sets bit 2, which adds bit 128 and makes
        // visibility true. setActive(false) adds bit 64 instead, and the container is hidden
        // whatever the status.
        long j4 = dirtyFlags2 & 38;
        if (j4 != 0) {
            visibility = isActive ? visibility : false;
        } else {
            visibility = false;
        }
        if (j4 != 0) {
            ViewBindingAdapters.setVisible(this.container, visibility);
        }
        // Mask 40 is title or full rebind. Mask 48 below is card type or full rebind.
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags2 & 33) != 0) {
            ViewBindingAdapters.setVisible(this.valueView, subtitleVisibility);
            TextAttributeAdapter.setTextValue(this.valueView, mSubtitle, null);
        }
        if (j3 != 0) {
            ViewBindingAdapters.setVisible(this.button, behindVisibility);
        }
    }

    
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(783);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a null Boolean for 571 fails on unboxing.
        if (476 == variableId) {
            setValueText((String) variable);
            return true;
        } else if (571 == variableId) {
            setActive((Boolean) variable);
            return true;
        } else if (654 == variableId) {
            setStatus((ActivityCardView.CardStatus) variable);
            return true;
        } else if (783 == variableId) {
            setTitle((String) variable);
            return true;
        } else if (655 != variableId) {
            return false;
        } else {
            setCardType((CardType) variable);
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field change here triggers a rebind.
        return false;
    }
}
