/*
 * Abstract binding base that holds three card views and a bindable expanded flag. Subclasses set
 * the flag through setExpanded, and callers read it back through isExpanded.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardTogglesBinding extends ViewDataBinding {
  public final CardView firstCard;

  public final CardView secondCard;

  public final CardView thirdCard;

  @Bindable
  protected boolean mExpanded;

  protected CardTogglesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView firstCard, CardView secondCard, CardView thirdCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
  }

  public abstract void setExpanded(boolean expanded);

  /**
   * Returns the stored flag. A new binding reports false because a boolean field defaults to
   * false.
   */
  public boolean isExpanded() {
    return mExpanded;
  }
}
