/*
 * Abstract binding base that holds two image views and a bindable Favourite model, which
 * subclasses assign through setFavourite. No getter is declared, so the stored model is reachable
 * only from subclasses or code in this package.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.recharge.favourite.Favourite;

public abstract class FavouriteBinding extends ViewDataBinding {
  public final ImageView firstIcon;

  public final ImageView secondIcon;

  @Bindable
  protected Favourite mFavourite;

  protected FavouriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }

  public abstract void setFavourite(Favourite favourite);
}
