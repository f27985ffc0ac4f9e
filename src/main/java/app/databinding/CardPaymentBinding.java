/*
 * Binds a card payment form: a validity flag and a MaskedCreditCard are the bound inputs, and five
 * views (title, error text, container, expiry input and submit button) are fixed at construction.
 * The two setters are abstract for a subclass to fill in, and the two getters return the stored
 * values as they are.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.bill.MaskedCreditCard;
import au.com.velnelor.express.views.widgets.edittexts.CardExpiryEditText;

public abstract class CardPaymentBinding extends ViewDataBinding {
  /**
   * Boxed Boolean, so it has three states: true, false and null. Null is also its value before
   * setValid is first called, so callers must not unbox it blindly.
   */
  @Bindable
  protected Boolean valid;

  @Bindable
  protected MaskedCreditCard creditCard;

  @NonNull
  public final TextView title;

  /**
   * Typed as AppCompatTextView rather than plain TextView, so AppCompat text features are
   * available on it.
   */
  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final LinearLayout container;

  /**
   * A custom edit text for the card's expiry, typed as its own class, so callers can use its
   * methods without a cast.
   */
  @NonNull
  public final CardExpiryEditText expiryInput;

  @NonNull
  public final Button submitButton;

  protected CardPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, AppCompatTextView errorText, LinearLayout container,
      CardExpiryEditText expiryInput, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.errorText = errorText;
    this.container = container;
    this.expiryInput = expiryInput;
    this.submitButton = submitButton;
  }

  public abstract void setValid(@Nullable Boolean valid);

  public abstract void setCreditCard(@Nullable MaskedCreditCard creditCard);

  @Nullable
  public Boolean getValid() {
    return valid;
  }

  @Nullable
  public MaskedCreditCard getCreditCard() {
    return creditCard;
  }
}
