/*
 * Shows a masked credit card model in one image content view. The abstract setter lets a subclass
 * push the model, and getMaskedCard hands back the last stored value.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.bill.MaskedCreditCard;
import au.com.velnelor.express.views.layouts.ImageContentView;

public abstract class MaskedCardBinding4 extends ViewDataBinding {
    public final ImageContentView cardImage;

    @Bindable
    protected MaskedCreditCard mMaskedCard;

    protected MaskedCardBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        ImageContentView cardImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImage = cardImage;
    }

    public abstract void setMaskedCard(MaskedCreditCard maskedCard);

    /**
     * Returns null before any setter has stored a card, hence the annotation.
     */
    @Nullable
    public MaskedCreditCard getMaskedCard() {
        return mMaskedCard;
    }
}
