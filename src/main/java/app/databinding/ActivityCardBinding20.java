/*
 * Holds the button of an activity card layout and the bindable state meant for it: an active flag,
 * a card status, a card type, a title and a subtitle. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and keeps the button. The three setters
 * are abstract, so a concrete subclass decides how each value reaches the view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.cards.CardType;
import au.com.velnelor.express.views.layouts.ActivityCardView;

public abstract class ActivityCardBinding20 extends ViewDataBinding {
  @NonNull
  public final Button button;

  @Bindable
  protected boolean mActive;

  @Bindable
  protected ActivityCardView.CardStatus mStatus;

  @Bindable
  protected CardType mCardType;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  protected ActivityCardBinding20(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }


  public abstract void setActive(boolean active);

  public abstract void setStatus(@Nullable ActivityCardView.CardStatus status);

  public abstract void setCardType(@Nullable CardType cardType);
}
