/*
 * Holds the three views of a shop category card and its two bindable inputs, a ShopCategory and a
 * click listener. Subclasses implement both setters, and the getters return whatever those setters
 * stored in mItem and mClickListener, or null before that.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.shop.ShopCategory;

/**
 * One shop category card. Both the item and the click listener are bindable.
 */
public abstract class CardItemBinding extends ViewDataBinding {

    @Bindable
    protected ShopCategory mItem;
    @Bindable
    protected View.OnClickListener mClickListener;
    public final CardView card;
    public final ImageView imageView;
    public final TextView labelView;

    /**
     * The three views are final and never replaced, so a concrete binding must supply them here at
     * construction.
     */
    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, ImageView imageView, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.imageView = imageView;
        this.labelView = labelView;
    }

    public abstract void setItem(ShopCategory Item);

    public abstract void setClickListener(View.OnClickListener ClickListener);

    @Nullable
    public ShopCategory getItem() {
        return mItem;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
