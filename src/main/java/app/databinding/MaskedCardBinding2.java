/*
 * Abstract data-binding base that keeps the icon view from its layout and declares a bindable
 * masked card and an expanded flag, whose setters subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.bill.MaskedCreditCard;
import au.com.velnelor.express.views.layouts.ImageContentView;

public abstract class MaskedCardBinding2 extends ViewDataBinding {

    /**
     * Null until a card is set; subclasses must bind with that case in mind.
     */
    @Nullable
    @Bindable
    protected MaskedCreditCard card;
    @NonNull
    public final ImageContentView icon;
    @Bindable
    protected boolean expanded;

    protected MaskedCardBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageContentView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }
    public abstract void setCard(@Nullable MaskedCreditCard Card);

    public abstract void setExpanded(boolean expanded);
}
