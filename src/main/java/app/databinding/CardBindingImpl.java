/*
 * Binds an activity card, with a title, a value view, a status layout, an action button and a
 * badge text, driven by six variables. Each setter stores its value, sets its dirty bit under the
 * lock, notifies its property id and requests a rebind; setVariable routes generic ids to the same
 * setters. executeBindings reads and clears the flags, then updates only the views whose own bit
 * or the full-rebind bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.general.ui.DebouncedClickListener;
import au.com.velnelor.express.views.layouts.ActivityCardView;

/**
 * Bits: 0x1 loading, 0x2 action, 0x4 subtitle, 0x8 enabled, 0x10 status, 0x20 badge, 0x40 full
 * rebind. Values are stored in inherited fields, loading under another name (in selected), and the
 * badge in a field of this class; executeBindings reads them back from those same fields.
 */
public class CardBindingImpl extends ActivityCardBinding4 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set until invalidateAll in the constructor replaces it with the
     * full-rebind bit 0x40.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout statusLayout;
    private final TextView badgeText;
    @Nullable
    private String mBadge;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the slot 6 view is found by id. Slots 0 to 5 are found by binding tag, and the
        // constructor clears each of those tags after taking the view.
        viewsWithIds.put(2131364780, 6);
    }

    @SuppressWarnings("UnusedDeclaration")
    public CardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private CardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ActivityCardView) bindings[0]
            , (Button) bindings[5]
            , (TextView) bindings[6]
            );
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.cardView.setTag(null);
        this.actionButton.setTag(null);
        this.statusLayout = (RelativeLayout) bindings[1];
        this.statusLayout.setTag(null);
        this.badgeText = (TextView) bindings[4];
        this.badgeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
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

    /**
     * Each known id goes to one setter, and any other id returns false. setLoading and setEnabled
     * take a primitive boolean, so null for id 710 or 711 throws a NullPointerException on
     * unboxing. A value of the wrong type for any id throws a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (710 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (60 == variableId) {
            setAction((DebouncedClickListener) variable);
        }
        else if (36 == variableId) {
            setSubtitle((String) variable);
        }
        else if (711 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (61 == variableId) {
            setStatus((ActivityCardView.CardStatus) variable);
        }
        else if (761 == variableId) {
            setBadge((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The six setters share this pattern, and the id passed to notifyPropertyChanged is the same
     * id that setVariable routes here.
     */
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setAction(@Nullable DebouncedClickListener action) {
        this.mListener = action;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public void setStatus(@Nullable ActivityCardView.CardStatus status) {
        this.mCardStatus = status;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setLoading(boolean loading) {
        this.mSelected = loading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(710);
        super.requestRebind();
    }
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(711);
        super.requestRebind();
    }
    public void setBadge(@Nullable String badge) {
        this.mBadge = badge;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(761);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loading = this.mSelected;
        DebouncedClickListener action = this.mListener;
        String subtitle = this.mSubtitle;
        boolean enabled = this.mEnabled;
        ActivityCardView.CardStatus status = this.mCardStatus;
        String badge = this.mBadge;
        boolean statusSuccess;
        boolean notLoading;
        DebouncedClickListener clickListener = null;
        boolean badgeVisible = false;

        // Mask 0x52 covers full rebind, status and action, because the click listener depends on
        // both status and action. statusSuccess also needs the status or full bit, so an action
        // change alone leaves it false; the status layout is only touched under 0x50 anyway.
        // notLoading tests the status, not the loading flag, so a null status counts as not
        // loading. Example: with status SUCCESS and an action set, notLoading is true.
        if ((dirtyFlags & 0x52L) != 0) {
            statusSuccess = (dirtyFlags & 0x50L) != 0 && status == ActivityCardView.CardStatus.SUCCESS;
            notLoading = status != ActivityCardView.CardStatus.LOADING;
            dirtyFlags |= notLoading ? 0x100L : 0x80L;
        } else {
            statusSuccess = false;
            notLoading = false;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Only null hides the badge; an empty string still counts as visible.
            badgeVisible = badge != null;
        }
        // The card is only clickable while it is not loading.
        if ((dirtyFlags & 0x52L) != 0) {
            // Example: status LOADING drops the listener even when an action is set. Switching the
            // status to SUCCESS later restores the stored action, because the action is read back
            // from its field on each pass.
            clickListener = notLoading ? action : null;
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The value view follows the loading flag, which is separate from the LOADING status
            // that controls clicks.
            ViewBindingAdapters.setVisible(this.valueView, loading);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The card gets the status first, and the status layout is then shown only for
            // SUCCESS.
            this.cardView.setStatus(status);
            ViewBindingAdapters.setVisible(this.statusLayout, statusSuccess);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            ViewBindingAdapters.setVisible(this.actionButton, enabled);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.badgeText, badge);
            ViewBindingAdapters.setVisible(this.badgeText, badgeVisible);
        }
    }
}
