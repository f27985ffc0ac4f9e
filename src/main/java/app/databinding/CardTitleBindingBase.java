/*
 * Keeps the card view and four boolean variables for a subclass to bind. expanded and selected go
 * through abstract setters. hasDevices and noData have concrete setters here that only store the
 * value: they send no notification and request no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class CardTitleBindingBase extends ViewDataBinding {
    @NonNull
    public final CardView card;

    @Bindable
    protected boolean expanded;

    @Bindable
    protected boolean selected;

    /**
     * The card is kept in a public final field, so screens can change it directly.
     */
    protected CardTitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
    }

    public abstract void setExpanded(boolean Expanded);

    public abstract void setSelected(boolean Selected);

    @Bindable
    protected boolean hasDevices;

    /**
     * Stores the flag only, so it has no effect on views until a rebind runs.
     */
    public void setHasDevices(boolean hasDevices) {
        this.hasDevices = hasDevices;
    }

    @Bindable
    protected boolean noData;

    /**
     * Stores the flag only, in the same way as setHasDevices.
     */
    public void setNoData(boolean noData) {
        this.noData = noData;
    }
}
