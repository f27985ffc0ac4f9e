/*
 * Shows one masked credit card: an image-and-text view gets the card's drawable, a formatted
 * number title and the expiry, while an icon and a number text view are shown only for a card in
 * direct debit. setMaskedCard sets bit 0x1 and invalidateAll sets 0x2. executeBindings runs its
 * single update block when either bit is set. With no includes or id-mapped views, the three bound
 * views fill slots 0 to 2.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.bill.MaskedCreditCard;
import au.com.velnelor.express.views.layouts.ImageContentView;

public class CreditCardDetailBinding extends MaskedCardBinding4 {
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEW_IDS = null;
    private final ImageView mIcon;
    private final TextView mCardNumber;
    private long mDirtyFlags = -1;

    public CreditCardDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private CreditCardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (ImageContentView) bindings[0]);
        this.cardImage.setTag((Object) null);
        this.mIcon = (ImageView) bindings[1];
        this.mIcon.setTag((Object) null);
        this.mCardNumber = (TextView) bindings[2];
        this.mCardNumber.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 138 is accepted; any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        if (138 == variableId) {
            this.setMaskedCard((MaskedCreditCard) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setMaskedCard(@Nullable MaskedCreditCard card) {
        this.mMaskedCard = card;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String CARD_TITLE = null;
        String CARD_DESCRIPTION = null;
        boolean CARD_VISIBLE = false;

        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int IMAGE_SOURCE = 0;
        MaskedCreditCard MASKED_CARD = this.mMaskedCard;


        // With a null card the icon resource stays 0, the description stays null and both
        // direct-debit views are hidden; the title is still formatted, with a null argument.
        if ((dirtyFlags & 0x3L) != 0L) {
            if (MASKED_CARD != null) {
                IMAGE_SOURCE = MASKED_CARD.getDrawable();
                CARD_VISIBLE = MASKED_CARD.isInDirectDebit();
                CARD_DESCRIPTION = MASKED_CARD.getExpiry();
                CARD_TITLE = MASKED_CARD.getCardNumber();
            }
            CARD_VISIBLE = ViewDataBinding.safeUnbox(CARD_VISIBLE);
            // The raw card number is replaced by a resource-formatted string that takes it as its
            // only argument.
            CARD_TITLE = this.cardImage.getResources().getString(2131952870, CARD_TITLE);
        }

        if ((dirtyFlags & 3) != 0L) {
            // All five view updates run together, so a new card always replaces the icon, title,
            // description and both visibilities in one pass.
            this.cardImage.setIconResource(IMAGE_SOURCE);
            this.cardImage.setTitle(CARD_TITLE);
            this.cardImage.setDescription(CARD_DESCRIPTION);
            ViewBindingAdapters.setVisible(this.mIcon, CARD_VISIBLE);
            ViewBindingAdapters.setVisible(this.mCardNumber, CARD_VISIBLE);
        }
    }

}
