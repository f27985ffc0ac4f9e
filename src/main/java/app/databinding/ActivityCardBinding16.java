/*
 * Abstract data-binding base that keeps the card view from its layout and declares two bindable
 * values, a nullable title and a flag, for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.ActivityCardView;

public abstract class ActivityCardBinding16 extends ViewDataBinding {

    @NonNull
    public final ActivityCardView card;
    @Nullable
    @Bindable
    protected String cardTitle;
    @Bindable
    protected boolean flagged;

    /**
     * Passes the component, root and local field count to ViewDataBinding, then keeps the card
     * view the subclass found.
     */
    protected ActivityCardBinding16(Object _bindingComponent, View _root, int _localFieldCount
        , ActivityCardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
    }
}
