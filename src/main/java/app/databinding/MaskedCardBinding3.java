package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import au.com.velnelor.express.moa.bill.MaskedCreditCard;
import au.com.velnelor.express.views.layouts.ImageContentView;

public class MaskedCardBinding3 extends MaskedCardBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Bits are 0x1 for expanded, 0x2 for card and 0x4 for a full refresh, guarded by this object's
     * lock.
     */
    private long dirtyFlags = -1L;
    private final ImageView cardImage;

    public MaskedCardBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private MaskedCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ImageContentView, passed up as icon. There are no observed local
        // fields, so the card is not watched for property changes.
        super(bindingComponent, root, 0, (ImageContentView) bindings[0]);
        this.icon.setTag(null);
        this.cardImage = (ImageView) bindings[1];
        this.cardImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCard(MaskedCreditCard card) {
        this.card = card;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(842);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults remain whenever the card is null.
        int cardImageIconRes = 0;
        String androidStringExpires = null;
        String cardImageIconDescription = null;
        boolean expanded = this.expanded;
        String androidStringCardName = null;
        String cardCardNumber = null;
        MaskedCreditCard card = this.card;
        String cardCardExpiry = null;

        // 0x6 is the card bit plus the refresh bit. With a null card, the icon resource stays 0,
        // the description stays null, and both strings are formatted with null arguments.
        if ((dirtyFlags & 0x6L) != 0) {

            if ((card) != null) {
                // read card.iconRes
                cardImageIconRes = card.getDrawable();
                // read card.cardNumber
                cardCardNumber = card.getCardNumber();
                // read card.imageDescription
                cardImageIconDescription = card.getImageDescription();
                // read card.expiry
                cardCardExpiry = card.getExpiry();
            }

            androidStringCardName = this.icon.getResources().getString(R.string.card_name, cardCardNumber);
            androidStringExpires = this.icon.getResources().getString(R.string.card_expiry, cardCardExpiry);
        }
        if ((dirtyFlags & 6L) != 0) {

            this.icon.setIconResource(cardImageIconRes);
            this.icon.setIconDescription(cardImageIconDescription);
            // The expiry string goes to the title and the card-name string goes to the
            // description.
            this.icon.setTitle(androidStringExpires);
            this.icon.setDescription(androidStringCardName);
        }
        // 0x5 pairs the expanded bit with the refresh bit, so setCard alone (0x2) skips this
        // branch.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapters.setVisible(this.cardImage, expanded);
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
            // Only 0x4 is set, and both update masks include it, so every view refreshes on the
            // next pass.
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
        // Unboxing a null Boolean here throws NullPointerException, and unknown ids return false.
        if (842 == variableId) {
            setExpanded((Boolean) variable);
        } else if (138 == variableId) {
            setCard((MaskedCreditCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
